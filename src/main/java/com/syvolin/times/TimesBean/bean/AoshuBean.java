/*
 * Read-only holder for a title, an answer, and a question image and an answer image as strings; it
 * has no constructor arguments or setters.
 */
package com.syvolin.times.TimesBean.bean;

public class AoshuBean {
    private String title;
    private String answer;
    private String imgQuestion;
    private String imgAnswer;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public String getImgQuestion() {
        return imgQuestion;
    }

    public String getImgAnswer() {
        return imgAnswer;
    }
}
