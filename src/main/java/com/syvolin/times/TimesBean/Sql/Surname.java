/*
 * Holds one SURNAME row, an id plus a name, which SurnameDao fills from cursors and reads back
 * when binding.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "SURNAME".
 */
public class Surname {

    /**
     * Null until inserted; the DAO then sets it.
     */
    private Long id;
    public String name;

    public Surname(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Surname() {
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
}
