/*
 * Seven string lists start empty, so values can be appended right away. iRecordLength starts at 0
 * and is not updated as the lists grow.
 */
package com.telrodor.data.entity;

import java.util.ArrayList;

public class DrugEDLEntity {

	public int iRecordLength;
	public ArrayList<String> productID = new ArrayList<String>();
	public ArrayList<String> id = new ArrayList<String>();
	public ArrayList<String> national = new ArrayList<String>();
	public ArrayList<String> formulation = new ArrayList<String>();
	public ArrayList<String> regional = new ArrayList<String>();
	public ArrayList<String> categoryOfUse = new ArrayList<String>();
	public ArrayList<String> source = new ArrayList<String>();
}
