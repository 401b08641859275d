/*
 * Holds one HISTORY_DETAIL_BEAN row: a Long id that stays null until the row is stored, and seven
 * text fields: detailId, today, day, title, year, month and img. The full constructor takes them
 * in that order, and the empty constructor leaves all of them null. Every field is read and
 * written only through its plain getter and setter, with no checks, so any string, including null,
 * is kept as given.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "HISTORY_DETAIL_BEAN".
 */
public class HistoryDetailBean {

    private Long id;
    private String detailId;
    private String today;
    private String day;
    private String title;
    private String year;
    private String month;
    private String img;

    /**
     * All seven arguments after id are Strings, so swapping two compiles without error; callers
     * must follow the declared order.
     */
    public HistoryDetailBean(Long id, String detailId, String today, String day, String title, String year, String month, String img) {
        this.id = id;
        this.detailId = detailId;
        this.today = today;
        this.day = day;
        this.title = title;
        this.year = year;
        this.month = month;
        this.img = img;
    }

    public HistoryDetailBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDetailId() {
        return this.detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getToday() {
        return this.today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getDay() {
        return this.day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYear() {
        return this.year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return this.month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
