/*
 * Hosts a web page and lays a native video player over it once the page has loaded and video init
 * data has arrived through onVideoInit, in either order. onVideoInit and onPageLoaded hand the
 * init bean to each other through pendingInitBean and pageLoaded, inside synchronized(pageLock).
 * createVideoView then builds an AnswerVideoView inside the container_fl layout. In
 * dispatchTouchEvent, checkDisableArea decides for each gesture whether the video controller also
 * gets the touch, leaving out rectangles set through setDisableTouchAreas. Lifecycle and answer
 * callbacks go on to the controller when it exists.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.VideoPlayerController
import com.syvetor.basis.utils.DensityUtils
import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import com.syvetor.web.WebConfig
import com.syvetor.web.view.QuanWebView
import org.json.JSONObject
import unnamed.AnswerSessionHub
import unnamed.VideoInitDispatcher
import unnamed.VideoPreloadManager
import java.util.concurrent.atomic.AtomicBoolean

class VideoQuanWebView : QuanWebView , VideoContainer{
    /**
     * Null until createVideoView runs, so every forwarding call made before then does nothing.
     */
    private var videoController: VideoPlayerController? = null

    /**
     * checkDisableArea only sets interceptTouch while this is true; createVideoView and
     * setVideoEnabled set it.
     */
    private var videoEnabled = false
    private var disableTouchAreas: List<DisableTouchAreaBean> = ArrayList()
    /**
     * setDisableTouchAreas raises this flag and the next checkDisableArea clears it. So the MOVE
     * branch of dispatchTouchEvent runs only for the first MOVE after new areas arrive with no
     * DOWN in between.
     */
    private var disableAreasSet = false
    //拦截 item滑动
    private var interceptTouch = false

    private var containerLayout: FrameLayout? = null
    /**
     * Holds init data that arrived before the page finished loading. Only the latest such bean is
     * kept, and onPageLoaded uses it up.
     */
    private var pendingInitBean: VideoInitBean? = null
    /**
     * This flag is read and written only together with pendingInitBean under pageLock, so a bean
     * is either created at once or parked for onPageLoaded.
     */
    private val pageLoaded = AtomicBoolean(false)
    private val pageLock = Any()
    private var parentFragment: Fragment? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun showGuide(guide: Boolean) {
        videoController?.showGuide(guide)
    }

    override fun onAnswerDataLoaded(data: AnswerWebCallbackBean?) {
        videoController?.onAnswerDataLoaded(data)
    }

    override fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
        disableTouchAreas = areas
        disableAreasSet = true
    }

    override fun onPlayerPrepared() {
        videoController?.onPlayerPrepared()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY

        // 先检查是否是DOWN事件，检测是否在禁用区域
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Each DOWN works out interceptTouch again for the new gesture from the current areas
            // and video state.
            checkDisableArea(x, y)
        }

        // 只有已设置禁用区域时才处理MOVE事件
        if (disableAreasSet && event.action == MotionEvent.ACTION_MOVE) {
            checkDisableArea(x, y) // 在MOVE中也检查区域
            // 如果没有拦截，发送CANCEL给视频View
            if (!interceptTouch) {
                val cancelEvent = MotionEvent.obtain(
                    event.downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    x,
                    y,
                    0
                )
                LogUtils.e(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // At this point the point lies in a disabled area or video is off, so the
                // controller is told to cancel the gesture in progress.
                videoController?.dispatchTouch(cancelEvent)
            }
        }

        // 如果需要拦截，传递事件给视频View
        if (videoController != null && interceptTouch) {
            // The controller gets the same event object that super gets, so both the WebView and
            // the video see touches that are intercepted.
            videoController?.dispatchTouch(event)
        }
        // The WebView always gets the event, whatever the interception, and the return value comes
        // only from super.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Sets interceptTouch from scratch. It is false when there is no controller or video is
     * disabled, and otherwise true unless the raw point lies strictly inside a disabled rectangle.
     */
    private fun checkDisableArea(x: Float, y: Float) {
        // 如果是新的触摸序列，重置禁用区域标志
        if (disableAreasSet) {
            disableAreasSet = false
        }

        // 检查是否在禁用区域内
        interceptTouch = false

        // 视频控制器为空或禁用视频时，直接返回
        if (videoController == null || !videoEnabled) {
            return
        }

        // 默认拦截所有触摸事件给视频，除非在禁用区域内
        interceptTouch = true

        // 检查是否点击在禁用区域内
        for (area in disableTouchAreas) {
            // 转换dp到像素
            val areaLeft = DensityUtils.dpToPx(area.x).toFloat()
            // Width and height are added to the converted left and top edges. If dpToPx gives 20
            // for x and 200 for w, the area spans 20 to 220 px.
            val areaRight = areaLeft + DensityUtils.dpToPx(area.w)
            val areaTop = DensityUtils.dpToPx(area.y).toFloat()
            val areaBottom = areaTop + DensityUtils.dpToPx(area.h)

            // The comparisons are strict, so edges count as outside. In the example above, an x of
            // 20 or 220 still sends the touch to the video.
            if (x > areaLeft && x < areaRight && y > areaTop && y < areaBottom) {
                interceptTouch = false
                // 不需要再检查了
                break
            }
        }
    }


    fun setParentFragment(parentFragment: Fragment?) {
        this.parentFragment = parentFragment
    }

    override fun setupWebView(quanWebConfig: WebConfig) {
        super.setupWebView(quanWebConfig)
        // Registered after the base setup, so page script reaches this view through
        // VideoWebInterface.
        jsBridge.addJavascriptInterface(VideoWebInterface(this))
    }


    override fun onPause() {
        super.onPause()
        videoController?.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoController?.onResume()
    }

    override fun release() {
        super.release()
    }

    override fun onPageLoaded() {
        // containerLayout must be set before createVideoView below, because that method adds the
        // player to it.
        containerLayout = findViewById(R.id.container_fl)
        containerLayout?.visibility = VISIBLE
        super.onPageLoaded()
        synchronized(pageLock) {
            // 标记页面已加载完成
            pageLoaded.set(true)
            // 创建视频View
            if (pendingInitBean != null) {
                val bean = pendingInitBean
                val webView = getWebView()
                // The !! holds because the null check and this read both happen under pageLock.
                createVideoView(bean!!, webView)
                pendingInitBean = null
            }
        }
    }

    private fun createVideoView(bean: VideoInitBean, webView: WebView) {
        val context = context

        // Replaces the controller reference, and the new player gets the page's WebView and the
        // init bean.
        videoController = AnswerVideoView(context, webView, bean)
        val height = bean.height
        // -1 is MATCH_PARENT, so a height of 0 or less fills the container. A height of 300
        // becomes dpToPx(300) pixels.
        var containerHeight = -1
        if (height > 0) {
            containerHeight = DensityUtils.dpToPx(height)
        }
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            containerHeight
        )
        containerLayout?.addView(videoController as View, (layoutParams))
        // Turning video on here lets the next area check start sending touches to the player.
        videoEnabled = true
    }

    /**
     * Returns rootContainer's height and then width, in dp, as a JSON object. Each is 0 when its
     * pixel size is not positive, for example before layout. The result is an empty string when
     * rootContainer is null or building the JSON throws.
     */
    override fun getContainerSize(): String {
        return if (rootContainer != null) {
            val height = rootContainer.height
            val width = rootContainer.width
            try {
                JSONObject().apply {
                    put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (height > 0) DensityUtils.pxToDp(
                            height
                        ) else 0
                    )
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),if (width > 0) DensityUtils.pxToDp(
                        width
                    ) else 0)
                }.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
    }


    override fun onVideoInit(bean: VideoInitBean?) {
        // Logs the bean as formatted JSON, or a decoded fixed string when it is null, before the
        // null check returns.
        LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf())+if (bean== null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else  JsonUtils.formatJson(JSON.toJSONString(bean)))
        if (bean == null) return

        // These side effects run before the video view is created or parked: the bean is
        // dispatched, its common URLs are stored and its exam group is reported.
        VideoInitDispatcher.getInstance().dispatch(bean)
        bean.examGroupInfo?.commonUrls?.let {
            AnswerSessionHub.getInstance().setCommonUrls(it)
        }

        reportExamGroup(bean)

        synchronized(pageLock) {
            // 只有当页面已加载完成时才立即创建视频View
            if (pageLoaded.get() && getWebView() != null) {
                val webView = getWebView()
                createVideoView(bean, webView)
            } else {
                // 否则，等待页面加载完成
                pendingInitBean = bean
            }
        }
    }

    /**
     * Besides autoplay, this controls whether checkDisableArea sends touches on, starting from the
     * next check.
     */
    fun setVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
        videoController?.setAutoPlay(enabled)
    }

    fun setVideoActive(active: Boolean) {
        videoController?.setAnswerEnabled(active)
    }

    /**
     * enableVideo and activateVideo are the VideoContainer entry points and only pass the call on.
     */
    override fun enableVideo(enabled: Boolean) {
        setVideoEnabled(enabled)
    }

    override fun activateVideo(active: Boolean) {
        setVideoActive(active)
    }

    /**
     * Preloads only the first exam's URL, paired with its examGroupId or 0 when that is null, and
     * skips a null or empty URL. AnswerSessionHub is stopped and released in every case, after
     * onVideoInit has already given it the common URLs.
     */
    private fun reportExamGroup(bean: VideoInitBean) {
        // 分发视频列表URL到预加载管理器
        if (bean.examGroupInfo != null && bean.examGroupInfo.exams != null && bean.examGroupInfo.exams.size > 0) {
            val url = bean.examGroupInfo.exams[0]?.url?:""
            val nextExamGroupId = bean.examGroupInfo.exams[0]?.examGroupId?: 0
            if (url.isNotEmpty()) {
                VideoPreloadManager.getInstance().preload(url, nextExamGroupId)
            }
        }
        AnswerSessionHub.getInstance().stop()
        AnswerSessionHub.getInstance().release()
    }
}
