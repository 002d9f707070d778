package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

/** The MMKV store of a name (MMKV is initialised at the app's start). */
public class MmkvUtils {
    public static MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }
}
