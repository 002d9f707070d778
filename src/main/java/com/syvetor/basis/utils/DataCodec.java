package com.syvetor.basis.utils;

/** Decodes what the app server sends encoded: the app's byte cipher (EncryptUtils) with the key that RequestHelper uses. */
public class DataCodec {
    public static byte[] decode(byte[] data) {
        return EncryptUtils.decrypt(data, 3);
    }
}
