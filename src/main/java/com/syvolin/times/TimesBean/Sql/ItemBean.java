/*
 * Data holder for one ITEM_BEAN row: a generated id, a name that ItemBeanSqlUtil searches and
 * deletes by, and an int img.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "ITEM_BEAN".
 */
public class ItemBean {

    private Long id;
    private String name;
    /**
     * A primitive, so it is never null and defaults to 0; the matching column is NOT NULL.
     */
    private int img;

    /**
     * Argument order matches the column order ItemBeanDao reads in: id, name, img.
     */
    public ItemBean(Long id, String name, int img) {
        this.id = id;
        this.name = name;
        this.img = img;
    }

    public ItemBean() {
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

    public int getImg() {
        return this.img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
