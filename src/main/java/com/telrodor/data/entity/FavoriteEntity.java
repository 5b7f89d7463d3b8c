/*
 * JavaBean with eight private String fields. Each getter and setter pair passes its value straight
 * through, with no conversion or checks. Times, the sync key and the status are all kept as text,
 * so any parsing or comparison is up to the caller.
 */
package com.telrodor.data.entity;

/**
 * 用户收藏
 */
public class FavoriteEntity {

	/** 用户ID */
	private String UserId;
	/** 收藏类型 */
	private String Function;
	/** 具体内容ID */
	private String Value;
	/** 关键字 */
	private String Reference;
	/** 存储时间 */
	private String Dealtime;
	/** 同步时间戳 */
	private String GBPKey;
	/** 删除表示 */
	private String Status;
	/** 更新时间 */
	private String LastUpdatedStamp;

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getFunction() {
		return Function;
	}

	public void setFunction(String function) {
		Function = function;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

	public String getReference() {
		return Reference;
	}

	public void setReference(String reference) {
		Reference = reference;
	}

	public String getDealtime() {
		return Dealtime;
	}

	public void setDealtime(String dealtime) {
		Dealtime = dealtime;
	}

	public String getGBPKey() {
		return GBPKey;
	}

	/**
	 * The parameter gBPKey differs from the field GBPKey only by case. Renaming it to match the
	 * field would turn this line into a self-assignment.
	 */
	public void setGBPKey(String gBPKey) {
		GBPKey = gBPKey;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getLastUpdatedStamp() {
		return LastUpdatedStamp;
	}

	public void setLastUpdatedStamp(String lastUpdatedStamp) {
		LastUpdatedStamp = lastUpdatedStamp;
	}

}
