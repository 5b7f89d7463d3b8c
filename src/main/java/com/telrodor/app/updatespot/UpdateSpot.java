/*
 * Subclasses decide, from asycResult, whether a spot shows and which module positions carry one;
 * soapInfo stays null when the no-argument constructor is used.
 */
package com.telrodor.app.updatespot;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base of the "module has new content" spots: asycResult holds the per-module counts (module
 * name to a decimal count) once they have arrived, null before.
 */
public abstract class UpdateSpot {
	protected SoapOld soapInfo;
	protected Map<String, Object> asycResult;

	public UpdateSpot() {
	}

	public UpdateSpot(SoapOld soapInfo) {
		this.soapInfo = soapInfo;
	}

	public abstract boolean isupdateSpot();

	public abstract ArrayList<Integer> getModuleSpotsIndex();
}
