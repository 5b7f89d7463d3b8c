/*
 * Builds a NewsDetail from the GetNewsInfoSourceResult of a SOAP response and attaches it to the
 * matching entity in DetailsData's shared list. Each field is read through getProp, which returns
 * null instead of throwing, and copied only when present and not the empty-element text. If a read
 * throws, the detail is dropped. Otherwise an EntityObj holding the detail and its id is looked up
 * with lastIndexOf; on a match the stored entity receives the new detail and becomes entityDetail,
 * and the static count goes up.
 */
package com.telrodor.data;

import android.util.Log;

import com.telrodor.app.DetailsData;
import com.telrodor.base.src.EntityObj;
import com.telrodor.data.entity.NewsDetail;
import com.telrodor.data.entity.NewsEntity;

import java.util.Comparator;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class NewsDetailParser extends SoapDataPaser {

	/**
	 * Shared by all instances; counts parses that found an existing entity to update.
	 */
	public static int count = 0;

	private String rescode = "";
	private String error = "";
	private NewsEntity newsEntity;
	private EntityObj entityDetail;

	public String getRescode() {
		return rescode;
	}

	public String getError() {
		return error;
	}

	public NewsEntity getNewsEntity() {
		return newsEntity;
	}

	@Override
	public void paser(SoapSerializationEnvelope response) {
		try {

			SoapObject body = (SoapObject) response.bodyIn;
			SoapObject resultquery = (SoapObject) body.getProperty("GetNewsInfoSourceResult");
			NewsDetail detail = new NewsDetail();
			Log.i("", "-- 00");
			Object obj;
			try {
				obj = getProp(resultquery, "ID");
				// String.valueOf turns null into "null", so the empty-element test runs safely
				// before the null check.
				if (!"anyType{}".equals(String.valueOf(obj)) && obj != null) {
					detail.id = obj.toString();
				}

				obj = getProp(resultquery, "Title");
				if (!"anyType{}".equals(String.valueOf(obj)) && obj != null) {
					detail.title = obj.toString();
				}

				obj = getProp(resultquery, "Date");
				if (!"anyType{}".equals(String.valueOf(obj)) && obj != null) {
					detail.date = obj.toString();
				}

				obj = getProp(resultquery, "Content");
				if (!"anyType{}".equals(String.valueOf(obj)) && obj != null) {
					detail.content = obj.toString();
				}

				Log.i("", "-- 11");

				obj = getProp(resultquery, "category");
				if (!"anyType{}".equals(String.valueOf(obj)) && obj != null) {
					detail.category = obj.toString();
				}

				// Source falls back to "" when missing or empty, so detail.source is set in either
				// case, unlike the fields above.
				obj = getProp(resultquery, "Source");
				if (!"anyType{}".equals(String.valueOf(obj)) && obj != null) {
					obj = obj.toString();
				} else {
					obj = "";
				}
				if (!"anyType{}".equals(String.valueOf(obj)) && obj != null) {
					detail.source = obj.toString();
				}

				// news_Source maps the empty element to "", but a missing property stays null and
				// leaves newsSource unset.
				obj = getProp(resultquery, "news_Source");
				if ("anyType{}".equals(String.valueOf(obj))) {
					obj = ("");
				}
				if (!"anyType{}".equals(String.valueOf(obj)) && obj != null) {
					detail.newsSource = obj.toString();
				}

				Log.i("", "-- 12");
			} catch (Exception e) {
				e.printStackTrace();
				// An exception in any field step discards the whole detail, so nothing is stored
				// or looked up.
				detail = null;
			}

			if (detail != null) {
				// This entity first serves as a lookup key and is replaced by the stored entity
				// when one matches.
				entityDetail = new EntityObj();
				entityDetail.fieldContents.put("newsDetail", detail);
				entityDetail.fieldContents.put("id", detail.id);
				Log.i("", "-- 13");
				// lastIndexOf uses EntityObj.equals, so whether a match is found depends on how
				// that method compares the fields put above.
				int idx = DetailsData.getEntities().lastIndexOf(entityDetail);
				Log.i("", "-- 15");
				if (idx >= 0) {
					Log.i("", "-- 16");
					count++;
					((EntityObj) DetailsData.getEntities().get(idx)).fieldContents.put("newsDetail", detail);
					Log.i("", "-- 17");
					entityDetail = (EntityObj) DetailsData.getEntities().get(idx);
					Log.i("", "-- 18");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Orders by getId() text: equal ids give 0, others follow String.compareTo, so "10" sorts
	 * before "9".
	 */
	Comparator<NewsEntity> cpr = new Comparator<NewsEntity>() {
		@Override
		public int compare(NewsEntity object1, NewsEntity object2) {
			boolean rlt = object1.getId().equals(object2.getId());
			return rlt ? 0 : object1.getId().compareTo(object2.getId());
		}
	};

	/**
	 * Returns null instead of throwing when the lookup fails, so callers test for null.
	 */
	private Object getProp(SoapObject so, String propName) {
		Object obj = null;
		try {
			obj = so.getProperty(propName);
		} catch (Exception e) {
		}
		return obj;
	}

	/**
	 * Null until a parse reaches the entity step; after a match it is the instance held in
	 * DetailsData.
	 */
	public EntityObj getEntityDetail() {
		return entityDetail;
	}
}
