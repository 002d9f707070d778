// Stand-in for the Tongdun device-fingerprint SDK (not served): the callback that receives the blackbox id.
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String blackbox);
}
