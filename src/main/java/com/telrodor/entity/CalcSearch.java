/*
 * Plain data holder for a search entry: an Integer id plus mobile and keyword strings, set through
 * one of three constructors or the setters with no checks, so any field not given stays null.
 */
package com.telrodor.entity;

public class CalcSearch {
    private Integer id;
    private String calMobile;
    private String keyWord;

    public CalcSearch() {
    }

    /**
     * Only the id is set; both strings stay null.
     */
    public CalcSearch(Integer id) {
        this.id = id;
    }

    public CalcSearch(Integer id, String calMobile, String keyWord) {
        this.id = id;
        this.calMobile = calMobile;
        this.keyWord = keyWord;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCalMobile() {
        return calMobile;
    }

    public void setCalMobile(String calMobile) {
        this.calMobile = calMobile;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

}
