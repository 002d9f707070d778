/*
 * Bundles what the quiz starts with: the group's questions and shared videos, a height, and the
 * redPocketOn and redPocketIconUrl values, all as unchecked get/set fields.
 */
package com.syvetor.answer.bean;

/**
 * The quiz page's videoInit data: the exam group and the video container's height in dp.
 */
public class VideoInitBean {
    /**
     * Primitive, so it reads 0 when unset rather than failing.
     */
    private int height;
    /**
     * Null until set; the group's lists inside are held as given.
     */
    private ExamGroupDto examGroupInfo;
    /**
     * False unless set.
     */
    private boolean redPocketOn;
    private String redPocketIconUrl;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ExamGroupDto getExamGroupInfo() {
        return examGroupInfo;
    }

    public void setExamGroupInfo(ExamGroupDto examGroupInfo) {
        this.examGroupInfo = examGroupInfo;
    }

    public boolean isRedPocketOn() {
        return redPocketOn;
    }

    public void setRedPocketOn(boolean redPocketOn) {
        this.redPocketOn = redPocketOn;
    }

    public String getRedPocketIconUrl() {
        return redPocketIconUrl;
    }

    public void setRedPocketIconUrl(String redPocketIconUrl) {
        this.redPocketIconUrl = redPocketIconUrl;
    }
}
