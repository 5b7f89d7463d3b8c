/*
 * Mutable record of seven public string fields, all null until a caller assigns them.
 */
package com.telrodor.data.entity;

public class ASHFInfoEntity {

	public String pid;
	public String shortName;
	public String drugName;
	public String fileId;
	public String state;
	public String updateTime;
	public String changeFields;

}
