/*
 * Holds a nullable id and one mainTime string, passed in unchecked through the two-argument
 * constructor or the setters.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "LINE_BEAN".
 */
public class LineBean {

    private Long id;
    private String mainTime;

    public LineBean(Long id, String mainTime) {
        this.id = id;
        this.mainTime = mainTime;
    }

    public LineBean() {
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
}
