/*
 * Plain row object for one detail entry with an id, time text, title text and detail text. Unlike
 * TomatoBean, the title here is not unique, so many details can share one title.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "TOMATO_DETAIL_BEAN".
 */
public class TomatoDetailBean {

    /**
     * Null until inserted; the DAO then sets it from the new row id.
     */
    private Long id;
    private String time;
    private String title;
    private String detail;

    public TomatoDetailBean(Long id, String time, String title, String detail) {
        this.id = id;
        this.time = time;
        this.title = title;
        this.detail = detail;
    }

    public TomatoDetailBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
