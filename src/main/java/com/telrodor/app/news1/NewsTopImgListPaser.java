/*
 * Turns the SOAP response for pinned news into a list of NewsEntity objects. The items are the
 * children of the first property under getNewStickResult, and each field is read by name and
 * stored as text. A field whose text is the placeholder anyType{} is stored as an empty string,
 * and typeID also treats "null" that way. bSuccess is set once every item has been read.
 */
package com.telrodor.app.news1;

import com.telrodor.data.SoapDataPaser;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class NewsTopImgListPaser extends SoapDataPaser {
	
	/**
	 * Replaced with a new list on each paser call and null before the first one.
	 */
	private ArrayList<NewsEntity> list;
	private String nullTag = "anyType{}";
	private String nullTag1 = "null";
	
	@Override
	public void paser(SoapSerializationEnvelope response) {
		SoapObject detail = (SoapObject)((SoapObject) response.bodyIn).getProperty("getNewStickResult");
		list = new ArrayList<NewsEntity>();
		// Only the first child of the result is read; with three item elements beneath it, the
		// list ends with three entities.
		SoapObject listDetail = (SoapObject) detail.getProperty(0);
		for (int i = 0; i < listDetail.getPropertyCount(); i++) {
			SoapObject soapChilds = (SoapObject) listDetail.getProperty(i);
			NewsEntity entity = new NewsEntity();
			entity.setId(soapChilds.getProperty("ID").toString().equals(
					nullTag) ? "" : soapChilds.getProperty("ID").toString());
			entity.setTitle(soapChilds.getProperty("Title").toString().equals(
					nullTag) ? "" : soapChilds.getProperty("Title").toString());
			entity.setDate(soapChilds.getProperty("Date").toString().equals(
					nullTag) ? "" : soapChilds.getProperty("Date").toString());
			entity.setSource(soapChilds.getProperty("Source").toString().equals(
					nullTag) ? "" : soapChilds.getProperty("Source").toString());
			entity.setTime(soapChilds.getProperty("DateTime").toString().equals(
					nullTag) ? "" : soapChilds.getProperty("DateTime").toString());
			// typeID is the only field for which "null" is also mapped to an empty string.
			entity.setTypeID(soapChilds.getProperty("typeID").toString().equals(
					nullTag) || soapChilds.getProperty("typeID").toString().equals(nullTag1) ? "" : soapChilds.getProperty("typeID").toString());
			entity.setImgUrl(soapChilds.getProperty("ImgURL").toString().equals(
					nullTag) ? "" : soapChilds.getProperty("ImgURL").toString());
			entity.setNewSummary(soapChilds.getProperty("newSummary").toString().equals(
					nullTag) ? "" : soapChilds.getProperty("newSummary").toString());
			entity.setNewSource(soapChilds.getProperty("news_Source").toString().equals(
					nullTag) ? "" : soapChilds.getProperty("news_Source").toString());
			entity.setSpecial(soapChilds.getProperty("special").toString().equals(
					nullTag) ? "" : soapChilds.getProperty("special").toString());
			list.add(entity);
		}
		// Reached only after the loop ends, so an exception while reading an item leaves bSuccess
		// unchanged by this call.
		bSuccess = true;
	}
	
	public ArrayList<NewsEntity> getList() {
		return list;
	}
	
}
