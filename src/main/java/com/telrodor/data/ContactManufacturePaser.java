/*
 * Turns a SOAP response into a list of ContactManufactureEntity records, one per child of the
 * second property of the first result object. paser must run before getCoauthorList or getRescode
 * give parsed data. It replaces the list and sets rescode to "200" only when the result's first
 * property is not "false" and the data node is not the nullTag marker. Otherwise the list stays
 * empty and rescode keeps its earlier value, "0" on a fresh instance.
 */
package com.telrodor.data;

import com.telrodor.data.entity.ContactManufactureEntity;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ContactManufacturePaser extends SoapDataPaser{

	/**
	 * Rebuilt empty at the start of each paser call, so earlier results are dropped; it is null
	 * until paser or setCoauthorList runs.
	 */
	private ArrayList<ContactManufactureEntity> coauthorList;

	private String rescode = "0";
	@Override
	public void paser(SoapSerializationEnvelope response) {
		coauthorList = new ArrayList<ContactManufactureEntity>();
		SoapObject result = (SoapObject)response.bodyIn;
		SoapObject resultquery = (SoapObject)result.getProperty(0);
		// The first property is a success flag compared as text; any value other than "false"
		// counts as success.
		if(!resultquery.getProperty(0).toString().equals("false")){
			//ResultData success
			SoapObject ContactManufacture = (SoapObject)resultquery.getProperty(1);
			
			// An empty SOAP element prints as nullTag, which marks an empty result set; then
			// nothing is added and rescode is not set.
			if (!nullTag.equals(ContactManufacture.toString())) {
				
				rescode = "200";
				if (ContactManufacture!=null) {
					// Each child is cast to SoapObject and mapped field by field, with every field
					// but ExpiredStamp read without a null guard.
					for (int i = 0; i < ContactManufacture.getPropertyCount(); i++) {
						SoapObject contactManufactureObject = (SoapObject) ContactManufacture.getProperty(i);
						ContactManufactureEntity coauthor = new ContactManufactureEntity();
						coauthor.setBrandId(contactManufactureObject.getProperty("Key").toString());
						coauthor.setBrandName(contactManufactureObject.getProperty("BrandName").toString());
						coauthor.setBrandPinyin(contactManufactureObject.getProperty("Pingyin").toString());
						coauthor.setContactName(contactManufactureObject.getProperty("ContactName").toString());
						coauthor.setContactTitle(contactManufactureObject.getProperty("ContactTitle").toString());
						coauthor.setEmail(contactManufactureObject.getProperty("Email").toString());
						// Only ExpiredStamp is checked for null before toString(), so an entity
						// may keep its default expiry time.
						if(contactManufactureObject.getProperty("ExpiredStamp")!=null)
						coauthor.setExpiretime(contactManufactureObject.getProperty("ExpiredStamp").toString());
						coauthor.setFax(contactManufactureObject.getProperty("Fax").toString());
						coauthor.setLogoBinary(contactManufactureObject.getProperty("LogoBinary").toString());
						coauthor.setManufactuerName(contactManufactureObject.getProperty("ManufacturerName").toString());
						coauthor.setOtherInfo(contactManufactureObject.getProperty("OtherInfo").toString());
						coauthor.setProductId(contactManufactureObject.getProperty("DrugKey").toString());
						coauthor.setProductName(contactManufactureObject.getProperty("ProductName").toString());
						coauthor.setStatus(contactManufactureObject.getProperty("State").toString());
						coauthor.setSubtitle(contactManufactureObject.getProperty("SubTitle").toString());
						coauthor.setTag(contactManufactureObject.getProperty("Tag").toString());
						coauthor.setTelephone(contactManufactureObject.getProperty("Telephone").toString());
						coauthor.setTitle(contactManufactureObject.getProperty("Title").toString());
						// Download URL and MD5 map an empty element to "", while the other fields
						// keep the nullTag text as it stands.
						String url=contactManufactureObject.getProperty("ResourceUrl").toString();
						if(nullTag.equals(url)){
							url="";
						}
						coauthor.setZipDownloadUrl(url);
						String resourceMd5=contactManufactureObject.getProperty("ResourceMd5").toString();
						if(nullTag.equals(resourceMd5)){
							resourceMd5="";
						}
						coauthor.setZipMd5(resourceMd5);
						coauthor.setManufacturerUrl(contactManufactureObject.getProperty("ManufacturerUrl").toString());
							
						coauthorList.add(coauthor);
					}
				}
			}
		}		
	}

	/**
	 * @return the coauthorList
	 */
	public ArrayList<ContactManufactureEntity> getCoauthorList() {
		// Returns the list instance built by the last paser call or given to setCoauthorList.
		return coauthorList;
	}

	/**
	 * @param coauthorList the coauthorList to set
	 */
	public void setCoauthorList(
			ArrayList<ContactManufactureEntity> coauthorList) {
		this.coauthorList = coauthorList;
	}

	/**
	 * @return the rescode
	 */
	public String getRescode() {
		// "200" after a successful parse with data, otherwise whatever value it held before.
		return rescode;
	}

}
