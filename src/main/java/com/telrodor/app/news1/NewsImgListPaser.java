/*
 * Turns the SOAP reply of the image-news list request into a list of NewsEntity objects. The
 * getImageNewsListResult object's first child holds one child object per article, and each is
 * mapped field by field. getList returns the list once paser has run.
 */
package com.telrodor.app.news1;

import com.telrodor.data.SoapDataPaser;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class NewsImgListPaser extends SoapDataPaser {
	/**
	 * Null until paser runs; empty when the container has no children.
	 */
	private ArrayList<NewsEntity> list;
	private String nullTag = "anyType{}";
	private String nullTag1 = "null";

	@Override
	public void paser(SoapSerializationEnvelope response) {
		SoapObject soapResult = (SoapObject) response.bodyIn;
		SoapObject detail = (SoapObject) soapResult.getProperty("getImageNewsListResult");
		list = new ArrayList<NewsEntity>();
		// Only the first child of the result is read; its own children are the articles.
		SoapObject listDetail = (SoapObject) detail.getProperty(0);
		for (int i = 0; i < listDetail.getPropertyCount(); i++) {
			SoapObject soapChilds = (SoapObject) listDetail.getProperty(i);
			NewsEntity entity = new NewsEntity();
			// Each field keeps its text unless it equals nullTag, in which case it becomes an
			// empty string. typeID also treats the literal "null" as empty, and Content is not
			// read for list entries.
			entity.setId(soapChilds.getProperty("ID").toString().equals(nullTag) ? "" : soapChilds.getProperty("ID").toString());
			entity.setTitle(soapChilds.getProperty("Title").toString().equals(nullTag) ? "" : soapChilds.getProperty("Title").toString());
			entity.setDate(soapChilds.getProperty("Date").toString().equals(nullTag) ? "" : soapChilds.getProperty("Date").toString());
			entity.setSource(soapChilds.getProperty("Source").toString().equals(nullTag) ? "" : soapChilds.getProperty("Source").toString());
			entity.setTime(soapChilds.getProperty("DateTime").toString().equals(nullTag) ? "" : soapChilds.getProperty("DateTime").toString());
			entity.setTypeID(!soapChilds.getProperty("typeID").toString().equals(nullTag) && !soapChilds.getProperty("typeID").toString().equals(nullTag1) ? soapChilds.getProperty("typeID").toString() : "");
			entity.setImgUrl(soapChilds.getProperty("ImgURL").toString().equals(nullTag) ? "" : soapChilds.getProperty("ImgURL").toString());
			entity.setNewSummary(soapChilds.getProperty("newSummary").toString().equals(nullTag) ? "" : soapChilds.getProperty("newSummary").toString());
			entity.setNewSource(soapChilds.getProperty("news_Source").toString().equals(nullTag) ? "" : soapChilds.getProperty("news_Source").toString());
			entity.setSpecial(soapChilds.getProperty("special").toString().equals(nullTag) ? "" : soapChilds.getProperty("special").toString());
			list.add(entity);
		}
		// Set only after every record is parsed, so a failure partway leaves the flag unchanged
		// and the list partly filled.
		bSuccess = true;
	}

	public ArrayList<NewsEntity> getList() {
		return list;
	}

}
