package com.syvetor.basis.utils;

import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

/** The base library's access to the MMKV stores. */
public class MmkvManager {
    private static final MmkvManager INSTANCE = new MmkvManager();

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv(String name) {
        return MmkvUtils.getMmkv(name);
    }
}
