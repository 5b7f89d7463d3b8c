/*
 * Turns the SOAP reply of the article-detail request into one NewsEntity. The
 * GetNewsInfoSourceResult object in the body is read field by field, and getNewsEntity returns the
 * result after paser has run.
 */
package com.telrodor.app.news1;

import com.telrodor.data.SoapDataPaser;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class NewsDetailPaser extends SoapDataPaser {
	/**
	 * Text that marks an empty element; any field equal to it becomes an empty string.
	 */
	private String nullTag = "anyType{}";
	/**
	 * Also treated as empty, but only for typeID.
	 */
	private String nullTag1 = "null";
	private NewsEntity entity = null;

	@Override
	public void paser(SoapSerializationEnvelope response) {
		// Expects the body and its result child to be SoapObjects; any other shape makes the cast
		// throw a ClassCastException out of paser.
		SoapObject soapResult = (SoapObject) response.bodyIn;
		SoapObject soapChilds = (SoapObject) soapResult.getProperty("GetNewsInfoSourceResult");
		entity = new NewsEntity();
		entity.setId(soapChilds.getProperty("ID").toString().equals(nullTag) ? "" : soapChilds.getProperty("ID").toString());
		entity.setTitle(soapChilds.getProperty("Title").toString().equals(nullTag) ? "" : soapChilds.getProperty("Title").toString());
		entity.setDate(soapChilds.getProperty("Date").toString().equals(nullTag) ? "" : soapChilds.getProperty("Date").toString());
		entity.setSource(soapChilds.getProperty("Source").toString().equals(nullTag) ? "" : soapChilds.getProperty("Source").toString());
		entity.setTime(soapChilds.getProperty("DateTime").toString().equals(nullTag) ? "" : soapChilds.getProperty("DateTime").toString());
		entity.setTypeID(!soapChilds.getProperty("typeID").toString().equals(nullTag) && !soapChilds.getProperty("typeID").toString().equals(nullTag1) ? soapChilds.getProperty("typeID").toString() : "");
		// Unlike the image-list parser, Content is read here, so the entity carries the article
		// body.
		entity.setContent(soapChilds.getProperty("Content").toString().equals(nullTag) ? "" : soapChilds.getProperty("Content").toString());
		entity.setImgUrl(soapChilds.getProperty("ImgURL").toString().equals(nullTag) ? "" : soapChilds.getProperty("ImgURL").toString());
		entity.setNewSummary(soapChilds.getProperty("newSummary").toString().equals(nullTag) ? "" : soapChilds.getProperty("newSummary").toString());
		entity.setNewSource(soapChilds.getProperty("news_Source").toString().equals(nullTag) ? "" : soapChilds.getProperty("news_Source").toString());
		entity.setSpecial(soapChilds.getProperty("special").toString().equals(nullTag) ? "" : soapChilds.getProperty("special").toString());
		// Set only after every field is read, so a failure partway leaves bSuccess unchanged.
		bSuccess = true;
	}

	/**
	 * Null until paser has run.
	 */
	public NewsEntity getNewsEntity() {
		return entity;
	}

}
