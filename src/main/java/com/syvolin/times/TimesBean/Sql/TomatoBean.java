/*
 * Plain row object for one entry with an id, a title and time text, read and filled by
 * TomatoBeanDao.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "TOMATO_BEAN".
 */
public class TomatoBean {

    /**
     * Null until inserted; the DAO then sets it from the new row id.
     */
    private Long id;
    /**
     * Unique in the table, so a second entry with the same title replaces the first on
     * insertOrReplace.
     */
    private String title;
    private String time;

    public TomatoBean(Long id, String title, String time) {
        this.id = id;
        this.title = title;
        this.time = time;
    }

    public TomatoBean() {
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

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
