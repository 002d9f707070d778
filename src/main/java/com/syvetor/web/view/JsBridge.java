package com.syvetor.web.view;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The page-to-native bridge of a QuanWebView: the page calls {@link #call} with a method name and a JSON
 * argument, and the bridge runs the @JavascriptInterface method of that name on the objects added to it.
 */
public class JsBridge {
    /** The name under which the page sees the bridge. */
    public static final String NAME = "_jsBridge";

    private final List<Object> interfaces = new ArrayList<>();

    public void addJavascriptInterface(Object object) {
        interfaces.add(object);
    }

    public List<Object> getInterfaces() {
        return interfaces;
    }

    @JavascriptInterface
    public String call(String methodName, String argument) throws JSONException {
        JSONObject json = argument == null ? null : new JSONObject(argument);
        for (Object target : interfaces) {
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(JavascriptInterface.class)
                        && method.getParameterTypes().length == 1 && method.getParameterTypes()[0] == JSONObject.class) {
                    try {
                        Object result = method.invoke(target, json);
                        return result == null ? null : result.toString();
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No bridge method " + methodName);
    }
}
