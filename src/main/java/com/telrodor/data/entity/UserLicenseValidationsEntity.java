/*
 * Carries a user's license validation record as thirteen string fields: validation type and key,
 * state, user id and key, hospital id and name, geography tier and department keys, office phone,
 * technical title, validated state and comments. All of these sit on top of whatever
 * SimpleDrugInfoEntity holds. Being Serializable, an instance can go through Java serialization,
 * but inherited fields travel only if SimpleDrugInfoEntity is Serializable itself.
 */
package com.telrodor.data.entity;

import java.io.Serializable;

public class UserLicenseValidationsEntity extends SimpleDrugInfoEntity implements Serializable{

	/**
	 * Every field is a String with no default, so each getter returns null until its setter has
	 * been called.
	 */
	private String  valiType ;
	private String  valiKey ;
	private String  state ;
	private String  userId ;
	private String  userKey ;
	private String  hospitalId ;
	private String  hospitalName ;
	private String  geographyTierKey ;
	private String  departmentKey ;
	private String  officeTel ;
	private String  technicalTitle ;
	/**
	 * validatedState is stored apart from state; no setter changes one when the other is set, so
	 * callers must fill each one themselves.
	 */
	private String  validatedState ;
	private String  validationComments ;
	
	public String getValiType() {
		return valiType;
	}
	public void setValiType(String valiType) {
		this.valiType = valiType;
	}
	public String getValiKey() {
		return valiKey;
	}
	public void setValiKey(String valiKey) {
		this.valiKey = valiKey;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserKey() {
		return userKey;
	}
	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}
	public String getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public String getGeographyTierKey() {
		return geographyTierKey;
	}
	public void setGeographyTierKey(String geographyTierKey) {
		this.geographyTierKey = geographyTierKey;
	}
	public String getDepartmentKey() {
		return departmentKey;
	}
	public void setDepartmentKey(String departmentKey) {
		this.departmentKey = departmentKey;
	}
	public String getOfficeTel() {
		return officeTel;
	}
	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}
	public String getTechnicalTitle() {
		return technicalTitle;
	}
	public void setTechnicalTitle(String technicalTitle) {
		this.technicalTitle = technicalTitle;
	}
	public String getValidatedState() {
		return validatedState;
	}
	public void setValidatedState(String validatedState) {
		this.validatedState = validatedState;
	}
	public String getValidationComments() {
		return validationComments;
	}
	public void setValidationComments(String validationComments) {
		this.validationComments = validationComments;
	}	
	
}
