/*
 * Serializable entry whose five strings start empty rather than null; flag defaults to 0.
 */
package com.telrodor.data.entity;

import java.io.Serializable;

/**
 * 药品信息列表实体
 */
public class SimpleDrugInfoEntity implements Serializable {
    public String id = "";
    public String nameEn = "";
    public String nameCn = "";
    public String atc = "";
    public String brandName = "";
    public int flag;
}
