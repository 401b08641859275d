/*
 * Plain data holder for one DAY_PLAN_BEAN row, with a nullable id and five public fields that
 * callers may set directly or through the setters.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "DAY_PLAN_BEAN".
 */
public class DayPlanBean {

    /**
     * Null until the bean is stored and given a row id.
     */
    private Long id;
    public String savetime;
    public String day;
    public String time;
    public String detail;
    /**
     * A primitive, so it can never be null and starts as false with the no-argument constructor;
     * its getter is getImportant rather than isImportant.
     */
    public boolean important;

    public DayPlanBean(Long id, String savetime, String day, String time, String detail, boolean important) {
        this.id = id;
        this.savetime = savetime;
        this.day = day;
        this.time = time;
        this.detail = detail;
        this.important = important;
    }

    public DayPlanBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSavetime() {
        return this.savetime;
    }

    public void setSavetime(String savetime) {
        this.savetime = savetime;
    }

    public String getDay() {
        return this.day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean getImportant() {
        return this.important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }
}
