/*
 * Public string fields with no logic. The two-argument constructor sets only drugId and drugName
 * and leaves the other four fields null.
 */
package com.telrodor.data.entity;

public class DrugInteractEntity {

	public String drugId;
	public String drugName;
	public String description;
	public String isOTC;
	public String isTCM;
	public String comments;

	public DrugInteractEntity() {
	}

	public DrugInteractEntity(String pDrugId, String pDrugName) {
		drugName = pDrugName;
		drugId = pDrugId;
	}
}
