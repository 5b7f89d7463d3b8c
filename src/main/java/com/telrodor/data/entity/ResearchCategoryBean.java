/*
 * Bean with four package-private string fields, read and written directly by plain getters and
 * setters. kwCount is stored as text, so any numeric use requires the caller to parse it.
 */
package com.telrodor.data.entity;

public class ResearchCategoryBean {
	
	
	 String ta_id;
	 String kw_id;
     String kwCount;
     String kw;
     
	public String getTa_id() {
		return ta_id;
	}
	public void setTa_id(String ta_id) {
		this.ta_id = ta_id;
	}
	public String getKw_id() {
		return kw_id;
	}
	public void setKw_id(String kw_id) {
		this.kw_id = kw_id;
	}
	public String getKw() {
		return kw;
	}
	public void setKw(String kw) {
		this.kw = kw;
	}
	public String getKwCount() {
		return kwCount;
	}
	public void setKwCount(String kwCount) {
		this.kwCount = kwCount;
	}
    
}
