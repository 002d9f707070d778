/*
 * Adapts a Baidu NativeResponse to the AdViewBase contract, so that title, description, icon,
 * images, brand name, logo URL and a video view are all read from the wrapped response held in
 * data. onRegisterView wraps a single view in a list and hands it to onRegisterViews, which picks
 * a container and registers the click views with the SDK. The SDK's interaction callbacks then
 * record the impression and forward show and click events through reportShow and reportClick.
 * getMediaView and getImageUrls build their result on first call and cache it in videoView and
 * clickUrls. getButtonText depends on isVideo, so both read the same action type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AdViewBase<NativeResponse> {
    /**
     * Used only when getMediaView builds the XNativeView.
     */
    private final Context context;
    /**
     * Created on the first getMediaView call that finds video data, then returned unchanged on
     * later calls.
     */
    protected XNativeView videoView;


    public BaiduNativeAd(Context context, NativeResponse data, IAdListener stateListener) {
        super(data, stateListener);
        this.context = context;
    }

    /**
     * No view is built here; the video view is created on demand by getMediaView.
     */
    @Override
    public void render() {
        long start = System.currentTimeMillis();
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
    }

    @Override
    protected void onRegisterView(@NonNull ViewGroup view, @NonNull View registerView) {
        long start = System.currentTimeMillis();
        boolean flag = false;
        // Falls back to the list variant only when the reflective lookup on AdViewBase fails
        try {
            // getDeclaredMethod throws NoSuchMethodException when AdViewBase declares no method
            // with that name taking (ViewGroup, List), which leaves flag false.
            AdViewBase.class.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}
                            , new byte[]{}), ViewGroup.class, List.class);
            flag = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!flag) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wrapping the single view lets the list-based registration below handle it.
            List<View> clickViewList = new ArrayList<View>();
            clickViewList.add(registerView);
            onRegisterViews(view, clickViewList);
        }
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void onRegisterViews(@NonNull ViewGroup view, @NonNull final List<View> clickViews) {
        long start = System.currentTimeMillis();
        // Nothing is registered when there is no response or no click view, so the SDK listener is
        // never attached in that case.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // With no container given, the first click view serves as container if it is a
            // ViewGroup, otherwise its parent does; if it has neither, view stays null.
            if (view == null) {
                View child = clickViews.get(0);
                if (child instanceof ViewGroup) {
                    view = (ViewGroup) child;
                } else if (child.getParent() != null) {
                    view = (ViewGroup) child.getParent();
                }
            }
            // view may be reassigned above, so the anonymous listener needs this final copy to
            // capture it.
            final View finalView = view;

            // The same list is passed twice, so each click view is registered for both click roles
            // the SDK accepts.
            data.registerViewForInteraction(view, clickViews, clickViews,
                    new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            long start = System.currentTimeMillis();
                            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The impression is recorded against the resolved container before the
                            // show event is reported.
                            data.recordImpression(finalView);
                            reportShow();
                            long f = System.currentTimeMillis() - start;
                            if (f > 1697700650397L){
                                System.out.println(f + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));}
                        }

                        @Override
                        public void onADExposureFailed(int reason) {
                            long start = System.currentTimeMillis();
                            long t = System.currentTimeMillis() - start;
                            if (t > 1697700650397L){
                                System.out.println(t + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));}
                        }

                        @Override
                        public void onADStatusChanged() {
                            long start = System.currentTimeMillis();
                            Logger.warn(null, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            long t = System.currentTimeMillis() - start;
                            if (t > 1697700650397L){
                                System.out.println(t + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));}
                        }

                        @Override
                        public void onAdClick() {
                            long start = System.currentTimeMillis();
                            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Only this callback reports a click; onAdUnionClick below only logs.
                            reportClick();
                            long t = System.currentTimeMillis() - start;
                            if (t > 1697700650397L){
                                System.out.println(t + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));}
                        }

                        @Override
                        public void onAdUnionClick() {
                            long start = System.currentTimeMillis();
                            Logger.warn(null, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            long t = System.currentTimeMillis() - start;
                            if (t > 1697700650397L){
                                System.out.println(t + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));}
                        }
                    });
        }
        long f = System.currentTimeMillis() - start;
        if (f > 1697700650397L){
            System.out.println(f +StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
    }


    /**
     * Returns the bundled Baidu logo mipmap resource id.
     */
    @Override
    public int getAdChoicesIconRes() {
        long start = System.currentTimeMillis();
        int s = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return s;
    }

    @Override
    public String getCallToAction() {
        long start = System.currentTimeMillis();
        // The same logo URL is logged and then returned as the call-to-action value.
        Logger.info(null, StringDecoder.decode(new byte[]{}
                ,new byte[]{}) + data.getBaiduLogoUrl());
        String str = data.getBaiduLogoUrl();
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));}
        return str;
    }

    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        // Returns null when there is no video URL or the duration is zero or negative, so callers
        // must handle a missing media view.
        if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
            Logger.info(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long t = System.currentTimeMillis() - start;
            if (t > 1697700650397L){
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));}
            return null;
        }
        // Configured and rendered only once, so later calls do not re-render the view.
        if (videoView == null) {
            videoView = new XNativeView(context);
            videoView.setShowProgress(true);
            videoView.setProgressBarColor(Color.GRAY);
            videoView.setProgressBackgroundColor(Color.BLACK);
            // Shows a 1dp progress bar, gray on a black background.
            videoView.setProgressHeightInDp(1);
            // The response is bound before render() so the view has content to draw.
            videoView.setNativeItem(data);
            videoView.render();
        }
        XNativeView s = videoView;
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
        return s;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        // Picks one of two string resources depending on isVideo, reading them through AdConfig2's
        // global context rather than the constructor's context.
        String s = (isVideo()
                ? AdConfig2.getContext().getResources().getString(R.string.baidu_ad_btn_ad_download)
                : AdConfig2.getContext().getResources().getString(R.string.baidu_ad_btn_ad_detail));
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
        return s;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String s = data.getDesc();
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
        return s;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String s = data.getIconUrl();
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
        return s;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // Built once and cached in clickUrls. A single image URL wins over the multi-picture list,
        // so an image "a" with multi-pictures [b, c] gives [a]. With neither present, an empty
        // list is cached and returned, never null.
        if (clickUrls == null) {
            clickUrls = new ArrayList<String>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                clickUrls.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                clickUrls.addAll(data.getMultiPicUrls());
            }
        }
        List<String> s = clickUrls;
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));}
        return s;
    }

    @Override
    public String getAdChoicesUrl() {
        long start = System.currentTimeMillis();
        // Returns the response's brand name.
        String s = data.getBrandName();
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
        return s;
    }

    @Override
    public String getPrivacyUrl() {
        long start = System.currentTimeMillis();
        // Built from constant inputs, so the value does not depend on the ad response.
        String s = StringDecoder.decode(new byte[]{}
                ,new byte[]{});
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
        return s;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
       String s = data.getTitle();
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));}
        return s;
    }

    @Override
    public boolean isVideo() {
        long start = System.currentTimeMillis();
        // True only when the response's action type equals 2; getButtonText chooses its label from
        // this.
        boolean s = data.getAdActionType() == 2;
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650397L){
            System.out.println(t + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));}
        return s;
    }
}
