package com.telmeno.core.encode;

import unnamed.AesUtil;

/**
 * The SDK's AES of a request body: AesUtil with the SDK's 16-character key. The first commit holds no such key, so
 * the key is empty and AesUtil answers "" as it does for any key that is not 16 characters long.
 */
public class AESUtils {
    private static final String KEY = "";

    public static String encrypt(String data) {
        return AesUtil.encrypt(KEY, data);
    }
}
