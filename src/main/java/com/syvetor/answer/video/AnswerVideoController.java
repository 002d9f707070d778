package com.syvetor.answer.video;

/**
 * The quiz player's side of {@link VideoPlayerController}.
 */
public interface AnswerVideoController extends VideoPlayerController {
}
