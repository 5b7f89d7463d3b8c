/*
 * Base for the SOAP response parsers: subclasses implement paser to fill their own fields, getObjs
 * returns the shared rslt list, and check normalizes strings.
 */
package com.telrodor.data;

import android.text.TextUtils;

import com.telrodor.base.src.EntityObj;
import com.telrodor.base.src.RequestResult;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public abstract class SoapDataPaser implements RequestResult {
	public boolean bSuccess;
	public List<EntityObj> rslt = new ArrayList<EntityObj>(0);
	public String nullTag="anyType{}";

	public abstract void paser(SoapSerializationEnvelope envelope);

	@Override
	public List<EntityObj> getObjs() {
		return rslt;
	}
	/**
	 * Returns "" for blank text or the nullTag marker after trimming, else the untrimmed input; "
	 * anyType{} " gives "".
	 */
	public String check(String str){
		String backStr="";
		if (!TextUtils.isEmpty(str.trim())
				&& !nullTag.equals(str.trim())) {
			backStr=str;
		}
		return backStr;
	}
}
