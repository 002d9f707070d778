/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): default restart handler, checks again after a delay. */
package org.lzh.framework.updatepluginlib.impl;

import org.lzh.framework.updatepluginlib.util.e;

import unnamed.UpdateBuilder;
import unnamed.UpdateTask;

public class h extends UpdateTask {
    private Runnable pending;

    @Override
    public void schedule(UpdateBuilder builder, long delayMillis) {
        cancel();
        pending = builder::checkUpdate;
        e.a().postDelayed(pending, delayMillis);
    }

    @Override
    public void cancel() {
        if (pending != null) e.a().removeCallbacks(pending);
        pending = null;
    }
}
