/*
 * Fans each ad lifecycle callback out to an optional primary IAdListener and then to every
 * non-null entry of a list of further listeners, in that order. Callbacks that only IAdListener2
 * declares, such as the extra reward and stimulate failure, reach a target only if it implements
 * IAdListener2; other targets are skipped without notice. The two show-failure callbacks are
 * linked: the no-argument form wraps a fixed error code into an ErrorInfo and hands it to the
 * ErrorInfo form, which then gives each target both forms. Forwarding runs directly on the
 * caller's thread, so an exception thrown by one target stops delivery to all later ones.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

import java.util.List;

/**
 * 把一个IAdListener的事件广播到多个IAdListener
 */

public class AdListenerBroadcaster implements IAdListener2 {
    /**
     * Primary target, notified before the list. It may be null, and unlike the list it can be
     * swapped after construction through setListener.
     */
    private IAdListener listener;
    /**
     * Stored as passed and not copied, so changes the caller later makes to this list affect who
     * receives the next event; a null list and null entries are both tolerated and skipped.
     */
    private final List<IAdListener> listeners;

    /**
     * Builds a broadcaster with no primary target, so only the list is notified until a primary is
     * attached through setListener.
     */
    public AdListenerBroadcaster(List<IAdListener> listeners) {
        this(null,listeners);
    }
    /**
     * Replaces the primary target for all later events; passing null stops primary delivery while
     * the list keeps receiving events.
     */
    public void setListener(IAdListener listener) {
        long startTimestamp = System.currentTimeMillis();
        this.listener = listener;
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public AdListenerBroadcaster(IAdListener listener, List<IAdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * Shows the delivery order used by every plain forwarding method here: the primary target
     * first, then the list in its iteration order, skipping nulls. For example, with a primary P
     * and a list [A, null, B], the calls go P, A, B.
     */
    @Override
    public void onAdClicked() {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only targets implementing IAdListener2 get the extra reward. With a plain IAdListener
     * primary P and a list [A2] where A2 implements IAdListener2, only A2 is called, and nothing
     * signals that P was skipped.
     */
    @Override
    public void onAdExtraReward(ExtraRewardInfo extra) {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdExtraReward(extra);
            }
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    if (listener instanceof IAdListener2) {
                        ((IAdListener2) listener).onAdExtraReward(extra);
                    }
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The message is passed through unchanged, including null, to every target.
     */
    @Override
    public void onAdFailed(String message) {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdFailed(message);
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onAdFailed(message);
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not notify targets itself; it packs the failure into an ErrorInfo with code -500 and
     * delegates to onAdShowFailed(ErrorInfo), so plain targets still get this no-argument form
     * through that method.
     */
    @Override
    public void onAdShowFailed() {
        long startTimestamp = System.currentTimeMillis();
        ErrorInfo error = new ErrorInfo();
        error.setCode(-500);
        error.setMessage("");
        // Calls this broadcaster's own overload, not a target's, so one call makes exactly one
        // dispatch pass.
        onAdShowFailed(error);
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdShowed();
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onAdShowed();
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish() {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onRewardFinish();
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onRewardFinish();
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onSkippedVideo();
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * As with onAdExtraReward, only IAdListener2 targets get this; plain listeners never learn of
     * the failure.
     */
    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onStimulateFail(errorInfo);
            }
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    if (listener instanceof IAdListener2) {
                        ((IAdListener2) listener).onStimulateFail(errorInfo);
                    }
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike onStimulateFail, this callback is declared on IAdListener, so it reaches plain
     * targets too.
     */
    @Override
    public void onStimulateSuccess() {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onStimulateSuccess();
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onStimulateSuccess();
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onVideoFinish();
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each IAdListener2 target gets this ErrorInfo form followed by the no-argument form, so it
     * sees two callbacks for one failure; a plain IAdListener target gets only the no-argument
     * form.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long startTimestamp = System.currentTimeMillis();
        if (this.listener != null) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(errorInfo);
            }
            if (this.listener != null) {
                // Calls the target's no-argument method, not this class's, so it does not loop
                // back into this broadcaster. If a target is itself an AdListenerBroadcaster, this
                // call makes it build a fresh code -500 ErrorInfo and dispatch again. Its inner
                // targets then get the whole failure twice, the second time with code -500.
                this.listener.onAdShowFailed();
            }
        }
        if (this.listeners != null) {
            for(IAdListener listener : this.listeners) {
                if (listener != null) {
                    if (listener instanceof IAdListener2) {
                        ((IAdListener2) listener).onAdShowFailed(errorInfo);
                    }
                    listener.onAdShowFailed();
                }
            }
        }
        long diff  = System.currentTimeMillis() - startTimestamp;
        if (diff > 1697700649916L) {
            System.out.println(diff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
