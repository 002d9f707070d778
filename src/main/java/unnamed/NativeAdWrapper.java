/*
 * Adapts an ad SDK NativeUnifiedADData to the AdViewBase contract. The getters map ad fields to
 * title, description, icon, images and an optional video MediaView. onRegisterViews binds the ad
 * to views inside a NativeAdContainer: it either finds one among the container's ancestors or
 * inserts a new one. An event listener turns clicks and exposures into the base class's
 * reportClick and reportShow, and sends errors to StatisticsReporter. getMediaView must run before
 * onRegisterViews for a video to be bound, because binding uses only a MediaView that already
 * exists.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.statistics.StatisticsReporter;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdWrapper extends AdViewBase<NativeUnifiedADData> {


    /**
     * Side length in pixels of the placeholder view bound when no NativeAdContainer ancestor
     * exists, converted from 15dp once when the class loads.
     */
    private static final int CLICK_AREA_SIZE = DisplayUtils.dpToPx(15.0F);
    /**
     * appId, posId and adSlot are kept only so onADError can attach them to the statistics report.
     */
    private final String appId;
    private final String posId;
    private final String adSlot;

    /**
     * May be null. The first video bind then stores a default built option here, and later binds
     * reuse it.
     */
    private VideoOption videoOption;
    /**
     * Created lazily by getMediaView. onRegisterViews binds video only when this is non-null.
     */
    private MediaView mediaView;

    /**
     * Passes a null VideoOption, so a default option is built at bind time.
     */
    public NativeAdWrapper(NativeUnifiedADData data, String appId, String posId, String adSlot, IAdListener iAdListener) {
        this(data, null, appId, posId, adSlot, iAdListener);
    }

    public NativeAdWrapper(NativeUnifiedADData data, VideoOption videoOption, String appId, String posId,
                           String adSlot, IAdListener iAdListener) {
        super(data, iAdListener);
        this.appId = appId;
        this.posId = posId;
        this.adSlot = adSlot;
        this.videoOption = videoOption;
    }

    /**
     * Starts at viewGroup's parent, not at viewGroup itself, and checks at most six ancestors
     * (count 0 to 5). For example, a group whose grandparent is a NativeAdContainer matches at
     * count 1. Returns null when none is found within that depth.
     */
    private NativeAdContainer findContainer(ViewGroup viewGroup) {
        long s = System.currentTimeMillis();
        ViewParent viewParent = viewGroup.getParent();

        // Look through up to six ancestors.
        for (int count = 0; count <= 5; ++count) {
            if (viewParent instanceof NativeAdContainer) {
                NativeAdContainer container = (NativeAdContainer) viewParent;
                long time = (System.currentTimeMillis() - s);
                if (time > 1697700650275L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return container;
            }

            // A null parent means the top of the hierarchy was reached, so the walk stops early.
            if (viewParent != null) {
                viewParent = viewParent.getParent();
            } else {
                break;
            }
        }
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void render() {
        long s = System.currentTimeMillis();
        // The render style draws the views; GDT binds them in onRegisterViews.
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the main view through onRegisterViews when the base class
     * does not declare the looked-up (ViewGroup, List) method.
     */
    @Override
    protected void onRegisterView(@NonNull ViewGroup container, @NonNull View mainView) {
        long s = System.currentTimeMillis();
        boolean mLaunchCallRegisterViews = false;
        try {
            // getDeclaredMethod searches only AdViewBase itself, not its superclasses. When the
            // lookup succeeds, this method registers nothing.
            AdViewBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            mLaunchCallRegisterViews = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (mLaunchCallRegisterViews == false) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Treats mainView as the only clickable view and routes it through the same list-based
            // binding.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(mainView);
            onRegisterViews(container, clickableViews);
        }
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long s = System.currentTimeMillis();
        if (container == null && clickableViews != null && clickableViews.size() > 0) {
            long time = (System.currentTimeMillis() - s);
            if (time > 1697700650275L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The container's context is used both for any views created here and for the SDK bind
        // call.
        Context context = container.getContext();
        NativeAdContainer nativeAdContainer = findContainer(container);
        List<View> boundViews;
        // With no ancestor container, a new NativeAdContainer is added to the group. The -1, -1
        // arguments are MATCH_PARENT for width and height. Only a small blank view inside it is
        // handed to the SDK; the caller's views are not bound directly.
        if (nativeAdContainer == null) {
            // No NativeAdContainer above: wrap the group in one and bind a small placeholder view;
            // clicks on the first given view are forwarded to it.
            nativeAdContainer = new NativeAdContainer(context);
            container.addView(nativeAdContainer, -1, -1);

            View view = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(view);
            nativeAdContainer.addView(view, CLICK_AREA_SIZE, CLICK_AREA_SIZE);
            final View clickView = view;
            // Only the first caller view is wired to the placeholder, and setOnClickListener
            // replaces any listener it already had. Other views in the list get no ad click in
            // this branch.
            clickableViews.get(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long s = System.currentTimeMillis();
                    // Clicking the bound placeholder lets the SDK register the click on a view it
                    // owns. trackViewOnClick records the click for auto-tracking, since this
                    // listener is set manually.
                    clickView.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        } else {
            // An existing container means the caller's views can be bound as given.
            boundViews = clickableViews;
        }

        // The logged count is the caller's list size. In the placeholder branch this differs from
        // the single view that is actually bound.
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickableViews.size());
        ((NativeUnifiedADData) data).bindAdToView(context, nativeAdContainer, null, boundViews);
        ((NativeUnifiedADData) data).setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long s = System.currentTimeMillis();
                // Clicks reported by the SDK are the ones counted through the base class.
                NativeAdWrapper.this.reportClick();
                long time = (System.currentTimeMillis() - s);
                if (time > 1697700650275L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long s = System.currentTimeMillis();
                // The message joins the error code, a separator and the error text. The report
                // passes 1 as its first argument, along with the stored ids.
                String message = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                StatisticsReporter.getInstance(AdConfig2.getApplication()).report(1, appId, posId, adSlot, message);
                long time = (System.currentTimeMillis() - s);
                if (time > 1697700650275L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long s = System.currentTimeMillis();
                // The SDK's exposure event is what counts as a show.
                NativeAdWrapper.this.reportShow();
                long time = (System.currentTimeMillis() - s);
                if (time > 1697700650275L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                // Status changes are ignored.
                long s = System.currentTimeMillis();
                long time = (System.currentTimeMillis() - s);
                if (time > 1697700650275L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Video is bound only when getMediaView already created the view. If getMediaView is first
        // called after this, the new MediaView stays unbound.
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            ((NativeUnifiedADData) data).bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                // Playback callbacks do only local timing. No video event reaches the listener or
                // the statistics.
                @Override
                public void onVideoClicked() {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoInit() {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long s = System.currentTimeMillis();
                    long time = (System.currentTimeMillis() - s);
                    if (time > 1697700650275L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns 0, so no ad-choices icon resource is supplied.
     */
    @Override
    public int getAdChoicesIconRes() {
        long s = System.currentTimeMillis();
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public View getMediaView() {
        long s = System.currentTimeMillis();
        // A MediaView is created only for ad pattern type 2, using the application context. The
        // same instance is returned on later calls, and other types get null.
        if (data.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(AdConfig2.getApplication());
            }
            long time = (System.currentTimeMillis() - s);
            if (time > 1697700650275L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        }
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getButtonText() {
        long s = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public String getDescription() {
        long s = System.currentTimeMillis();
        String desc = data.getDesc();
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        long s = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long s = System.currentTimeMillis();
        // Caches the result in the inherited clickUrls field on the first call. Later calls return
        // the same list, even if the ad data changes. For example, an image list of three URLs
        // gives those three, while a null or empty list gives a single entry holding getImgUrl(),
        // which may itself be null.
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            List<String> imgList = ((NativeUnifiedADData) data).getImgList();
            if (imgList == null || imgList.isEmpty()) {
                clickUrls.add(data.getImgUrl());
            } else {
                clickUrls.addAll(imgList);
            }
        }
        List<String> list = clickUrls;
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getAdChoicesUrl() {
        long s = System.currentTimeMillis();
        String title = data.getTitle();
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getPrivacyUrl() {
        long s = System.currentTimeMillis();
        String privacyUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return privacyUrl;
    }

    @Override
    public String getTitle() {
        long s = System.currentTimeMillis();
        // The app name from getAppMiitInfo is preferred when that object exists and the name is
        // non-empty. Otherwise the ad title is returned.
        if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
            String appName = data.getAppMiitInfo().getAppName();
            long time = (System.currentTimeMillis() - s);
            if (time > 1697700650275L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
        String title = data.getTitle();
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideo() {
        long s = System.currentTimeMillis();
        // The result is the ad's isAppAd flag.
        boolean appAd = data.isAppAd();
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650275L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }
}
