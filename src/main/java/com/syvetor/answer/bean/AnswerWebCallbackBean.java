/*
 * Carries the counts of questions answered and answered correctly, plus the next questions, as
 * plain get/set fields; both counts read 0 and the list reads null until set.
 */
package com.syvetor.answer.bean;

import java.util.List;

/**
 * The quiz page's pageSelect data: the totals so far and the next questions.
 */
public class AnswerWebCallbackBean {
    private int answerExamTotal;
    private int correctTotal;
    private List<ExamGroupDto.Exam> exams;

    public int getAnswerExamTotal() {
        return answerExamTotal;
    }

    public void setAnswerExamTotal(int answerExamTotal) {
        this.answerExamTotal = answerExamTotal;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public List<ExamGroupDto.Exam> getExams() {
        return exams;
    }

    /**
     * Stores the list as given rather than a copy, so later changes to it show here.
     */
    public void setExams(List<ExamGroupDto.Exam> exams) {
        this.exams = exams;
    }
}
