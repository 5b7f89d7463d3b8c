/*
 * Serializable holder for a company name, user name and image URL, built either empty or from all
 * three values at once.
 */
package com.telrodor.data.entity;

import java.io.Serializable;

public class AdvertisingEntity implements Serializable {
	/**
	 * A fixed UID keeps previously serialized objects readable after compatible class changes.
	 */
	private static final long serialVersionUID = -7829150360098635683L;
	public String companyName;
	public String userName;
	public String imageUrl;
	public AdvertisingEntity(){

	}
	/**
	 * The arguments come in the order userName, companyName, imageUrl, which differs from the
	 * order the fields are declared in.
	 */
	public AdvertisingEntity(String userName,String companyName,String imageUrl){
		this.userName = userName;
		this.imageUrl = imageUrl;
		this.companyName = companyName;
	}

}
