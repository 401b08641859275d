/*
 * Holds one row of the WORKS_BEAN table: a Long key plus four text columns for start time, end
 * time, title and done state, filled by the DAO through the full constructor or the setters.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "WORKS_BEAN".
 */
public class WorksBean {

    /**
     * Null until the row is first inserted; the DAO leaves a null id unbound so the database
     * assigns one, then writes it back here.
     */
    private Long id;
    public String startTime;
    private String endTime;
    private String title;
    private String done;

    public WorksBean(Long id, String startTime, String endTime, String title, String done) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.done = done;
    }

    /**
     * Empty instance for the DAO's readEntity overload that fills an existing entity through the
     * setters.
     */
    public WorksBean() {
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

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDone() {
        return this.done;
    }

    public void setDone(String done) {
        this.done = done;
    }
}
