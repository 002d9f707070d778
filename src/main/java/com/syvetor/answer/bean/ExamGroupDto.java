/*
 * Nests the quiz data as plain beans: a group holds its Exam questions and one CommonUrls set, and
 * each Exam holds its Answer options. Every class is get/set fields with no checks, so any
 * reference may be null until set. Lists are stored and returned as given, not copied, so a change
 * made through a getter's list changes the bean itself. VideoInitBean and AnswerWebCallbackBean
 * carry these types.
 */
package com.syvetor.answer.bean;

import java.util.List;

/**
 * A group of quiz questions with the videos that all of them share.
 */
public class ExamGroupDto {
    private List<Exam> exams;
    /**
     * One set for the whole group: no Exam has its own wait, right or wrong video field, so all
     * questions in the group share these three.
     */
    private CommonUrls commonUrls;

    public List<Exam> getExams() {
        return exams;
    }

    public void setExams(List<Exam> exams) {
        this.exams = exams;
    }

    public CommonUrls getCommonUrls() {
        return commonUrls;
    }

    public void setCommonUrls(CommonUrls commonUrls) {
        this.commonUrls = commonUrls;
    }

    /** The videos played between questions: waiting for an answer, right answer, wrong answer. */
    public static class CommonUrls {
        private String waitAnswerVideo;
        private String rightAnswerVideo;
        private String wrongAnswerVideo;

        public String getWaitAnswerVideo() {
            return waitAnswerVideo;
        }

        public void setWaitAnswerVideo(String waitAnswerVideo) {
            this.waitAnswerVideo = waitAnswerVideo;
        }

        public String getRightAnswerVideo() {
            return rightAnswerVideo;
        }

        public void setRightAnswerVideo(String rightAnswerVideo) {
            this.rightAnswerVideo = rightAnswerVideo;
        }

        public String getWrongAnswerVideo() {
            return wrongAnswerVideo;
        }

        public void setWrongAnswerVideo(String wrongAnswerVideo) {
            this.wrongAnswerVideo = wrongAnswerVideo;
        }
    }

    /** One question: its text, its video and its options. */
    public static class Exam {
        /**
         * Boxed Integer, so it can be null when the data leaves it out; unboxing it into an int at
         * that point throws NullPointerException.
         */
        private Integer examGroupId;
        private String subjectBody;
        private String url;
        private String handleVideoUrl;
        private String videoInitUrl;
        /**
         * Options keep the given order. Nothing here checks how many have rightAnswerBoolean set,
         * so a question may carry none, one or several right options.
         */
        private List<Answer> answers;

        public Integer getExamGroupId() {
            return examGroupId;
        }

        public void setExamGroupId(Integer examGroupId) {
            this.examGroupId = examGroupId;
        }

        public String getSubjectBody() {
            return subjectBody;
        }

        public void setSubjectBody(String subjectBody) {
            this.subjectBody = subjectBody;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHandleVideoUrl() {
            return handleVideoUrl;
        }

        public void setHandleVideoUrl(String handleVideoUrl) {
            this.handleVideoUrl = handleVideoUrl;
        }

        public String getVideoInitUrl() {
            return videoInitUrl;
        }

        public void setVideoInitUrl(String videoInitUrl) {
            this.videoInitUrl = videoInitUrl;
        }

        public List<Answer> getAnswers() {
            return answers;
        }

        public void setAnswers(List<Answer> answers) {
            this.answers = answers;
        }
    }

    /** One option of a question. */
    public static class Answer {
        private String optionContent;
        /**
         * Primitive, so an option whose data leaves this out reads as false and is treated as a
         * wrong answer.
         */
        private boolean rightAnswerBoolean;

        public String getOptionContent() {
            return optionContent;
        }

        public void setOptionContent(String optionContent) {
            this.optionContent = optionContent;
        }

        /**
         * The is prefix on a boolean field follows JavaBeans naming, which makes the property name
         * rightAnswerBoolean, not answerBoolean.
         */
        public boolean isRightAnswerBoolean() {
            return rightAnswerBoolean;
        }

        public void setRightAnswerBoolean(boolean rightAnswerBoolean) {
            this.rightAnswerBoolean = rightAnswerBoolean;
        }
    }
}
