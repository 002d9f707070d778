package com.telmeno.core.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes a token for a request (Base64 of its UTF-8 bytes). */
public class EncodeUtils {
    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
