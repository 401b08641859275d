/*
 * Holds one HISTORY_DAY_BEAN row: a Long id that stays null until the row is stored, and the time
 * text that HistoryDayBeanSqlUtil looks rows up by.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "HISTORY_DAY_BEAN".
 */
public class HistoryDayBean {

    private Long id;
    public String time;

    public HistoryDayBean(Long id, String time) {
        this.id = id;
        this.time = time;
    }

    public HistoryDayBean() {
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
}
