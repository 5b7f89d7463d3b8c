/*
 * Turns the GetCategoriesByBigCategoryResult element into one NewsCategoriesEntity per child, with
 * Name and NewsCount kept as text; results are read through getList, and the inherited rslt is
 * left untouched.
 */
package com.telrodor.data;

import com.telrodor.data.entity.NewsCategoriesEntity;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/** Reads the categories of one big category: each child of the result has a Name and a NewsCount. */
public class NewsGetCategoriesByBigCategoryPaser extends SoapDataPaser {
	private ArrayList<NewsCategoriesEntity> list;

	@Override
	public void paser(SoapSerializationEnvelope envelope) {
		SoapObject result = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty("GetCategoriesByBigCategoryResult");
		// Replaced on every call, so getList reflects only the latest reply.
		list = new ArrayList<NewsCategoriesEntity>();
		for (int i = 0; i < result.getPropertyCount(); i++) {
			// The casts and name lookups assume every child is an element holding both Name and
			// NewsCount.
			SoapObject item = (SoapObject) result.getProperty(i);
			NewsCategoriesEntity category = new NewsCategoriesEntity();
			category.setName(check(item.getProperty("Name").toString()));
			category.setNewsCount(check(item.getProperty("NewsCount").toString()));
			list.add(category);
		}
		bSuccess = true;
	}

	/** Null until paser has run. */
	public ArrayList<NewsCategoriesEntity> getList() {
		return list;
	}
}
