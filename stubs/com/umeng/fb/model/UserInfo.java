/* Stand-in for the Umeng feedback SDK's user info (not served by any registry): the remark map. */
package com.umeng.fb.model;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
	private Map<String, String> remark = new HashMap<String, String>();

	public Map<String, String> getRemark() {
		return remark;
	}

	public void setRemark(Map<String, String> remark) {
		this.remark = remark;
	}
}
