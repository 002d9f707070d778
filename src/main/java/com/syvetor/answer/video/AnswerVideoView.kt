/*
 * Drives a quiz video screen: a player, a cover image and a two-option answer overlay stacked in a
 * FrameLayout, fed exams from a queue. Each exam plays a question video, then loops a wait video
 * until an option is clicked, then plays a right or wrong feedback video. Moving to the next exam
 * needs two things: the feedback video must end, and answer data must arrive through
 * onAnswerDataLoaded. The flags videoEnded and dataReady, checked under lock, let whichever comes
 * second call lifecycleHandler. RxJava timers show a finger hint after 30 seconds and replay the
 * question after 60 seconds of waiting, while AnswerWebReporter reports question plays and answers
 * to the WebView.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto.Exam
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import com.syvetor.basis.utils.IdProvider
import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AnswerSessionHub
import unnamed.AnswerWebReporter
import unnamed.VideoInitDispatcher
import unnamed.VideoPreloadManager

import xyz.doikki.videoplayer.player.AndroidMediaPlayer
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.MyVideoView
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * 答题视频控制中心
 */
class AnswerVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AnswerVideoController, View.OnClickListener,
    MyVideoView.b, MyVideoView.a {
    /**
     * Passed to AnswerWebReporter with every report; cleared in onDetachedFromWindow, so any
     * report made after that receives null.
     */
    private var webView: WebView? = null

    private var videoView: MyVideoView<AndroidMediaPlayer>? = null

    /**
     * Shown whenever a new URL is loaded and hidden once the player reports playback state 3, so
     * it covers the player while a video loads.
     */
    private var coverView: ImageView? = null

    /**
     * Values stored in currentState; onPlayCompleted acts only on the first four, and any other
     * value, including the initial 0, makes a completion do nothing.
     */
    companion object {
        const val STATE_QUESTION = 1           // 播放问题
        const val STATE_ANSWER_WAIT = 2        // 等待作答
        const val STATE_ANSWER_PLAY = 3        // 播放正确回答
        const val STATE_ANSWER_END = 4         // 播放错误回答
        const val STATE_PLAY_DONE = 5
        const val STATE_ERROR = 6
    }

    private var currentState = 0
    /**
     * Holds exams not yet reached; it is filled by initExam and onAnswerDataLoaded and drained by
     * initExam and lifecycleHandler.
     */
    private val pendingExams = LinkedBlockingQueue<Exam>()
    private var previousExam: Exam? = null
    private var currentExam: Exam? = null
    /**
     * Kept apart from the queue so its video can be preloaded while the current exam plays.
     */
    private var nextExam: Exam? = null

    private var autoPlayEnabled = true                           // 自动播放
    /**
     * Together with dataReady this forms a two-part condition: both must be true before
     * lifecycleHandler moves on, and lifecycleHandler clears both.
     */
    private var videoEnded = AtomicBoolean(false)    // 当前视频播放完成
    private var dataReady = AtomicBoolean(false)     // 当前题目网络数据已返回
    /**
     * Makes setting one flag and reading the other a single step, so when the feedback video ends
     * and data arrives at nearly the same moment, the side that runs second sees both flags set.
     */
    private val lock = Object()

    private var selectionLayout: View? = null
    /**
     * Each lazy lookup reads selectionLayout on first access and caches the result, so none of
     * these may be touched before inflateSelectionLayout, or a null would be cached for good.
     */
    private val questionContainer by lazy { selectionLayout?.findViewById<View>(R.id.question_container) }
    private val questionNumView by lazy { selectionLayout?.findViewById<CustomStrokeTextView>(R.id.question_num_stv) }
    private val questionContentView by lazy { selectionLayout?.findViewById<CustomStrokeTextView>(R.id.question_content_stv) }
    private val selection1View by lazy { selectionLayout?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv) }
    private val selection2View by lazy { selectionLayout?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv) }
    private val selection1RedPocketIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv) }
    private val selection2RedPocketIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv) }
    private val selection1FingerLightIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }
    private val selection1FingerIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_1_finger_iv) }
    private val selection2FingerLightIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }
    private val selection2FingerIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_2_finger_iv) }

    // 控制参数
    private var isAnswerEnabled = true  // 是否可以点击答案选项
    private var answerTimeoutObservable: Observable<Long>? = null // 答题超时Observable
    private var answerTimeoutDisposable: Disposable? = null // 答题超时Disposable
    private var hintTimeoutObservable: Observable<Long>? = null // 手势提示Observable
    private var hintTimeoutDisposable: Disposable? = null // 手势提示Disposable
    private var redPocketDrawable: Drawable? = null
    private var hasRedPocket = false
    /**
     * Set the moment an option is clicked and blocks further clicks and hints; reset by
     * lifecycleHandler, or right away when the click is only reported because answering is
     * disabled.
     */
    private var isAnswerDone = false // 当前题目是否已答题
    private var isPaused = false
    private var slideAnimation: Animation? = null
    private var fingerAnimatorSet: AnimatorSet? = null
    private var lightAnimatorSet: AnimatorSet? = null
    /**
     * Set only after feedback playback has started; setAutoPlay uses it to tell an answered exam,
     * which should advance, from an unanswered one, which should replay.
     */
    private var answered = AtomicBoolean(false)  // 当前题目是否已经回答

    /**
     * Sent with each answer report; true from startGuideAnimation until stopGuideAnimation.
     */
    private var isGuideShowing = false  // 当前是否正在显示引导动画

    /**
     * Order matters: the selection layout must be inflated before initExam, because bindExam reads
     * the lazy option views. initExam binds the first exam but starts no playback.
     */
    constructor(context: Context, webView: WebView, videoInitBean: VideoInitBean) : this(context) {
        this.webView = webView
        setupPlayer()
        inflateSelectionLayout()
        // 初始化题目数据
        initExam(videoInitBean)
    }

    /**
     * Sets the global VideoViewManager config before the MyVideoView is constructed, choosing the
     * AndroidMediaPlayer factory and texture rendering. Children are added in the order player,
     * cover, then selection layout, so each one draws above the one before.
     */
    private fun setupPlayer() {
        // 初始化播放器
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(IdProvider.get())
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .build()
        )

        videoView = MyVideoView<AndroidMediaPlayer>(context)
        videoView?.apply {
            l(6)
            R(false)
            k(this@AnswerVideoView)
            S(this@AnswerVideoView)
            // -1 is MATCH_PARENT for both width and height.
            var lp = FrameLayout.LayoutParams(-1, -1)
            this@AnswerVideoView.addView(this, lp)
        }

        // 候场封面图
        coverView = ImageView(context)
        coverView?.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.gz_answer_defult_video_cover)

            val lp = FrameLayout.LayoutParams(-1, -1)
            // Inside apply, ImageView has no addView, so this call resolves to the enclosing
            // FrameLayout and adds the cover above the player.
            addView(this, lp)
        }
    }

    /**
     * 显示提示引导
     */
    override fun showGuide(isOn: Boolean) {
        // No hint is shown while clicks are disabled or after the current exam has been answered.
        if (!isAnswerEnabled || isAnswerDone) {
            LogUtils.info(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        // A hint that is already running is left alone rather than restarted, so repeated calls do
        // not reset the animation.
        if (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true) {
            LogUtils.info(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        if (isOn) {
            currentExam?.let { exam ->
                if(exam?.answers.isNullOrEmpty()) return
                // 根据正确答案所在的选项，选择提示位置
                val selectedAnswer = (selection1View?.text ?: "").toString()

                // The hint goes to the on-screen option that holds the right answer: index 0 if
                // selection1 shows its text, otherwise 1. Example: answers are [A right, B] and
                // bindExam picked randomIndex 1, so selection1 shows B; B differs from A, so the
                // hint goes to index 1. If no answer is flagged right, the index stays 0.
                var selectIndex = 0
                for (answer in exam.answers) {
                    if(answer.isRightAnswerBoolean) {
                        selectIndex = if(selectedAnswer == answer.optionContent) 0 else 1
                        break
                    }
                }
                startGuideAnimation(selectIndex)
            }

        } else {
            stopGuideAnimation()
        }

    }

    /**
     * 设置是否可以点击答案选项
     * @param isCanClick
     */
    override fun setAnswerEnabled(isCanClick: Boolean) {
        isAnswerEnabled = isCanClick
    }

    /**
     * Calls FrameLayout's dispatchTouchEvent directly, so an event from the caller goes through
     * this view's normal dispatch to its children.
     */
    override fun dispatchTouch(event: MotionEvent) {
        super.dispatchTouchEvent(event)
    }

    /**
     *  设置是否自动播放视频
     */
    override fun setAutoPlay(autoPlay: Boolean) {
        // Turning auto play on for an exam that is already answered does not replay it: it
        // advances now if the data is already in, otherwise the videoEnded/dataReady handshake
        // advances it later. For an unanswered exam the question video restarts through
        // playCurrentQuestion.
        autoPlayEnabled = autoPlay
        if (autoPlay) {
            if (answered.get()) {
                // 网络数据已到，提前切换
                synchronized(lock) {
                    if (dataReady.get()) {
                        lifecycleHandler()
                    }
                }
                return
            }
            playCurrentQuestion()
        } else {
            pauseAll()
        }
    }

    /**
     * isPaused is also checked in onPlayStateChanged, so a video that starts playing while paused
     * is paused again.
     */
    override fun onPause() {
        isPaused = true
        pauseAll()
    }

    /**
     * resumeAll calls M() only when auto play is on, so with auto play off the player stays paused
     * after resume.
     */
    override fun onResume() {
        isPaused = false
        resumeAll()
    }

    /**
     *  网络数据准备好
     */
    override fun onAnswerDataLoaded(answerWebData: AnswerWebCallbackBean?) {
        // A null payload is ignored entirely, so dataReady stays false and the current exam cannot
        // advance through this path.
        answerWebData?.let {
            VideoInitDispatcher.getInstance().setAnswerExamTotal(answerWebData.answerExamTotal)
            VideoInitDispatcher.getInstance().setCorrectTotal(answerWebData.correctTotal)
            answerWebData?.exams?.let { list ->
                for (exam in list) {
                    // offer on an unbounded LinkedBlockingQueue always succeeds; null entries are
                    // skipped.
                    exam?.let { pendingExams.offer(it) }
                }
            }
            LogUtils.info(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (answerWebData.exams?.let {
                    JsonUtils.formatJson(JSON.toJSONString(it))
                } ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            // dataReady is set even when the exam list is null or empty; lifecycleHandler then
            // works with nextExam and whatever is already queued.
            synchronized(lock) {
                // 标记当前题目数据返回
                dataReady.set(true)
                // 检查当前视频是否播放完成
                if (videoEnded.get()) {
                    lifecycleHandler()
                }
            }
        }

    }

    /**
     * Only the answer timeout is cancelled here; the hint timer keeps running.
     */
    private fun pauseAll() {
        cancelAnswerTimeout()
        videoView?.pause()
    }

    private fun resumeAll() {
        if (autoPlayEnabled) {
            videoView?.M()
        }
    }

    private fun onPlayCompleted() {
        // When the question ends, the wait loop starts along with its 60 second timeout. When a
        // wait video ends it simply plays again and that timeout keeps running. When a feedback
        // video ends, videoEnded is set and the exam advances only if dataReady is already set.
        when (currentState) {
            STATE_QUESTION -> {
                // 播放问题，开始等待答案引导
                playVideo(AnswerSessionHub.getInstance().getWaitAnswerVideo(), STATE_ANSWER_WAIT)
                startAnswerTimeout()
            }

            STATE_ANSWER_WAIT -> {
                // 等待答案时，继续播放等待引导
                playVideo(AnswerSessionHub.getInstance().getWaitAnswerVideo(), STATE_ANSWER_WAIT)
            }

            STATE_ANSWER_PLAY, STATE_ANSWER_END -> {
                // 答案反馈视频播放完成
                synchronized(lock) {
                    videoEnded.set(true)
                    if (dataReady.get()) {
                        lifecycleHandler()
                    }

                }
            }
        }

    }

    private fun hideCover() {
        coverView?.visibility = View.GONE
    }

    private fun showCover() {
        coverView?.visibility = View.VISIBLE
    }

    /**
     * currentState is set before loading, so the next completion callback is read as belonging to
     * this video. Question URLs and all other URLs are resolved through different
     * VideoPreloadManager calls.
     */
    private fun playVideo(videoUrl: String, state: Int, exam: Exam? = null) {
        // The check uses the raw URL, not the resolved one. On a match the player gets no new URL
        // and the cover stays hidden; the looping wait video takes this path.
        val isSameVideo = videoView?.z() == videoUrl
        currentState = state
        val finalUrl = if (state == STATE_QUESTION) {
            VideoPreloadManager.getInstance().getQuestionPlayUrl(videoUrl)
        } else {
            VideoPreloadManager.getInstance().getPlayUrl(videoUrl)
        }
        if (isSameVideo) {
            videoView?.k0()
        } else {
            showCover()
            // The cover goes up before the new source is set and comes down when the player
            // reports state 3.
            videoView?.m0(finalUrl, videoUrl)
        }
        // Every question play, including replays after the answer timeout, is reported again and
        // restarts the 30 second hint timer.
        if (state == STATE_QUESTION) {
            AnswerWebReporter.reportQuestionPlay(webView, exam, hasRedPocket)
            startHintTimeout()
        }
        LogUtils.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalUrl
        )
    }

    override fun onPlaybackProgress(position: Int) {
    }

    override fun onPlayStateChanged(playState: Int) {
        // Only playback states 3 and 5 are acted on; all other states are ignored.
        when (playState) {
            // 开始播放
            3 -> {
                // Playback that starts while isPaused is set is stopped again, and the cover stays
                // up.
                if (isPaused) {
                    pauseAll()
                } else {
                    hideCover()
                }

            }
            // 播放完成
            5 -> {
                onPlayCompleted()
            }

        }
    }

    override fun onPlayerError() {
    }

    override fun onPlayerPrepared() {
    }

    /**
     * Both option views share this listener and are told apart by id. The text shown on the view
     * is passed on because options are placed in random order.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selection_1_stv -> {
                onAnswerSelectionClicked(0, (selection1View?.text ?: "").toString())
            }
            R.id.selection_2_stv -> {
                onAnswerSelectionClicked(1, (selection2View?.text ?: "").toString())
            }
        }
    }

    /**
     * 答题选项被点击
     * @param answerIndex 点击选项下标
     * @param answerText 答案文字
     */
    private fun onAnswerSelectionClicked(answerIndex: Int, answerText: String) {
        // Guards against double taps: isAnswerDone is set before any video or report, so a second
        // tap during feedback is ignored.
        if (isAnswerDone) {
            LogUtils.e(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        val exam = currentExam ?: return
        if (exam?.answers.isNullOrEmpty()) return
        // 设置当前题目已回答，不可点击答案选项
        isAnswerDone = true
        var correctAnswerText = ""
        var userAnswerSelectIndex = 0
        // Finds the clicked option by its text, and the text of the right answer.
        // userAnswerSelectIndex is the position in exam.answers, not on screen: if selection1
        // shows answers[1], a tap on it gives answerIndex 0 but reports index 1. If no text
        // matches, it stays 0.
        exam.answers?.forEachIndexed { index, option ->
            if (option?.optionContent == answerText) {
                userAnswerSelectIndex = index
            }
            if (option.isRightAnswerBoolean) {
                correctAnswerText = option.optionContent
            }
        }
        // 不可作答时只上报选择结果
        if (!isAnswerEnabled) {
            // With clicks disabled the choice is still reported, with false as the fourth
            // argument, and isAnswerDone is cleared so another tap is accepted; no feedback or
            // video follows.
            AnswerWebReporter.reportAnswer(
                webView,
                exam,
                userAnswerSelectIndex,
                false,
                hasRedPocket,
                isGuideShowing
            )
            LogUtils.e(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            isAnswerDone = false
            return
        }
        // Right or wrong is decided by text, so if two options share the right answer's text, both
        // count as right.
        val isRightAnswer = correctAnswerText == answerText
        if (answerIndex == 0) {
            selection1View?.onAnswerClick(isRightAnswer)
        } else {
            selection2View?.onAnswerClick(isRightAnswer)
        }

        if (isRightAnswer) {
            playVideo(AnswerSessionHub.getInstance().getRightAnswerVideo(), STATE_ANSWER_PLAY)
        } else {
            playVideo(AnswerSessionHub.getInstance().getWrongAnswerVideo(), STATE_ANSWER_END)
        }
        // isGuideShowing is read before stopGuideAnimation below clears it, so the report says
        // whether the hint was on at the time of the tap.
        AnswerWebReporter.reportAnswer(
            webView,
            currentExam,
            userAnswerSelectIndex,
            true,
            hasRedPocket,
            isGuideShowing
        )
        // The exam is marked answered only after feedback starts, for setAutoPlay. The answer
        // timeout is cancelled so the question does not replay over the feedback video.
        answered.set(true)
        cancelAnswerTimeout()
        // 取消显示手势动画
        stopGuideAnimation()
    }

    /**
     * K() is called on detach and the WebView reference is dropped.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoView?.K()
        webView = null
    }

    /**
     * Inflated with attachToRoot false and then added with MATCH_PARENT params, so it sits above
     * the player and the cover; both option clicks go to onClick.
     */
    private fun inflateSelectionLayout() {
        selectionLayout =
            LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
        addView(
            selectionLayout,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * The incoming list replaces the queue only when it is non-empty; otherwise whatever is queued
     * stays. Example: exams [E1, E2, E3] give currentExam E1, nextExam E2 (preloaded), and leave
     * E3 queued. A single exam leaves nextExam null.
     */
    private fun initExam(dto: VideoInitBean) {
        dto.examGroupInfo?.let {
            if (!it.exams.isNullOrEmpty()) {
                pendingExams.clear()
                pendingExams.addAll(it.exams)
            }
        }

        // 取出第一题
        pendingExams.poll()?.let {
            currentExam = it
        }
        pendingExams.poll()?.let {
            nextExam = it
            if (!nextExam?.handleVideoUrl.isNullOrEmpty()) {
                VideoPreloadManager.getInstance()
                    .preload(nextExam?.handleVideoUrl, nextExam?.videoInitUrl)
            }
        }

        AnswerSessionHub.getInstance().onExamInit()

        currentExam?.let { bindExam(it) }
    }

    /**
     * 答案、题目信息渲染数据到视图
     */
    private fun bindExam(exam: Exam) {
        // The question number comes from VideoInitDispatcher, not from the exam.
        questionNumView?.text = VideoInitDispatcher.getInstance().getCurrentQuestionNum().toString()
        questionContentView?.text = exam?.subjectBody ?: ""
        var isLeftCorrect = true
        // Only the first two answers are shown, in random order: randomIndex picks which one goes
        // on the left, and isLeftCorrect records whether that one is right. With fewer than two
        // answers the option texts are not changed and isLeftCorrect stays true.
        if(exam.answers.isNullOrEmpty() == false && exam.answers?.size ?: 0 >= 2) {
            val randomIndex = (0 until 2).random()
            selection1View?.text = exam?.answers?.get(randomIndex)?.optionContent

            selection2View?.text = exam?.answers?.get(if(randomIndex == 0) 1 else 0)?.optionContent
            isLeftCorrect = exam?.answers?.get(randomIndex)?.isRightAnswerBoolean == true
        }

        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()

        // 加红包
        val isRedPocketOn = VideoInitDispatcher.getInstance().isRedPocketOn()
        // The red pocket marks the option that holds the right answer. The local drawable is
        // loaded once and used as Glide's error image. The icon URL is loaded only when the
        // ImageView has no drawable yet, so an icon already loaded is reused for later exams.
        if (isRedPocketOn) {
            hasRedPocket = true
            if (null == redPocketDrawable) {
                redPocketDrawable = AppCompatResources.getDrawable(
                    context, R.drawable.gz_answer_red_pocket_icon
                )
            }
            if (isLeftCorrect) {
                selection2RedPocketIv?.visibility = View.GONE
                selection1RedPocketIv?.let {
                    it.visibility = View.VISIBLE
                    if (null == it.drawable) {
                        LogUtils.info(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        Glide
                            .with(it.context)
                            .load(VideoInitDispatcher.getInstance().getRedPocketIconUrl())
                            .override(it.width, it.height)
                            .error(redPocketDrawable)
                            .into(it)
                    }
                }

            } else {
                selection1RedPocketIv?.visibility = View.GONE
                selection2RedPocketIv?.let {
                    it.visibility = View.VISIBLE
                    if (null == it.drawable) {
                        LogUtils.info(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        Glide
                            .with(it.context)
                            .load(VideoInitDispatcher.getInstance().getRedPocketIconUrl())
                            .override(it.width, it.height)
                            .error(redPocketDrawable)
                            .into(it)
                    }
                }

            }
        } else {
            // When off, both icons are hidden and hasRedPocket is false for the reports that
            // follow.
            hasRedPocket = false
            selection1RedPocketIv?.visibility = View.GONE
            selection2RedPocketIv?.visibility = View.GONE
        }

        // Built once and reused: on every bind it slides the question container in over 500 ms,
        // from one full width of its own to the right into its place.
        if (null == slideAnimation) {
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
            slideAnimation?.apply { duration = 500 }
        }
        questionContainer?.startAnimation(slideAnimation)

    }

    /**
     * 当前视频播放完毕处理函数
     */
    private fun lifecycleHandler() {
        // Resets the per-exam flags, then shifts the exam window. Example: current E1, next E2,
        // queue [E3] becomes current E2, next E3, empty queue. If nextExam was null, two items are
        // polled, so a queue of [E4, E5] gives current E4, next E5. With nothing queued,
        // currentExam becomes null and nothing is bound or played.
        videoEnded.set(false)
        dataReady.set(false)
        answered.set(false)
        isAnswerDone = false
        previousExam = currentExam
        if (nextExam == null) {
            nextExam = pendingExams.poll()
        }
        currentExam = nextExam
        nextExam = pendingExams.poll()
        LogUtils.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (currentExam?.let {
                JsonUtils.formatJson(JSON.toJSONString(it))
            } ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        LogUtils.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (nextExam?.let {
                JsonUtils.formatJson(JSON.toJSONString(it))
            } ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        LogUtils.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(JSON.toJSONString(pendingExams))
        )
        currentExam?.let {
            bindExam(it)
            if (!it?.handleVideoUrl.isNullOrEmpty()) {
                // With auto play off the new exam is bound but not played; a later
                // setAutoPlay(true) starts it through playCurrentQuestion, since answered was just
                // cleared.
                if (autoPlayEnabled) {
                    playVideo(it.handleVideoUrl, STATE_QUESTION, it)
                }
            }
        }
        // Preloads the new next exam using both of its URLs.
        nextExam?.let {
            if (!it?.handleVideoUrl.isNullOrEmpty()) {
                VideoPreloadManager.getInstance().preload(it?.handleVideoUrl, it?.videoInitUrl)
            }
        }
    }

    /**
     * One cached 60 second timer is subscribed again on each call. The previous subscription is
     * disposed first, so at most one is pending, and the result is delivered on the main thread,
     * where it replays the current question.
     */
    private fun startAnswerTimeout() {
        if (null == answerTimeoutObservable) {
            answerTimeoutObservable = Observable.timer(60, TimeUnit.SECONDS)
        }
        answerTimeoutDisposable?.dispose()
        answerTimeoutDisposable = answerTimeoutObservable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                playCurrentQuestion()
            }
    }

    /**
     * Disposing without clearing the reference is enough, since startAnswerTimeout disposes again
     * and replaces it.
     */
    private fun cancelAnswerTimeout() {
        answerTimeoutDisposable?.dispose()
    }

    /**
     * 答案等待超时，重播当前题目
     */
    private fun playCurrentQuestion() {
        // Exams without a handleVideoUrl are never played, here or in lifecycleHandler.
        currentExam?.let {
            if (!it?.handleVideoUrl.isNullOrEmpty()) {
                playVideo(it.handleVideoUrl, STATE_QUESTION, it)
            }
        }

    }

    /**
     * Shows the hint 30 seconds after a question starts, unless the exam is answered or auto play
     * is off; showGuide applies its own checks on top of these.
     */
    private fun startHintTimeout() {
        if (null == hintTimeoutObservable) {
            hintTimeoutObservable = Observable.timer(30, TimeUnit.SECONDS)
        }
        hintTimeoutDisposable?.dispose()
        hintTimeoutDisposable = hintTimeoutObservable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (!isAnswerDone && autoPlayEnabled) {
                    showGuide(true)
                }
            }
    }

    /**
     * 开始展示手势提示动画
     */
    private fun startGuideAnimation(answerIndex: Int) {
        // Both animator sets are inflated once and reused. They are pointed at the finger and
        // light views of whichever option holds the answer, and those views are made visible
        // before the sets start.
        isGuideShowing = true
        LogUtils.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (null == fingerAnimatorSet) {
            fingerAnimatorSet = (AnimatorInflater.loadAnimator(
                context, R.animator.finger_animator
            ) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as AnimatorSet
        }
        if (null == lightAnimatorSet) {
            lightAnimatorSet = (AnimatorInflater.loadAnimator(
                context, R.animator.light_animator
            ) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as AnimatorSet

        }
        // 设置动画目标
        if (answerIndex == 0) {
            selection1FingerLightIv?.visibility = View.VISIBLE
            selection1FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection1FingerLightIv)
            fingerAnimatorSet?.setTarget(selection1FingerIv)

            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        } else {
            selection2FingerLightIv?.visibility = View.VISIBLE
            selection2FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection2FingerLightIv)
            fingerAnimatorSet?.setTarget(selection2FingerIv)

            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        }

    }

    /**
     * Always clears isGuideShowing and cancels the hint timer, even when no animation is running.
     * Views are hidden only when at least one set has started, and all four are hidden so either
     * side is covered.
     */
    private fun stopGuideAnimation() {
        isGuideShowing = false
        cancelHintTimeout()
        if (fingerAnimatorSet?.isStarted != true

            && lightAnimatorSet?.isStarted != true
        ) return
        LogUtils.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        fingerAnimatorSet!!.cancel()
        lightAnimatorSet!!.cancel()
        selection1FingerLightIv?.visibility = View.GONE
        selection1FingerIv?.visibility = View.GONE
        selection2FingerLightIv?.visibility = View.GONE
        selection2FingerIv?.visibility = View.GONE
    }

    private fun cancelHintTimeout() {
        hintTimeoutDisposable?.dispose()
    }

}
