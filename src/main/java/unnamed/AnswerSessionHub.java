/*
 * Keeps one process-wide quiz state: the video URLs that all questions share, and a running flag
 * that onExamInit sets and stop or release clear.
 */
package unnamed;

import com.syvetor.answer.bean.ExamGroupDto;

/**
 * The quiz session: the videos that all questions share and whether a session of questions runs.
 */
public class AnswerSessionHub {
    private static final AnswerSessionHub INSTANCE = new AnswerSessionHub();

    private ExamGroupDto.CommonUrls commonUrls;
    private boolean running;

    public static AnswerSessionHub getInstance() {
        return INSTANCE;
    }

    public void setCommonUrls(ExamGroupDto.CommonUrls commonUrls) {
        this.commonUrls = commonUrls;
    }

    /**
     * Returns an empty string, never null, while no CommonUrls has been set; the two getters below
     * follow the same rule.
     */
    public String getWaitAnswerVideo() {
        return commonUrls != null ? commonUrls.getWaitAnswerVideo() : "";
    }

    public String getRightAnswerVideo() {
        return commonUrls != null ? commonUrls.getRightAnswerVideo() : "";
    }

    public String getWrongAnswerVideo() {
        return commonUrls != null ? commonUrls.getWrongAnswerVideo() : "";
    }

    public void onExamInit() {
        running = true;
    }

    /**
     * stop and release have the same effect here: both only clear the running flag.
     */
    public void stop() {
        running = false;
    }

    public void release() {
        running = false;
    }
}
