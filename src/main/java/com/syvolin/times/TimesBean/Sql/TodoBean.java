package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "TODO_BEAN".
 */
public class TodoBean {

    private Long id;

    public TodoBean(Long id) {
        this.id = id;
    }

    public TodoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
