/*
 * Holds a nullable id plus target and detail strings. The strings are public fields that can be
 * read or written directly, as well as through the getters and setters.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "NOTICE_BEAN".
 */
public class NoticeBean {

    private Long id;
    public String target;
    public String detail;

    public NoticeBean(Long id, String target, String detail) {
        this.id = id;
        this.target = target;
        this.detail = detail;
    }

    /**
     * Leaves id, target and detail null.
     */
    public NoticeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTarget() {
        return this.target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
