package xyz.doikki.videoplayer.player;

import android.content.Context;

/**
 * Stand-in (outside code that no registry serves): the app's own video view on the served dkplayer
 * BaseVideoView, under the short member names that the quiz player calls. Each call hands on to dkplayer.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {
    private String rawUrl;
    private a playerListener;

    public MyVideoView(Context context) {
        super(context);
    }

    /** Sets the screen scale type. */
    public void l(int screenScaleType) {
        setScreenScaleType(screenScaleType);
    }

    /** Sets looping. */
    public void R(boolean looping) {
        setLooping(looping);
    }

    /** Adds a play state listener. */
    public void k(final b listener) {
        addOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                listener.onPlayStateChanged(playState);
            }
        });
    }

    /** Sets the player event listener. */
    public void S(a listener) {
        playerListener = listener;
    }

    /** Resumes. */
    public void M() {
        resume();
    }

    /** The url (before the cache proxy) of the video being played. */
    public String z() {
        return rawUrl;
    }

    /** Plays the current video again from its start. */
    public void k0() {
        replay(true);
    }

    /** Plays playUrl, the cache proxy's url of rawUrl. */
    public void m0(String playUrl, String rawUrl) {
        release();
        this.rawUrl = rawUrl;
        setUrl(playUrl);
        start();
    }

    /** Releases the player. */
    public void K() {
        release();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (playerListener != null) {
            playerListener.onPlayerPrepared();
        }
    }

    @Override
    public void onError() {
        super.onError();
        if (playerListener != null) {
            playerListener.onPlayerError();
        }
    }

    /** Player events. */
    public interface a {
        void onPlayerError();

        void onPlayerPrepared();
    }

    /** Play state and progress. */
    public interface b {
        void onPlayStateChanged(int playState);

        void onPlaybackProgress(int position);
    }
}
