/*
 * Holds a nullable id and four text fields: savetime, day, planTitle and planDetail. The
 * constructor and setters store each value as given, with no checks or conversion.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "MONTH_PLAN_BEAN".
 */
public class MonthPlanBean {

    private Long id;
    private String savetime;
    private String day;
    private String planTitle;
    private String planDetail;

    /**
     * Arguments follow column order: id first, then savetime, day, planTitle and planDetail.
     */
    public MonthPlanBean(Long id, String savetime, String day, String planTitle, String planDetail) {
        this.id = id;
        this.savetime = savetime;
        this.day = day;
        this.planTitle = planTitle;
        this.planDetail = planDetail;
    }

    /**
     * Leaves id and every text field null until the setters fill them in.
     */
    public MonthPlanBean() {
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

    public String getPlanTitle() {
        return this.planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlanDetail() {
        return this.planDetail;
    }

    public void setPlanDetail(String planDetail) {
        this.planDetail = planDetail;
    }
}
