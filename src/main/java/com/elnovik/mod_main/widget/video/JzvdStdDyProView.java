/*
 * A video view that starts with its top bar, bottom bar and bottom progress bar hidden, and
 * reports playback to a VideoChangeListener. Each player callback (playing, auto-complete,
 * progress, reset) runs the super call first, then adjusts the controls and tells changeListener,
 * so the listener hears each event after the base class has handled it. Start-image updates also
 * notify changeListener. Taps toggle the top and bottom bars only when screen is 1; on any other
 * screen a tap acts as a start-button click. pausePlayback and resumePlayback call Jzvd's static
 * pause and resume helpers instead of using this instance's own fields.
 */
package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.elnovik.mod_main.R;

/**
 * changeListener must be set before playback, because onStatePlaying, updateStartImage, reset, onStateAutoComplete and onProgress call it without a null
 * check. doubleClickListener is likewise required before onDoubleTap runs.
 */
public class JzvdStdDyProView extends VideoBaseProView {

    /**
     * Receives playback events from the overrides below; setChangeListener replaces it rather than
     * adding a second listener.
     */
    public VideoChangeListener changeListener;//监听播放状态

    /**
     * Notified by onDoubleTap after the base double-tap handling has run.
     */
    public DoubleClickListener doubleClickListener;

    public JzvdStdDyProView(Context context) {
        super(context);
    }

    public JzvdStdDyProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout the base class inflates during init, so it must contain every view
        // used here, such as topContainer, startButton and mRetryLayout.
        return R.layout.base_dy_jz_layout;
    }

    /**
     * Left empty without a super call, so the inherited onIdle body never runs.
     */
    @Override
    public void onIdle() {
    }

    @Override
    public void onInit() {
        super.onInit();
    }

    @Override
    public void init(Context context) {
        // super.init binds the views first, so the bars, progress bar and loading view hidden
        // below already exist. FIT_CENTER keeps the poster's aspect ratio inside the view.
        super.init(context);
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        loadingView.setVisibility(GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setChangeListener(VideoChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    @Override
    public void onStatePlaying() {
        // onStarted follows the base class's own playing-state work, so it fires each time the
        // player enters the playing state.
        super.onStatePlaying();
        changeListener.onStarted();
    }

    @Override
    public void onDoubleTap() {
        super.onDoubleTap();
        doubleClickListener.onDoubleClick();
    }

    public void pausePlayback() {
        // This static call pauses through Jzvd's shared state rather than this view's fields, so
        // it acts on whichever player Jzvd is tracking.
        Jzvd.goOnPlayOnPause();
    }

    public void resumePlayback() {
        // Static counterpart of pausePlayback; it resumes through Jzvd's shared state.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void updateStartImage() {
        // onPlayingChanged(true) is sent only when state is 5. When state is 6, 7, 8 or 1 it sends false.
        // For any other value the listener is not called and loadingProgressBar is left as it was.
        if (state == 5) {
            startButton.setVisibility(View.GONE);
            startButton.setImageResource(R.drawable.video_play_stop);
            changeListener.onPlayingChanged(true);
            replayTextView.setVisibility(View.GONE);
            loadingProgressBar.setVisibility(View.GONE);
        } else if (state == 6) {
            startButton.setVisibility(View.VISIBLE);
            changeListener.onPlayingChanged(false);
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(View.GONE);
            loadingProgressBar.setVisibility(View.GONE);
        } else if (state == 8) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(View.GONE);
            changeListener.onPlayingChanged(false);
            loadingProgressBar.setVisibility(View.GONE);
        } else if (state == 7) {
            startButton.setVisibility(View.INVISIBLE);
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(View.VISIBLE);
            changeListener.onPlayingChanged(false);
            loadingProgressBar.setVisibility(View.GONE);
        } else if (state == 1) {
            startButton.setVisibility(View.INVISIBLE);
            startButton.setImageResource(R.drawable.video_play_start);
            replayTextView.setVisibility(View.VISIBLE);
            changeListener.onPlayingChanged(false);
            loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            // For any other state, the start button gets the selector image but stays hidden until
            // a later state shows it.
            startButton.setImageResource(R.drawable.selector_video_start);
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAllControlsVisiblity(int t1, int t2, int bottom_pro, int start_button, int loadingProgressBar, int thumbImageView, int bottomContainer) {
        // The arguments are applied in order to topContainer, bottomContainer, startButton, loadingProgressBar, posterImageView and mRetryLayout. thumbImageView is ignored
        // and bottomProgressBar is always GONE. When screen is not 1, fixed values are used and only loadingProgressBar stays visible.
        if (screen == 1) {
            topContainer.setVisibility(t1);
            this.bottomContainer.setVisibility(t2);
            startButton.setVisibility(bottom_pro);
            this.loadingProgressBar.setVisibility(start_button);
            // The parameter named loadingProgressBar shadows the field, so the field above is
            // reached through this. Here the parameter sets the poster image's visibility.
            posterImageView.setVisibility(loadingProgressBar);
            bottomProgressBar.setVisibility(View.GONE);
            // In the same way, the parameter named bottomContainer sets mRetryLayout, and the
            // container field was set earlier through this.bottomContainer.
            mRetryLayout.setVisibility(bottomContainer);


        } else {
            topContainer.setVisibility(View.INVISIBLE);
            this.bottomContainer.setVisibility(View.INVISIBLE);
            startButton.setVisibility(View.INVISIBLE);
            this.loadingProgressBar.setVisibility(View.VISIBLE);
            posterImageView.setVisibility(View.INVISIBLE);
            bottomProgressBar.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void reset() {
        // After the base reset, every control is hidden (INVISIBLE, with the progress bar GONE),
        // and only then does the listener get onReset, so it sees the view already cleared.
        super.reset();
        topContainer.setVisibility(View.INVISIBLE);
        bottomContainer.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.INVISIBLE);
        loadingProgressBar.setVisibility(View.INVISIBLE);
        posterImageView.setVisibility(View.INVISIBLE);
        bottomProgressBar.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.INVISIBLE);
        changeListener.onReset();
    }

    @Override
    public void onStateAutoComplete() {
        // onCompletion is sent only after the base auto-complete handling has run.
        super.onStateAutoComplete();
        changeListener.onCompletion();
    }

    @Override
    public void changeUiToPlayingClear() {
        // Both bars are then hidden with GONE rather than INVISIBLE, so they take no layout space
        // during playback.
        super.changeUiToPlayingClear();
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        // Passes on the same values the base class received unchanged, for example 40, 12000,
        // 30000.
        changeListener.onProgress(percent, position, duration);
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        if (screen == 1) {
            // When controlsLocked is true, only bottomBar toggles. Otherwise bottomContainer and topContainer are shown only when both are
            // INVISIBLE; in every other case they are hidden together. startButton is shown but never hidden
            // here.
            if (controlsLocked) {
                // Treats INVISIBLE and GONE alike as hidden, so GONE becomes VISIBLE and VISIBLE
                // becomes INVISIBLE.
                if (bottomBar.getVisibility() != View.INVISIBLE && bottomBar.getVisibility() != View.GONE) {
                    bottomBar.setVisibility(View.INVISIBLE);
                } else {
                    bottomBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (bottomContainer.getVisibility() == View.INVISIBLE && topContainer.getVisibility() == View.INVISIBLE) {
                    bottomContainer.setVisibility(View.VISIBLE);
                    topContainer.setVisibility(View.VISIBLE);
                    startButton.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(VISIBLE);
                } else {
                    bottomContainer.setVisibility(View.INVISIBLE);
                    topContainer.setVisibility(View.INVISIBLE);
                    bottomBar.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // When screen is not 1, a tap acts as a click on startButton.
            startButton.performClick();
        }
    }

    /**
     * Within this class, only onStarted, onPlayingChanged, onReset, onCompletion and onProgress
     * are called; onPrepared and onStopped have no caller here.
     */
    public interface VideoChangeListener {
        void onPrepared();

        void onCompletion();

        void onProgress(int percent, long currentPosition, long duration);

        void onStarted();

        void onPlayingChanged(boolean isPlaying);

        void onStopped();

        void onReset();

    }

    public interface DoubleClickListener {
        void onDoubleClick();
    }

    /**
     * Adds nothing to the base preparing state and only delegates to it.
     */
    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }
}
