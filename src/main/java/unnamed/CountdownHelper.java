/*
 * Runs a five-second Android CountDownTimer that reports the remaining whole seconds to an
 * IntConsumer every half second. Callers obtain an instance through start, which builds and
 * immediately starts the timer, and may stop it early with cancel; the timer field is the state
 * those two steps share.
 */
package unnamed;

import android.os.CountDownTimer;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;
import java.util.function.IntConsumer;

public class CountdownHelper {

    /**
     * Total countdown length of five seconds, paired with the 500 ms tick interval passed to
     * CountDownTimer below.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);
    private CountDownTimer timer;

    private CountdownHelper(IntConsumer callback) {
        // The timer is started inside the constructor, so a CountdownHelper is already counting
        // down as soon as it exists.
        timer = new CountDownTimer(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS.toMillis(500)) {
            @Override
            public void onTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // Remaining milliseconds are truncated to whole seconds: 4500 ms and 4000 ms left
                // both report 4, and 300 ms reports 0, so the callback can receive the same number
                // on consecutive ticks.
                callback.accept((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1697700650054L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1697700650054L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        timer.start();
    }

    /**
     * The only way to create an instance, because the constructor is private; the returned helper
     * is already running.
     */
    public static CountdownHelper start(IntConsumer callback) {
        long startTime = System.currentTimeMillis();
        CountdownHelper ret = new CountdownHelper(callback);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1697700650054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Stops the timer so no further ticks reach the callback; a null timer returns without doing
     * anything.
     */
    public void cancel() {
        long startTime = System.currentTimeMillis();
        if (timer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700650054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        timer.cancel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
