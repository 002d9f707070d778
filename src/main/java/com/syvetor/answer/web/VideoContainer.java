package com.syvetor.answer.web;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/**
 * The web view that holds the quiz player, as the page's bridge (VideoWebInterface) sees it.
 */
public interface VideoContainer {
    void showGuide(boolean guide);

    void onAnswerDataLoaded(AnswerWebCallbackBean data);

    void setDisableTouchAreas(List<DisableTouchAreaBean> areas);

    void onPlayerPrepared();

    String getContainerSize();

    void onVideoInit(VideoInitBean bean);

    void enableVideo(boolean enabled);

    void activateVideo(boolean active);
}
