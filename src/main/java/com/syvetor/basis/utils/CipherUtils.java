package com.syvetor.basis.utils;

/** Byte cipher of the bridge's signed JSON: each byte XOR the key (the algorithm is a guess: its callers give only the key). */
public class CipherUtils {
    public static byte[] encrypt(byte[] data, int key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key);
        }
        return out;
    }
}
