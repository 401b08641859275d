/*
 * Holds one SUBJECT_BEAN row, with every column except the id kept as text. SubjectBeanDao builds
 * it from cursors through the full constructor or the setters, and reads it through the getters
 * when it binds statements.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "SUBJECT_BEAN".
 */
public class SubjectBean {

    /**
     * Null before the first insert; the DAO then sets the assigned row id.
     */
    private Long id;
    /**
     * num and time are public, so callers can change them without the setters. The DAO picks up
     * such changes the next time it binds the bean.
     */
    public String num;
    public String time;
    private String subject;
    private String room;
    private String teacher;
    private String color;

    public SubjectBean(Long id, String num, String time, String subject, String room, String teacher, String color) {
        this.id = id;
        this.num = num;
        this.time = time;
        this.subject = subject;
        this.room = room;
        this.teacher = teacher;
        this.color = color;
    }

    public SubjectBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNum() {
        return this.num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getRoom() {
        return this.room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getTeacher() {
        return this.teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
