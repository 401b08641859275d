/*
 * Data holder for one LIFE_BEAN row: a generated id and six text fields. LifeBeanDao reads and
 * writes it through the seven-argument constructor and the getters and setters.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "LIFE_BEAN".
 */
public class LifeBean {

    /**
     * Unlike the other fields it is private, so the key changes only through setId, which
     * LifeBeanDao calls after an insert.
     */
    private Long id;
    /**
     * The six text fields are public and also have getters and setters; LifeBeanDao uses only the
     * accessors, and both paths reach the same stored value.
     */
    public String name;
    public String relation;
    public String myRelation;
    public String birthday;
    public String retire;
    public String life;

    /**
     * Argument order matches the column order LifeBeanDao reads in, from id first to life last;
     * reordering these parameters would put values into the wrong fields.
     */
    public LifeBean(Long id, String name, String relation, String myRelation, String birthday, String retire, String life) {
        this.id = id;
        this.name = name;
        this.relation = relation;
        this.myRelation = myRelation;
        this.birthday = birthday;
        this.retire = retire;
        this.life = life;
    }

    /**
     * Leaves every field null; the key stays null until an insert sets it.
     */
    public LifeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return this.relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getMyRelation() {
        return this.myRelation;
    }

    public void setMyRelation(String myRelation) {
        this.myRelation = myRelation;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRetire() {
        return this.retire;
    }

    public void setRetire(String retire) {
        this.retire = retire;
    }

    public String getLife() {
        return this.life;
    }

    public void setLife(String life) {
        this.life = life;
    }
}
