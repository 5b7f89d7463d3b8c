/*
 * Bean holding one related drug's ID, English name, Chinese name and ATC, through plain getters
 * and setters. RelatedDrugsEntity holds the same four fields as arrays instead.
 */
package com.telrodor.data.entity;

/**
 * 关联药品
 */
public class RelatedDrugsBeans {
	String ID;
	String Name_EN;
	String Name_CN;
	String ATC;
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getName_EN() {
		return Name_EN;
	}
	public void setName_EN(String name_EN) {
		Name_EN = name_EN;
	}
	public String getName_CN() {
		return Name_CN;
	}
	public void setName_CN(String name_CN) {
		Name_CN = name_CN;
	}
	public String getATC() {
		return ATC;
	}
	public void setATC(String aTC) {
		ATC = aTC;
	}
	
}
