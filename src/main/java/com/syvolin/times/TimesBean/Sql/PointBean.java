/*
 * Plain entity for one POINT_BEAN row: an id key plus two time strings.
 * PointBeanSqlUtil.searchList lists rows by mainTime, and its delByID matches on pointTime.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "POINT_BEAN".
 */
public class PointBean {

    /**
     * Null until the row is inserted; PointBeanDao then writes the assigned row id here.
     */
    private Long id;
    private String mainTime;
    public String pointTime;

    public PointBean(Long id, String mainTime, String pointTime) {
        this.id = id;
        this.mainTime = mainTime;
        this.pointTime = pointTime;
    }

    public PointBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMainTime() {
        return this.mainTime;
    }

    public void setMainTime(String mainTime) {
        this.mainTime = mainTime;
    }

    public String getPointTime() {
        return this.pointTime;
    }

    public void setPointTime(String pointTime) {
        this.pointTime = pointTime;
    }
}
