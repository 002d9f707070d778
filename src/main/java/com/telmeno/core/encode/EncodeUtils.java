package com.telmeno.core.encode;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import unnamed.HashUtils;

/** The SDK's request encoding: a body as Base64 text, and the MD5 signature of an identity header. */
public class EncodeUtils {
    public static String sign(JSONObject json) {
        return HashUtils.md5(json.toString());
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
