package com.syvolin.times.TimesBean.bean;

/**
 * Immutable pair of a day string and a savetime string, both fixed by the constructor.
 */
public class DayBean {
    private String day;
    private String savetime;

    public DayBean(String day, String savetime) {
        this.day = day;
        this.savetime = savetime;
    }

    public String getDay() {
        return day;
    }

    public String getSavetime() {
        return savetime;
    }
}
