/*
 * Holds one SQUARE_BEAN row as a plain object. SquareBeanDao builds it from a cursor through the
 * full constructor or the setters, and reads it through the getters when it binds statements.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "SQUARE_BEAN".
 */
public class SquareBean {

    /**
     * Null until the row is inserted; the DAO then writes the assigned row id back through setId.
     */
    private Long id;
    public String time;
    private String type;
    public String resulttime;
    /**
     * A primitive int, so a bean made with the no-argument constructor stores 0, which fits the
     * NOT NULL ALLTIME column.
     */
    private int alltime;

    public SquareBean(Long id, String time, String type, String resulttime, int alltime) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.resulttime = resulttime;
        this.alltime = alltime;
    }

    public SquareBean() {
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResulttime() {
        return this.resulttime;
    }

    public void setResulttime(String resulttime) {
        this.resulttime = resulttime;
    }

    public int getAlltime() {
        return this.alltime;
    }

    public void setAlltime(int alltime) {
        this.alltime = alltime;
    }
}
