/*
 * Carries an account profile as independent String fields that callers fill through setters and
 * read back through the getters that exist. Nothing converts, trims, checks or defaults a value,
 * so an unset field reads null. Related fields, such as the hospital ones, are only as consistent
 * as the caller makes them.
 */
package com.telrodor.data.entity;

/** A doctor's account profile as the login and profile services return it. */
public class LoginEntity {
	/**
	 * Kept apart from hospitalCity and hospitalRegion; nothing here derives one from another.
	 */
	private String geokey;
	/**
	 * Separate from nickName; neither falls back to the other when null.
	 */
	private String registeredName;
	/**
	 * Independent of department; nothing here ties the two together.
	 */
	private String bigDepartments;
	/**
	 * Text, so leading zeros or a plus sign stay exactly as given.
	 */
	private String contactNumber;
	private String customerId;
	private String department;
	private String doctorId;
	/**
	 * No format check is made; any string, empty or null, is kept.
	 */
	private String email;
	/**
	 * Set apart from hospitalName; nothing here looks one up from the other.
	 */
	private String hospitalID;
	private String hospitalCity;
	private String hospitalName;
	private String hospitalRegion;
	private String job;
	private String licenseNumber;
	/**
	 * Stored apart from contactNumber; nothing here joins the two.
	 */
	private String extension;
	private String sponsorKey;
	private String sponsorName;
	private String sponsorAssignTo;
	/**
	 * Held as given; this class does not check its form.
	 */
	private String inviteCode;
	private String sponsorTag;
	private String inviteCodeAssignDate;
	private String inviteCodeExpiredDate;
	private String sponsorState;
	private String sponsorAdvertisementImageUrl;
	/**
	 * Kept apart from job; nothing here relates the two.
	 */
	private String professional_title;
	private String nickName;
	private String tags;

	/**
	 * Getters return the stored reference unchanged, null until the matching setter runs.
	 */
	public String getGeokey() {
		return geokey;
	}

	/**
	 * Setters store the argument as passed, null and empty strings included.
	 */
	public void setGeokey(String geokey) {
		this.geokey = geokey;
	}

	public String getRegisteredName() {
		return registeredName;
	}

	public void setRegisteredName(String registeredName) {
		this.registeredName = registeredName;
	}

	public String getBigDepartments() {
		return bigDepartments;
	}

	public void setBigDepartments(String bigDepartments) {
		this.bigDepartments = bigDepartments;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getHospitalID() {
		return hospitalID;
	}

	public void setHospitalID(String hospitalID) {
		this.hospitalID = hospitalID;
	}

	public String getHospitalCity() {
		return hospitalCity;
	}

	public void setHospitalCity(String hospitalCity) {
		this.hospitalCity = hospitalCity;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getHospitalRegion() {
		return hospitalRegion;
	}

	public void setHospitalRegion(String hospitalRegion) {
		this.hospitalRegion = hospitalRegion;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getLicenseNumber() {
		return licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setSponsorKey(String sponsorKey) {
		this.sponsorKey = sponsorKey;
	}

	public void setSponsorName(String sponsorName) {
		this.sponsorName = sponsorName;
	}

	public void setSponsorAssignTo(String sponsorAssignTo) {
		this.sponsorAssignTo = sponsorAssignTo;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	/**
	 * Overwrites the previous code with no check of the new one.
	 */
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public void setSponsorTag(String sponsorTag) {
		this.sponsorTag = sponsorTag;
	}

	public void setInviteCodeAssignDate(String inviteCodeAssignDate) {
		this.inviteCodeAssignDate = inviteCodeAssignDate;
	}

	public void setInviteCodeExpiredDate(String inviteCodeExpiredDate) {
		this.inviteCodeExpiredDate = inviteCodeExpiredDate;
	}

	public void setSponsorState(String sponsorState) {
		this.sponsorState = sponsorState;
	}

	public void setSponsorAdvertisementImageUrl(String sponsorAdvertisementImageUrl) {
		this.sponsorAdvertisementImageUrl = sponsorAdvertisementImageUrl;
	}

	public String getProfessional_title() {
		return professional_title;
	}

	public void setProfessional_title(String professional_title) {
		this.professional_title = professional_title;
	}

	public String getNickName() {
		return nickName;
	}

	/**
	 * Replaces any earlier nickname outright; no history is kept.
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
}
