/*
 * Plain data holder for one DAKA_DETAIL_BEAN row; DakaDetailBeanDao builds it with the
 * six-argument constructor when reading and reads it through the getters when binding.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "DAKA_DETAIL_BEAN".
 */
public class DakaDetailBean {

    private Long id;
    /**
     * startTime, name and type are public and can be assigned directly; DakaDetailBeanSqlUtil
     * looks rows up by exact match on startTime, name or state, so these strings act as search
     * keys.
     */
    public String startTime;
    public String name;
    public String type;
    private String state;
    private String endTime;

    public DakaDetailBean(Long id, String startTime, String name, String type, String state, String endTime) {
        this.id = id;
        this.startTime = startTime;
        this.name = name;
        this.type = type;
        this.state = state;
        this.endTime = endTime;
    }

    public DakaDetailBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
