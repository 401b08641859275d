package com.syvolin.times.TimesBean.bean;

/**
 * Immutable holder for a name, a type string and an int img, all set once by the constructor and
 * then only read through getters.
 */
public class DakaBean {
    private String name;
    private String type;
    private int img;

    public DakaBean(String name, String type, int img) {
        this.name = name;
        this.type = type;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getImg() {
        return img;
    }
}
