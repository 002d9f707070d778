package com.syvetor.answer.video;

import android.view.MotionEvent;

import com.syvetor.answer.bean.AnswerWebCallbackBean;

/**
 * What the quiz web view asks of the quiz player.
 */
public interface VideoPlayerController {
    void showGuide(boolean isOn);

    void onAnswerDataLoaded(AnswerWebCallbackBean answerWebData);

    void onPlayerPrepared();

    void dispatchTouch(MotionEvent event);

    void onPause();

    void onResume();

    void setAutoPlay(boolean autoPlay);

    void setAnswerEnabled(boolean isCanClick);
}
