package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class RequestFilter implements RequestGate {
    private boolean enabled;
    private List<String> allowList;
    private int percent;

    private final String key = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final int expectedType = 20001;

    // Day of month the seen set belongs to; -1 until first use.
    private int day = -1;
    private Set<String> seen = new HashSet<>();

    private void resetIfNewDay() {
        long currentTimeMillis = System.currentTimeMillis();int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (day == -1) {
            day = today;
        } else if (day != today) {
            seen.clear();
            day = today;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String normalize(String adId) {
        long currentTimeMillis = System.currentTimeMillis();String result = adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int decide(String adId, String event, String eventName, boolean sent, boolean pending) {
        long currentTimeMillis = System.currentTimeMillis();if (!enabled) {
            int result = 0;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            int result = 0;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        if (sent || pending) {
            int result = 0;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        if (TextUtils.isEmpty(eventName) || allowList == null || !allowList.contains(eventName)) {
            int result = 0;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        resetIfNewDay();
        if (seen.contains(normalize(adId))) {
            if (new Random().nextInt(100) < percent) {
                EventLogger.getInstance().d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                int result = 5;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            } else {
                EventLogger.getInstance().d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            }
        }

        int result = 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void recordResult(String pkg, String adId, String event, int type, String secret) {
        long currentTimeMillis = System.currentTimeMillis();if (!enabled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        resetIfNewDay();
        if (type == expectedType && key.equals(secret)) {
            if (seen.add(normalize(adId))) {
                EventLogger.getInstance().d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + "   " + pkg);
            }
        } else {
            if (seen.remove(normalize(adId))) {
                EventLogger.getInstance().d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + "   " + pkg + type + "  " + secret);
            }
        }long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void handleEvent(String adId, String pkg, String event) {
        long currentTimeMillis = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void configure(int percentage, List<String> eventNames) {
        long currentTimeMillis = System.currentTimeMillis();percent = percentage;
        allowList = eventNames;
        enabled = eventNames != null && eventNames.size() > 0;
        String counnt = eventNames != null ? eventNames.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        EventLogger.getInstance().d(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(percentage)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(counnt)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700649914L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
