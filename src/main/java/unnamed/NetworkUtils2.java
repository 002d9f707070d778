/*
 * Network checks built on Android system services. isNetworkAvailable asks the connectivity
 * service for the active network and reports whether it is available, returning false whenever the
 * context, the service or the active network is missing. hasMatchingInterface, also reached
 * through getNetworkInfo, scans every network interface for either of two decoded names. Each exit
 * path prints the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.vipgift.StringDecoder;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络相关工具类
 */
public class NetworkUtils2 {

    /**
     * 默认不联网，只有明确返回可用才算可用
     */
    public static boolean isNetworkAvailable(Context context) {

        long s1_time = System.currentTimeMillis();
        if (context == null) {
            long s1_time_end=System.currentTimeMillis();
            if (s1_time_end-s1_time>1697700650686L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
        }

        // The service name is decoded at call time, and the cast assumes the returned service is a
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long s1_time_end=System.currentTimeMillis();
            if (s1_time_end-s1_time>1697700650686L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
        }

        // A null active network means there is no current connection, so false is returned, in
        // line with the default-offline rule.
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null) {
            long s1_time_end=System.currentTimeMillis();
            if (s1_time_end-s1_time>1697700650686L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
        }

        boolean res = mNetworkInfo.isAvailable();
        long s1_time_end=System.currentTimeMillis();
        if (s1_time_end-s1_time>1697700650686L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}return res;
    }

    public static boolean getNetworkInfo() {
        return hasMatchingInterface();
    }

    /**
     * 检测是否存在两个指定名称之一的网络接口
     */
    public static boolean hasMatchingInterface() {

        long s1_time = System.currentTimeMillis();
        try {
            // Collections.list copies the enumeration into a list; a null enumeration or any other
            // error lands in the catch, and the method returns false.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Returns true on the first interface whose name equals either decoded string.
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long s1_time_end=System.currentTimeMillis();
                    if (s1_time_end-s1_time>1697700650686L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}return true;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        long s1_time_end=System.currentTimeMillis();
        if (s1_time_end-s1_time>1697700650686L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
    }

}
