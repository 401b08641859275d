package com.syvolin.times.TimesBean.bean;

/**
 * Immutable holder for one string value, num, set only by the constructor.
 */
public class ColorBean {
    private String num;

    public ColorBean(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
