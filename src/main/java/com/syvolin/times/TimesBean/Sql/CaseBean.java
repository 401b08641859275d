/*
 * A CASE_BEAN row whose only field is a Long id, left null by the no-argument constructor.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "CASE_BEAN".
 */
public class CaseBean {

    private Long id;

    public CaseBean(Long id) {
        this.id = id;
    }

    public CaseBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
