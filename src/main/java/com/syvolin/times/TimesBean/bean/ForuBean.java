package com.syvolin.times.TimesBean.bean;

/**
 * Holds one string value, num, which unlike NumberBean can be changed later with setNum.
 */
public class ForuBean {
    private String num;

    public ForuBean(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
