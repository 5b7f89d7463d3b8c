/*
 * Holds four TA ids, a change date and a drug id as plain strings. They are filled by the
 * six-argument constructor, or by the setters after the empty one; nothing is parsed or checked,
 * and fields not given stay null.
 */
package com.telrodor.entity;

public class TADrug {

	private String taId1;
	private String taId2;
	private String taId3;
	private String taId4;
	private String changeDate;
	private String drugId;

	public TADrug()
	{

	}

	/**
	 * Arguments are stored in the order given; changeDate is kept as text with no date format
	 * enforced.
	 */
	public TADrug(String taId1, String taId2, String taId3, String taId4,
			String changeDate, String drugId) {
		super();
		this.taId1 = taId1;
		this.taId2 = taId2;
		this.taId3 = taId3;
		this.taId4 = taId4;
		this.changeDate = changeDate;
		this.drugId = drugId;
	}
	
	public String getTaId1() {
		return taId1;
	}
	public void setTaId1(String taId1) {
		this.taId1 = taId1;
	}
	public String getTaId2() {
		return taId2;
	}
	public void setTaId2(String taId2) {
		this.taId2 = taId2;
	}
	public String getTaId3() {
		return taId3;
	}
	public void setTaId3(String taId3) {
		this.taId3 = taId3;
	}
	public String getTaId4() {
		return taId4;
	}
	public void setTaId4(String taId4) {
		this.taId4 = taId4;
	}
	public String getChangeDate() {
		return changeDate;
	}
	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}
	public String getDrugId() {
		return drugId;
	}
	public void setDrugId(String drugId) {
		this.drugId = drugId;
	}



}
