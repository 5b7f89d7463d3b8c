package com.telrodor.entity;

/** A drug of a drug list item. */
public class DrugInfo {
}
