package unnamed;

import com.syvetor.answer.bean.VideoInitBean;

/**
 * Hands the page's videoInit data to the quiz player: red pocket and the count of answered questions.
 */
public class VideoInitDispatcher {
    private static final VideoInitDispatcher INSTANCE = new VideoInitDispatcher();

    private boolean redPocketOn;
    private String redPocketIconUrl;
    private int answerExamTotal;
    private int correctTotal;

    public static VideoInitDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(VideoInitBean bean) {
        redPocketOn = bean.isRedPocketOn();
        redPocketIconUrl = bean.getRedPocketIconUrl();
        answerExamTotal = 0;
        correctTotal = 0;
    }

    public void setAnswerExamTotal(int answerExamTotal) {
        this.answerExamTotal = answerExamTotal;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    /** The number of the question on screen: the next after those answered. */
    public int getCurrentQuestionNum() {
        return answerExamTotal + 1;
    }

    public boolean isRedPocketOn() {
        return redPocketOn;
    }

    public String getRedPocketIconUrl() {
        return redPocketIconUrl;
    }
}
