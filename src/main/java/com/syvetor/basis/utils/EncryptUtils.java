package com.syvetor.basis.utils;

/**
 * The app's request cipher (also named ByteCipher): each byte XORed with the key number that the caller gives.
 */
public class EncryptUtils {
    public static byte[] encrypt(byte[] data, int key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key);
        }
        return out;
    }

    public static byte[] decrypt(byte[] data, int key) {
        return encrypt(data, key);
    }
}
