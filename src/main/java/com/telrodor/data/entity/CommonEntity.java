package com.telrodor.data.entity;

/**
 * Both fields are null until assigned.
 */
public class CommonEntity {

	/**
	 * id : 资源ID
	 * name : 名字
	 */
	public String id;
	public String name;
}
