/*
 * Plain holder for a single nullable Long id, with no other state.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "LIFE_DETAIL_BEAN".
 */
public class LifeDetailBean {

    private Long id;

    public LifeDetailBean(Long id) {
        this.id = id;
    }

    public LifeDetailBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
