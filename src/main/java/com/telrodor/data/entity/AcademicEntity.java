/*
 * Holds five string lists that start empty rather than null, plus an iRecordLength count that
 * nothing here keeps equal to the list sizes.
 */
package com.telrodor.data.entity;

import java.util.ArrayList;

public class AcademicEntity {

	public int iRecordLength;

	public ArrayList<String> id = new ArrayList<String>();
	public ArrayList<String> productID = new ArrayList<String>();
	public ArrayList<String> title = new ArrayList<String>();
	public ArrayList<String> authors = new ArrayList<String>();
	public ArrayList<String> journalName = new ArrayList<String>();
}
