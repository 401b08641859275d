package com.syvolin.times.TimesBean.bean;

/**
 * Immutable holder for one string value, num, set only by the constructor.
 */
public class NumberBean {
    private String num;

    public NumberBean(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
