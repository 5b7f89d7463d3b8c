/*
 * Copies the IsSuccess and Data children of GetResourceCreditByUserKeyResult into the public
 * isSuccess and count strings, turning nullTag into "". The loop reads properties by index until
 * an out-of-range read throws; the exception is printed, and bSuccess is then set to true whether
 * or not parsing succeeded.
 */
package com.telrodor.data;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class DownloadCountPaser extends SoapDataPaser{

	public String isSuccess;
	public String count;

	@Override
	public void paser(SoapSerializationEnvelope response) {
		SoapObject mResult = (SoapObject) response.bodyIn;
		SoapObject titlelist = (SoapObject) mResult.getProperty("GetResourceCreditByUserKeyResult");
		PropertyInfo pinf=new PropertyInfo();
		int i=0;
		try {
			String rData;
			// runs until reading past the last property throws
			do {
				titlelist.getPropertyInfo(i, pinf);
				rData=titlelist.getProperty(i).toString();
				if(rData.equals(nullTag))
					rData="";
				i++;
			// Properties with other names are read but ignored.
			if(pinf.name.equals("IsSuccess")){
				isSuccess=rData;
			}else if(pinf.name.equals("Data")){
				count=rData;
			}
			} while (rData != null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		bSuccess=true;
	
	}

}
