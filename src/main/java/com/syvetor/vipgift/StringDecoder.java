/*
 * Decodes byte arrays to strings with a key through one XorCipher shared by all calls.
 */
package com.syvetor.vipgift;

import unnamed.XorCipher;

/**
 * 字符串解码工具类
 */
public final class StringDecoder {
    private static final XorCipher cipher = new XorCipher();

    public static String decode(byte[] enc, byte[] key) {
        return cipher.decrypt(enc, key);
    }
}
