/*
 * Holds one process-wide list that callers read and change directly. It is never cleared here and
 * has no locking, so access from several threads is up to the callers.
 */
package com.telrodor.app;

import com.telrodor.base.src.EntityObj;

import java.util.ArrayList;
import java.util.List;

/** The entities behind the detail screen, shared by the parsers that fill in their details. */
public class DetailsData {
	private static final List<EntityObj> entities = new ArrayList<EntityObj>();

	public static List<EntityObj> getEntities() {
		return entities;
	}
}
