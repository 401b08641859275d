/*
 * Plain row object holding only an id and a title; the title column is unique, so a title can be
 * stored once.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "TWICE_BEAN".
 */
public class TwiceBean {

    private Long id;
    public String title;

    public TwiceBean(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public TwiceBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
