package com.syvolin.times.TimesBean.bean;

/**
 * Immutable pair of a name and an int img, both fixed when the object is constructed.
 */
public class TypeBean {
    private String name;
    private int img;

    public TypeBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
