/*
 * Data holder for one IMPORTANT_BEAN row: a generated id and a savetime string, which
 * ImportantBeanSqlUtil uses to look rows up and delete them.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "IMPORTANT_BEAN".
 */
public class ImportantBean {

    private Long id;
    /**
     * Reachable both directly and through the getter and setter; both paths touch the same value
     * that bindValues writes.
     */
    public String savetime;

    public ImportantBean(Long id, String savetime) {
        this.id = id;
        this.savetime = savetime;
    }

    public ImportantBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSavetime() {
        return this.savetime;
    }

    public void setSavetime(String savetime) {
        this.savetime = savetime;
    }
}
