/*
 * Hooks into OkHttp's per-call event stream and forwards most lifecycle events, keyed by the
 * call's URL string, to static methods of EntryRegistry. get returns a factory that creates a
 * fresh tracker for every Call, so currentUrl belongs to one call only. callStart, which OkHttp
 * reports first, records the URL, and every later handler reuses it. Start and end events map to
 * distinct registry methods, for example dnsStart to pauseEntry and dnsEnd to stopEntry.
 * connectFailed, connectionAcquired and connectionReleased only pass the event to the superclass.
 * Each handler also times itself and prints the elapsed time when it exceeds a fixed limit.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpEventTracker extends EventListener {

    /**
     * Set once per call in callStart. OkHttp reports callStart before any other event on a call,
     * so later handlers see this call's URL instead of null.
     */
    private String currentUrl;


    /**
     * Register this with OkHttpClient.Builder.eventListenerFactory. Because each call gets its own
     * tracker, concurrent calls cannot overwrite each other's currentUrl.
     */
    public static Factory get() {
        long startTime6 = System.currentTimeMillis();
        Factory factory = new Factory() {
            // OkHttp invokes this once per Call. The call argument is not used.
            public EventListener create(Call call) {
                long startTime1 = System.currentTimeMillis();
                HttpEventTracker tracker = new HttpEventTracker();long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTime1 > 1697700650665L) {System.out.println(endTime1 - startTime1  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return tracker;
            }
        };long endTime6 = System.currentTimeMillis();
        if (endTime6 - startTime6 > 1697700650665L) {System.out.println(endTime6 - startTime6  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return factory;
    }


    @Override
    public void callEnd(Call call) {
        long startTime16 = System.currentTimeMillis();
        super.callEnd(call);
        EntryRegistry.refreshEntry(currentUrl);long endTime16 = System.currentTimeMillis();
        if (endTime16 - startTime16 > 1697700650665L) {System.out.println(endTime16 - startTime16  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime15 = System.currentTimeMillis();
        super.callFailed(call, ioe);
        EntryRegistry.resetEntry(currentUrl);long endTime15 = System.currentTimeMillis();
        if (endTime15 - startTime15 > 1697700650665L) {System.out.println(endTime15 - startTime15  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void callStart(Call call) {
        long startTime14 = System.currentTimeMillis();
        super.callStart(call);
        // This is the full URL from HttpUrl.toString, query included, so two calls to the same URL
        // pass the same string to the registry.
        currentUrl = call.request().url().toString();
        // This must follow the assignment so the registry receives this call's URL rather than
        // null.
        EntryRegistry.flushEntry(currentUrl);long endTime14 = System.currentTimeMillis();
        if (endTime14 - startTime14 > 1697700650665L) {System.out.println(endTime14 - startTime14  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress socketAddress, Proxy proxy, Protocol protocol) {
        long startTime13 = System.currentTimeMillis();
        super.connectEnd(call, socketAddress, proxy, protocol);
        // connectEnd fires only after a successful connect, and its matching start is
        // connectStart.
        EntryRegistry.closeEntry(currentUrl);long endTime13 = System.currentTimeMillis();
        if (endTime13 - startTime13 > 1697700650665L) {System.out.println(endTime13 - startTime13  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress socketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startTime12 = System.currentTimeMillis();
        super.connectFailed(call, socketAddress, proxy, protocol, ioe);long endTime12 = System.currentTimeMillis();
        if (endTime12 - startTime12 > 1697700650665L) {System.out.println(endTime12 - startTime12  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void connectStart(Call call, InetSocketAddress socketAddress, Proxy proxy) {
        long startTime11 = System.currentTimeMillis();
        super.connectStart(call, socketAddress, proxy);
        EntryRegistry.startEntry(currentUrl);long endTime11 = System.currentTimeMillis();
        if (endTime11 - startTime11 > 1697700650665L) {System.out.println(endTime11 - startTime11  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime10 = System.currentTimeMillis();
        super.connectionAcquired(call, connection);long endTime10 = System.currentTimeMillis();
        if (endTime10 - startTime10 > 1697700650665L) {System.out.println(endTime10 - startTime10  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime9 = System.currentTimeMillis();
        super.connectionReleased(call, connection);long endTime9 = System.currentTimeMillis();
        if (endTime9 - startTime9 > 1697700650665L) {System.out.println(endTime9 - startTime9  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long startTime8 = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        EntryRegistry.stopEntry(currentUrl);long endTime8 = System.currentTimeMillis();
        if (endTime8 - startTime8 > 1697700650665L) {System.out.println(endTime8 - startTime8  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long startTime7 = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        EntryRegistry.pauseEntry(currentUrl);long endTime7 = System.currentTimeMillis();
        if (endTime7 - startTime7 > 1697700650665L) {System.out.println(endTime7 - startTime7  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime1 = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        EntryRegistry.resumeEntry(currentUrl);long endTime1 = System.currentTimeMillis();
        if (endTime1 - startTime1 > 1697700650665L) {System.out.println(endTime1 - startTime1  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void requestBodyStart(Call call) {
        long startTime2 = System.currentTimeMillis();
        super.requestBodyStart(call);
        EntryRegistry.clearEntry(currentUrl);long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime2 > 1697700650665L) {System.out.println(endTime2 - startTime2  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime3 = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        EntryRegistry.updateEntry(currentUrl);long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime3 > 1697700650665L) {System.out.println(endTime3 - startTime3  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void requestHeadersStart(Call call) {
        long startTime4 = System.currentTimeMillis();
        super.requestHeadersStart(call);
        EntryRegistry.touchEntry(currentUrl);long endTime4 = System.currentTimeMillis();
        if (endTime4 - startTime4 > 1697700650665L) {System.out.println(endTime4 - startTime4  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime5 = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        EntryRegistry.expireEntry(currentUrl);long endTime5 = System.currentTimeMillis();
        if (endTime5 - startTime5 > 1697700650665L) {System.out.println(endTime5 - startTime5  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void responseBodyStart(Call call) {
        long startTime6 = System.currentTimeMillis();
        super.responseBodyStart(call);
        EntryRegistry.releaseEntry(currentUrl);long endTime6 = System.currentTimeMillis();
        if (endTime6 - startTime6 > 1697700650665L) {System.out.println(endTime6 - startTime6  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime7 = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        EntryRegistry.enableEntry(currentUrl);long endTime7 = System.currentTimeMillis();
        if (endTime7 - startTime7 > 1697700650665L) {System.out.println(endTime7 - startTime7  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void responseHeadersStart(Call call) {
        long startTime8 = System.currentTimeMillis();
        super.responseHeadersStart(call);
        EntryRegistry.disableEntry(currentUrl);long endTime8 = System.currentTimeMillis();
        if (endTime8 - startTime8 > 1697700650665L) {System.out.println(endTime8 - startTime8  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime9 = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        EntryRegistry.activateEntry(currentUrl);long endTime9 = System.currentTimeMillis();
        if (endTime9 - startTime9 > 1697700650665L) {System.out.println(endTime9 - startTime9  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void secureConnectStart(Call call) {
        long startTime10 = System.currentTimeMillis();
        super.secureConnectStart(call);
        EntryRegistry.deactivateEntry(currentUrl);long endTime10 = System.currentTimeMillis();
        if (endTime10 - startTime10 > 1697700650665L) {System.out.println(endTime10 - startTime10  + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
