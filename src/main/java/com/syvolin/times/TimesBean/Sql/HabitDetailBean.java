/*
 * Holds one HABIT_DETAIL_BEAN row: a Long id that stays null until the row is stored, and the
 * idTime, saveTime and title texts. HabitDetailBeanSqlUtil.searchList filters on title and its
 * delByID matches on saveTime, so these two fields decide which rows those calls reach.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "HABIT_DETAIL_BEAN".
 */
public class HabitDetailBean {

    private Long id;
    public String idTime;
    private String saveTime;
    private String title;

    /**
     * All three arguments after id are Strings, so swapping any two still compiles; the order must
     * follow idTime, saveTime, title.
     */
    public HabitDetailBean(Long id, String idTime, String saveTime, String title) {
        this.id = id;
        this.idTime = idTime;
        this.saveTime = saveTime;
        this.title = title;
    }

    public HabitDetailBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdTime() {
        return this.idTime;
    }

    public void setIdTime(String idTime) {
        this.idTime = idTime;
    }

    public String getSaveTime() {
        return this.saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
