package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "TODO_BEAN".
 */
public class TodoBean {

    /**
     * Null until the row is inserted; the DAO then writes the new row id back through setId.
     */
    private Long id;
    public String time;
    public String type;
    public String text;
    /**
     * Primitive, so a new entry starts as not done; it is stored as 1 or 0.
     */
    public boolean done;

    public TodoBean(Long id, String time, String type, String text, boolean done) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.text = text;
        this.done = done;
    }

    public TodoBean() {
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getDone() {
        return this.done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
