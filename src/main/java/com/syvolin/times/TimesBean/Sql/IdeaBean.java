/*
 * Plain data holder for one IDEA_BEAN row; IdeaBeanDao fills it through the four-argument
 * constructor and reads it back through the getters.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "IDEA_BEAN".
 */
public class IdeaBean {

    /**
     * Stays null until an insert through IdeaBeanDao, which then sets it to the generated row id.
     */
    private Long id;
    private String title;
    private String content;
    private String createTime;

    /**
     * Parameter order matches the column order IdeaBeanDao reads in: id, title, content,
     * createTime.
     */
    public IdeaBean(Long id, String title, String content, String createTime) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
    }

    /**
     * Leaves every field null, including the key.
     */
    public IdeaBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
