/*
 * An entity of BIRTHDAY_BEAN with only its id, which the no-argument constructor leaves null until
 * the DAO sets it after an insert.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "BIRTHDAY_BEAN".
 */
public class BirthdayBean {

    private Long id;

    public BirthdayBean(Long id) {
        this.id = id;
    }

    public BirthdayBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
