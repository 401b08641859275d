package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "SURNAME".
 */
public class Surname {

    private Long id;

    public Surname(Long id) {
        this.id = id;
    }

    public Surname() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
