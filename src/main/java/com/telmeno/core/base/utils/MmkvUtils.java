package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

/** Opens an MMKV store by id. */
public class MmkvUtils {
    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
