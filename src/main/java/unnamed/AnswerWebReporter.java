/*
 * Builds a JSON object for each player event and calls a named JavaScript function of the page
 * with it, doing nothing when the WebView is null.
 */
package unnamed;

import android.webkit.WebView;

import com.syvetor.answer.bean.ExamGroupDto;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the quiz page what the player did: a question's video started, an option was chosen.
 */
public class AnswerWebReporter {
    public static void reportQuestionPlay(WebView webView, ExamGroupDto.Exam exam, boolean hasRedPocket) {
        JSONObject json = examJson(exam);
        put(json, "hasRedPocket", hasRedPocket);
        call(webView, "onQuestionPlay", json);
    }

    public static void reportAnswer(WebView webView, ExamGroupDto.Exam exam, int answerIndex, boolean answerEnabled,
                                    boolean hasRedPocket, boolean guideShowing) {
        JSONObject json = examJson(exam);
        put(json, "answerIndex", answerIndex);
        put(json, "answerEnabled", answerEnabled);
        put(json, "hasRedPocket", hasRedPocket);
        put(json, "guideShowing", guideShowing);
        call(webView, "onAnswer", json);
    }

    /**
     * A null exam yields an object without examGroupId and url, so the page then receives only the
     * event's own flags.
     */
    private static JSONObject examJson(ExamGroupDto.Exam exam) {
        JSONObject json = new JSONObject();
        if (exam != null) {
            put(json, "examGroupId", exam.getExamGroupId());
            put(json, "url", exam.getUrl());
        }
        return json;
    }

    /**
     * A JSONException from put is rethrown as an unchecked IllegalArgumentException, so the public
     * methods need no try block.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void call(WebView webView, String function, JSONObject json) {
        if (webView != null) {
            // The object's text is written straight into the script as the call's argument, as in
            // onAnswer({"answerIndex":2,...}). The result callback is null, so the page function's
            // return value is dropped.
            webView.evaluateJavascript("javascript:" + function + "(" + json + ")", null);
        }
    }
}
