package com.syvolin.times.TimesBean.bean;

/**
 * Immutable pair of a detail text and a name, both set once in the constructor.
 */
public class FamousBean {
    private String detail;
    private String name;

    public FamousBean(String detail, String name) {
        this.detail = detail;
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }
}
