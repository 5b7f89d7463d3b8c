/*
 * Holds one manufacturer contact record as plain String fields, each with a getter and a setter.
 * Values are stored exactly as passed, with no parsing, checks or defaults, so an unset field
 * reads null. Fields that belong together, such as the package link and its checksum, stay
 * consistent only if the caller sets them together.
 */
package com.telrodor.data.entity;

/** One manufacturer contact; zipDownloadUrl is its page package and zipMd5 that package's checksum. */
public class ContactManufactureEntity {
	/**
	 * A text identifier kept apart from productId; nothing here relates the two.
	 */
	private String brandId;
	private String brandName;
	private String brandPinyin;
	private String contactName;
	private String contactTitle;
	private String email;
	/**
	 * Unparsed text; any expiry test is up to the caller, not this class.
	 */
	private String expiretime;
	private String fax;
	/**
	 * A String like the rest; nothing here decodes it into bytes or an image.
	 */
	private String logoBinary;
	private String manufactuerName;
	private String otherInfo;
	private String productId;
	private String productName;
	/**
	 * Free text; no fixed set of values is enforced here.
	 */
	private String status;
	private String subtitle;
	private String tag;
	private String telephone;
	private String title;
	private String zipDownloadUrl;
	/**
	 * Never computed or compared in this class.
	 */
	private String zipMd5;
	private String manufacturerUrl;

	/**
	 * Getters return the stored reference, null until the matching setter runs.
	 */
	public String getBrandId() {
		return brandId;
	}

	/**
	 * Setters keep the argument as passed, null included, and replace any earlier value.
	 */
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandPinyin() {
		return brandPinyin;
	}

	public void setBrandPinyin(String brandPinyin) {
		this.brandPinyin = brandPinyin;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactTitle() {
		return contactTitle;
	}

	public void setContactTitle(String contactTitle) {
		this.contactTitle = contactTitle;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getExpiretime() {
		return expiretime;
	}

	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getLogoBinary() {
		return logoBinary;
	}

	public void setLogoBinary(String logoBinary) {
		this.logoBinary = logoBinary;
	}

	public String getManufactuerName() {
		return manufactuerName;
	}

	public void setManufactuerName(String manufactuerName) {
		this.manufactuerName = manufactuerName;
	}

	public String getOtherInfo() {
		return otherInfo;
	}

	public void setOtherInfo(String otherInfo) {
		this.otherInfo = otherInfo;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getZipDownloadUrl() {
		return zipDownloadUrl;
	}

	/**
	 * Setting a new link leaves zipMd5 as it was, so set both together.
	 */
	public void setZipDownloadUrl(String zipDownloadUrl) {
		this.zipDownloadUrl = zipDownloadUrl;
	}

	public String getZipMd5() {
		return zipMd5;
	}

	public void setZipMd5(String zipMd5) {
		this.zipMd5 = zipMd5;
	}

	public String getManufacturerUrl() {
		return manufacturerUrl;
	}

	/**
	 * Independent of zipDownloadUrl; nothing here derives one from the other.
	 */
	public void setManufacturerUrl(String manufacturerUrl) {
		this.manufacturerUrl = manufacturerUrl;
	}
}
