/*
 * Holds one plan's nullable id, five text fields and a primitive impotent flag, and stores every
 * value as given. The flag's getter is named getImpotent instead of isImpotent.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "PLAN_BEAN".
 */
public class PlanBean {

    private Long id;
    private String time;
    private String title;
    private String type;
    private String detail;
    private String day;
    /**
     * Primitive, so it is never null and defaults to false when the no-arg constructor is used.
     */
    private boolean impotent;

    /**
     * Parameter order matches the column order in PlanBeanDao, id first and impotent last.
     */
    public PlanBean(Long id, String time, String title, String type, String detail, String day, boolean impotent) {
        this.id = id;
        this.time = time;
        this.title = title;
        this.type = type;
        this.detail = detail;
        this.day = day;
        this.impotent = impotent;
    }

    /**
     * Leaves id and every string null and impotent false.
     */
    public PlanBean() {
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDay() {
        return this.day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean getImpotent() {
        return this.impotent;
    }

    public void setImpotent(boolean impotent) {
        this.impotent = impotent;
    }
}
