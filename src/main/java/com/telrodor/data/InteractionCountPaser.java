/*
 * Reads three drug interaction counts from a SOAP response into a map keyed DrugInteractionCount,
 * DrugProductCount and DrugInteractionRelationshipCount. paser replaces the map on each call; it
 * is filled and rescode set to "200" only when the success flag is not "false" and the data node
 * is not an empty element.
 */
package com.telrodor.data;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class InteractionCountPaser extends SoapDataPaser{

	private Map<String,Integer> coauthorMap;

	private String rescode = "0";
	@Override
	public void paser(SoapSerializationEnvelope response) {
		coauthorMap = new HashMap<String, Integer>();
		SoapObject result = (SoapObject)response.bodyIn;
		SoapObject resultquery = (SoapObject)result.getProperty(0);
		if(!resultquery.getProperty(0).toString().equals("false")){
			//products success
			SoapObject INTDrugInteractionSearchDataset = (SoapObject)resultquery.getProperty(1);
			// This literal holds the same text as nullTag.
			if (!"anyType{}".equals(INTDrugInteractionSearchDataset.toString())) {
				rescode = "200";
				if (INTDrugInteractionSearchDataset!=null) {
						// Integer.parseInt throws NumberFormatException on non-numeric text such
						// as "anyType{}", leaving paser after rescode is already "200" and with
						// only the earlier counts stored.
						coauthorMap.put("DrugInteractionCount", Integer.parseInt(INTDrugInteractionSearchDataset.getProperty("DrugInteractionCount").toString()));
						coauthorMap.put("DrugProductCount", Integer.parseInt(INTDrugInteractionSearchDataset.getProperty("DrugProductCount").toString()));
						coauthorMap.put("DrugInteractionRelationshipCount", Integer.parseInt(INTDrugInteractionSearchDataset.getProperty("DrugInteractionRelationshipCount").toString()));
				}
			}
			} 		
			}
	/**
	 * @return the coauthorMap
	 */
	public Map<String, Integer> getCoauthorMap() {
		// Null before the first paser call.
		return coauthorMap;
	}

	/**
	 * @param coauthorList the coauthorMap to set
	 */
	public void setCoauthorMap(Map<String, Integer> coauthorList) {
		this.coauthorMap = coauthorList;
	}
	/**
	 * @return the rescode
	 */
	public String getRescode() {
		return rescode;
	}

}
