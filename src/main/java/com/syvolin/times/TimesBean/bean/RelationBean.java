package com.syvolin.times.TimesBean.bean;

/**
 * Immutable pair of a relation string and a name string, both set by the constructor and only read
 * afterwards.
 */
public class RelationBean {
    private String relation;
    private String name;

    public RelationBean(String relation, String name) {
        this.relation = relation;
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public String getName() {
        return name;
    }
}
