package com.syvetor.web;

/**
 * How a web page of the web module is set up: the page to load.
 */
public class WebConfig {
    /** The fragment argument that holds the page's url. */
    public static final String KEY_URL = "url";

    public final String url;

    public WebConfig(String url) {
        this.url = url;
    }
}
