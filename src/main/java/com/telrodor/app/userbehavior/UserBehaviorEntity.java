/*
 * Plain data holder read by BehaviorPost.formatJson to fill a request's RequestDetail; any field
 * left null is omitted there. Constructors set activity, event, request data and up to eight
 * customized fields, the last through reflection. getCultureInfo and getDeviceLocalTimeZone ignore
 * their backing fields and compute values from the device's default locale and time zone on every
 * call.
 */
package com.telrodor.app.userbehavior;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.TimeZone;

public class UserBehaviorEntity {


	/**
	 * Has a getter but no setter, and formatJson never reads it; createdStamp and userKey are not
	 * sent either.
	 */
	private String id;
	private String mainKey;// 主ID
	/**
	 * Sent as Type unless setMainType replaces it.
	 */
	private String mainType = "16";// 类型
	private String userIdentity;
	private String activityCategory;
	private String agent;
	private String clientVersion;// 客户端版本
	private String createdStamp;
	private String customizedField1;
	private String customizedField2;
	private String customizedField3;
	private String customizedField4;
	private String customizedField5;
	private String customizedField6;
	private String customizedField7;
	private String customizedField8;
	private String deviceLocalTime;
	private String event;
	private String loginSessionIdentity;
	/**
	 * When null or empty, BehaviorPost sends the device's current IP instead.
	 */
	private String ipAddress;// 本地IP
	private String refer;
	private String requestData;
	private String tag;
	private String target;
	private String activity;// 当前的所在页面
	private String userKey;
	/**
	 * Never read; the getter below computes the value.
	 */
	private String CultureInfo; // 语言编码
	private String DeviceLocalTimeZone; // 时区

	/**
	 * Maps "en" to "en-US" and "zh" to "zh-CN" and returns any other language code unchanged; for
	 * example, "fr" stays "fr".
	 */
	public String getCultureInfo() {
		String cult = Locale.getDefault().getLanguage();
		if ("en".equals(cult)) {
			cult = "en-US";
		} else if ("zh".equals(cult)) {
			cult = "zh-CN";
		}
		return cult;
	}
 

	/**
	 * Raw offset in milliseconds, integer-divided down to whole hours, truncating toward zero and
	 * ignoring daylight saving. UTC+8 gives 28800000 → "8"; UTC+5:30 gives 19800000/3600 = 5500,
	 * then /1000 = 5 → "5"; UTC-3:30 gives "-3".
	 */
	public String getDeviceLocalTimeZone() {
		return "" + TimeZone.getDefault().getRawOffset() / 3600 / 1000;
	}

	public UserBehaviorEntity() {
	}

	public UserBehaviorEntity(String activity) {
		this.activity = activity;
	}

	public UserBehaviorEntity(String activity, String event) {
		this.activity = activity;
		this.event = event;
	}

	public UserBehaviorEntity(String activity, String event, String requestData) {
		this.activity = activity;
		this.event = event;
		this.requestData = requestData;
	}

	/**
	 * Entry i goes into customizedField(i+1), and entries after the eighth are ignored. A null
	 * array leaves all eight fields null, and a null entry sets its field to null. Reflection
	 * failures are printed, and the loop moves on to the next entry.
	 */
	public UserBehaviorEntity(String activity, String event, String requestData, String[] customizedFields) {
		this.activity = activity;
		this.event = event;
		this.requestData = requestData;
		if (customizedFields != null) {
			for (int i = 0; i < customizedFields.length; i++) {
				if (i >= 8) {
					break;
				}
				try {
					// For example, index 0 builds the name "customizedField1" and index 7 builds
					// "customizedField8".
					Field fie = UserBehaviorEntity.class.getDeclaredField("customizedField" + (i + 1));
					fie.setAccessible(true);
					fie.set(this, customizedFields[i]);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * No event and no request data; customized fields are filled as in the four-argument
	 * constructor.
	 */
	public UserBehaviorEntity(String activity, String[] customizedFields) {
		this(activity, null, null, customizedFields);
	}

	/**
	 * Same as the four-argument constructor with a null request data.
	 */
	public UserBehaviorEntity(String activity, String event, String[] customizedFields) {
		this(activity, event, null, customizedFields);
	}

	public String getId() {
		return id;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getActivityCategory() {
		return activityCategory;
	}

	public void setActivityCategory(String activityCategory) {
		this.activityCategory = activityCategory;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public String getCreatedStamp() {
		return createdStamp;
	}

	public void setCreatedStamp(String createdStamp) {
		this.createdStamp = createdStamp;
	}

	public String getCustomizedField1() {
		return customizedField1;
	}

	public void setCustomizedField1(String customizedField1) {
		this.customizedField1 = customizedField1;
	}

	public String getCustomizedField2() {
		return customizedField2;
	}

	public void setCustomizedField2(String customizedField2) {
		this.customizedField2 = customizedField2;
	}

	public String getCustomizedField3() {
		return customizedField3;
	}

	public void setCustomizedField3(String customizedField3) {
		this.customizedField3 = customizedField3;
	}

	public String getCustomizedField4() {
		return customizedField4;
	}

	public void setCustomizedField4(String customizedField4) {
		this.customizedField4 = customizedField4;
	}

	public String getCustomizedField5() {
		return customizedField5;
	}

	public void setCustomizedField5(String customizedField5) {
		this.customizedField5 = customizedField5;
	}

	public String getCustomizedField6() {
		return customizedField6;
	}

	public void setCustomizedField6(String customizedField6) {
		this.customizedField6 = customizedField6;
	}

	public String getCustomizedField7() {
		return customizedField7;
	}

	public void setCustomizedField7(String customizedField7) {
		this.customizedField7 = customizedField7;
	}

	public String getCustomizedField8() {
		return customizedField8;
	}

	public void setCustomizedField8(String customizedField8) {
		this.customizedField8 = customizedField8;
	}

	public String getDeviceLocalTime() {
		return deviceLocalTime;
	}

	public void setDeviceLocalTime(String deviceLocalTime) {
		this.deviceLocalTime = deviceLocalTime;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * An empty string here still makes BehaviorPost fall back to the device IP.
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getMainKey() {
		return mainKey;
	}

	public void setMainKey(String mainKey) {
		this.mainKey = mainKey;
	}

	public String getLoginSessionIdentity() {
		return loginSessionIdentity;
	}

	public void setLoginSessionIdentity(String loginSessionIdentity) {
		this.loginSessionIdentity = loginSessionIdentity;
	}

	public String getRefer() {
		return refer;
	}

	public void setRefer(String refer) {
		this.refer = refer;
	}

	public String getRequestData() {
		return requestData;
	}

	public void setRequestData(String requestData) {
		this.requestData = requestData;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getMainType() {
		return mainType;
	}

	/**
	 * Replaces the default Type value for this entity only.
	 */
	public void setMainType(String mainType) {
		this.mainType = mainType;
	}

	public String getUserIdentity() {
		return userIdentity;
	}

	public void setUserIdentity(String userIdentity) {
		this.userIdentity = userIdentity;
	}

	public String getUserKey() {
		return userKey;
	}

	/**
	 * formatJson ignores this value and writes its own UserKey.
	 */
	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}
}
