/*
 * Holds one TIMETABLE_BEAN row, which has no column but its id. TimetableBeanDao creates and fills
 * it.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "TIMETABLE_BEAN".
 */
public class TimetableBean {

    private Long id;

    public TimetableBean(Long id) {
        this.id = id;
    }

    public TimetableBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
