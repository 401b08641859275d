/*
 * Plain data holder for one CHALLENGE_BEAN row; ChallengeBeanDao fills it through the
 * four-argument constructor or the setters, and reads it back through the getters when binding
 * statements.
 */
package com.syvolin.times.TimesBean.Sql;

/**
 * Entity of table "CHALLENGE_BEAN".
 */
public class ChallengeBean {

    /**
     * Null until the row is inserted; ChallengeBeanDao then sets it to the generated row id, and a
     * null id also makes hasKey return false.
     */
    private Long id;
    private String title;
    private String imgQuestion;
    private String imgAnswer;

    public ChallengeBean(Long id, String title, String imgQuestion, String imgAnswer) {
        this.id = id;
        this.title = title;
        this.imgQuestion = imgQuestion;
        this.imgAnswer = imgAnswer;
    }

    public ChallengeBean() {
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

    public String getImgQuestion() {
        return this.imgQuestion;
    }

    public void setImgQuestion(String imgQuestion) {
        this.imgQuestion = imgQuestion;
    }

    public String getImgAnswer() {
        return this.imgAnswer;
    }

    public void setImgAnswer(String imgAnswer) {
        this.imgAnswer = imgAnswer;
    }
}
