package com.telrodor.entity;

public class DrugListItem {
	public ManufutureBrandInfo brandInfo;
	public DrugInfo drugInfo;
	public boolean isDrug ;//是商品
	/**
	 * ep becomes isDrug; both info arguments are stored as given.
	 */
	public DrugListItem(ManufutureBrandInfo back,DrugInfo info,boolean ep){
		this.brandInfo=back;
		this.drugInfo=info;
		this.isDrug=ep;
	}
}
