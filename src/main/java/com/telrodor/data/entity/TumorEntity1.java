/*
 * Holds four text values (a sub-category, its sign, a significance and an index) as a plain bean
 * with one getter and setter per field and no checks, so any field that was never set reads back
 * as null.
 */
package com.telrodor.data.entity;

public class TumorEntity1 {

    private String sub_category;
    private String sub_category_sign;
    private String significance;

    private String index;

    public String getSub_category() {
        return sub_category;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    public String getSub_category_sign() {
        return sub_category_sign;
    }

    public void setSub_category_sign(String sub_category_sign) {
        this.sub_category_sign = sub_category_sign;
    }

    public String getSignificance() {
        return significance;
    }

    public void setSignificance(String significance) {
        this.significance = significance;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
