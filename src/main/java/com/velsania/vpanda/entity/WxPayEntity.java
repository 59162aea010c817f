/*
 * Holds payment request values as strings, filled through Gson field mapping and printed by
 * toString.
 */
package com.velsania.vpanda.entity;

import com.google.gson.annotations.SerializedName;

public class WxPayEntity {

	public String appid;
	public String noncestr;
	/**
	 * package is a Java keyword, so this annotation maps the JSON key "package" to the field
	 * packageX.
	 */
	@SerializedName("package")
	public String packageX;
	public String partnerid;
	public String prepayid;
	public String timestamp;
	public String sign;

	@Override
	public String toString() {
		// Labels the field packageX, its Java name, not its JSON key.
		return "WxPayEntity{" +
				"appid='" + appid + '\'' +
				", noncestr='" + noncestr + '\'' +
				", packageX='" + packageX + '\'' +
				", partnerid='" + partnerid + '\'' +
				", prepayid='" + prepayid + '\'' +
				", timestamp='" + timestamp + '\'' +
				", sign='" + sign + '\'' +
				'}';
	}
}
