/*
 * Pairs a brand record with a drug record; the flag marks the item as a product.
 */
package com.telrodor.entity;

public class DrugListItem {
	public ManufutureBrandInfo brandInfo;
	public DrugInfo drugInfo;
	public boolean isDrug ;//是商品
	public DrugListItem(ManufutureBrandInfo brandInfo,DrugInfo info,boolean isDrug){
		this.brandInfo=brandInfo;
		this.drugInfo=info;
		this.isDrug=isDrug;
	}
}
