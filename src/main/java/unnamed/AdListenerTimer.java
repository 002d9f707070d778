/*
 * Implements the ad listener callbacks from IAdListener2 without reacting to any of the ad events
 * themselves. Every callback runs the same self-contained check: it reads the wall clock twice,
 * takes the difference as elapsed milliseconds and prints that value with a decoded suffix only
 * when it exceeds a fixed threshold. No callback reads its arguments, and the class keeps no
 * fields, so callbacks can arrive in any order, any number of times, on any thread.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

public class AdListenerTimer implements IAdListener2 {


    @Override
    public void onAdClicked() {
        // Both clock reads happen back to back, so the gap is normally a few milliseconds, far
        // below the threshold; the print runs only if the wall clock jumps forward by more than
        // that amount between the reads.
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdShowed() {
        // Same timing check as onAdClicked; nothing else happens when the ad is shown.
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String errorInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public void onRewardFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public void onAdExtraReward(com.telmeno.core.adcore.core.bean.ExtraRewardInfo adMetaInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onSkippedVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1697700649916L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
