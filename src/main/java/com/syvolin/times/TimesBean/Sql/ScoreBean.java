/*
 * Plain entity for one SCORE_BEAN row: an id key plus five text fields. ScoreBeanDao reads and
 * writes the fields through the getters and setters.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "SCORE_BEAN".
 */
public class ScoreBean {

    /**
     * Null until inserted; ScoreBeanDao then stores the new row id here.
     */
    private Long id;
    private String time;
    private String name;
    private String type;
    private String detail;
    /**
     * Public as well as behind accessors. ScoreBeanDao reads it through getScorelevel, so a direct
     * write is saved on the next insert or update.
     */
    public String scorelevel;

    /**
     * Parameter order matches the column order ScoreBeanDao.readEntity uses when it builds a bean.
     */
    public ScoreBean(Long id, String time, String name, String type, String detail, String scorelevel) {
        this.id = id;
        this.time = time;
        this.name = name;
        this.type = type;
        this.detail = detail;
        this.scorelevel = scorelevel;
    }

    public ScoreBean() {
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

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getScorelevel() {
        return this.scorelevel;
    }

    public void setScorelevel(String scorelevel) {
        this.scorelevel = scorelevel;
    }
}
