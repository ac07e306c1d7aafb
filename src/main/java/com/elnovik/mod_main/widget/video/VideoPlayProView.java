/*
 * Adjusts which overlay controls of the inherited video view are shown and relays playback events
 * to one VideoPlayProChangeListener. The inherited screenMode, controlsLocked and playState fields
 * decide the visibility of the side controls, play button, bars, cover and error view. Most
 * overrides run the superclass behaviour first and then notify the listener. The listener is
 * dereferenced without a null check, so setChangeListener must be called before any of these
 * callbacks run.
 */
package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elnovik.mod_main.R;

public class VideoPlayProView extends VideoBaseProView {
    /**
     * Target of every relayed event; assigned only through setChangeListener.
     */
    public VideoPlayProChangeListener changeListener;
    /**
     * Left empty, so the idle callback changes no controls and sends no event.
     */
    @Override
    public void onIdle() {
    }

    @Override
    public void onPause() {
        super.onPause();
        changeListener.onPlayStateChanged(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        changeListener.onPlayStateChanged(true);
    }

    @Override
    public void onSingleTap() {
        // Runs the superclass tap handling, then fires the play button's own click handler, so a
        // tap on the video acts like pressing that button.
        super.onSingleTap();
        playButton.performClick();
    }

    @Override
    public void toggleControls() {
        super.toggleControls();
        // In screenMode 1, locked controls limit toggling to the bottom bar: GONE or INVISIBLE
        // becomes VISIBLE, and VISIBLE becomes INVISIBLE.
        if(screenMode == 1){
            if(controlsLocked){
                if(bottomBar.getVisibility() == GONE || bottomBar.getVisibility() == INVISIBLE){
                    bottomBar.setVisibility(VISIBLE);
                } else {
                    bottomBar.setVisibility(INVISIBLE);
                }
            } else {
                // Everything is shown only when both side controls are INVISIBLE. After initViews
                // they are GONE, so the first toggle takes the else branch and sets them
                // INVISIBLE, and the second makes them VISIBLE. Hiding leaves the play button's
                // visibility unchanged.
                if(leftControl.getVisibility() == INVISIBLE && rightControl.getVisibility() == INVISIBLE){
                    leftControl.setVisibility(VISIBLE);
                    rightControl.setVisibility(VISIBLE);
                    playButton.setVisibility(VISIBLE);
                    bottomBar.setVisibility(VISIBLE);
                } else {
                    leftControl.setVisibility(INVISIBLE);
                    rightControl.setVisibility(INVISIBLE);
                    bottomBar.setVisibility(INVISIBLE);
                }
            }
        } else {
            // Outside screenMode 1 the listener is asked to hide its controls, and the side
            // controls are taken out of the layout.
            changeListener.onHideControls();
            leftControl.setVisibility(GONE);
            rightControl.setVisibility(GONE);
        }
    }

    @Override
    public void setControlVisibility(int right, int left, int play, int top,
                                        int cover, int error, int duration) {
        // In screenMode 1 the caller's values apply, with progressBar following the top value and
        // the error argument unused. Any other mode forces every control except the top bar and
        // progress bar to INVISIBLE. loadingView is always GONE.
        if(screenMode == 1){
            rightControl.setVisibility(right);
            leftControl.setVisibility(left);
            playButton.setVisibility(play);
            topBar.setVisibility(top);
            progressBar.setVisibility(top);
            coverImage.setVisibility(cover);
            loadingView.setVisibility(GONE);
            durationText.setVisibility(duration);
        } else {
            rightControl.setVisibility(INVISIBLE);
            leftControl.setVisibility(INVISIBLE);
            playButton.setVisibility(INVISIBLE);
            topBar.setVisibility(top);
            progressBar.setVisibility(top);
            coverImage.setVisibility(INVISIBLE);
            loadingView.setVisibility(GONE);
            durationText.setVisibility(INVISIBLE);
        }
    }
    @Override
    public void updatePlayIcon() {
        // Each playState code sets the icon, play-button visibility and error view. Only 5 reports
        // playing, 6, 7 and 8 report not playing, and any other value sends no event.
        if(playState == 5){
            playButton.setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.video_play_stop);
            errorView.setVisibility(GONE);
            changeListener.onPlayStateChanged(true);
        } else if (playState == 6) {
            playButton.setVisibility(VISIBLE);
            changeListener.onPlayStateChanged(false);
            playButton.setImageResource(R.drawable.video_play_start);
            errorView.setVisibility(GONE);
        } else if (playState == 8) {
            playButton.setVisibility(INVISIBLE);
            errorView.setVisibility(GONE);
            changeListener.onPlayStateChanged(false);
        } else if (playState == 7) {
            playButton.setVisibility(INVISIBLE);
            playButton.setImageResource(R.drawable.video_play_start);
            errorView.setVisibility(VISIBLE);
            changeListener.onPlayStateChanged(false);
        } else {
            playButton.setImageResource(R.drawable.video_play_start);
            errorView.setVisibility(GONE);
        }
    }
    @Override
    public void onInit() {
        super.onInit();
    }

    @Override
    public void resetView() {
        // After the base reset, every overlay is hidden and the listener is told through onReset.
        super.resetView();
        rightControl.setVisibility(INVISIBLE);
        leftControl.setVisibility(INVISIBLE);
        playButton.setVisibility(INVISIBLE);
        topBar.setVisibility(INVISIBLE);
        coverImage.setVisibility(INVISIBLE);
        loadingView.setVisibility(GONE);
        durationText.setVisibility(INVISIBLE);
        changeListener.onReset();
    }

    @Override
    public void initViews(Context context) {
        // Side controls start GONE, which toggleControls treats as hidden, and the cover is
        // letterboxed with FIT_CENTER.
        super.initViews(context);
        leftControl.setVisibility(GONE);
        rightControl.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public VideoPlayProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayProView(Context context) {
        super(context);
    }

    @Override
    public void hideSideControls(){
        super.hideSideControls();
        leftControl.setVisibility(GONE);
        rightControl.setVisibility(GONE);
    }

    public void setChangeListener(VideoPlayProChangeListener listener){
        this.changeListener = listener;
    }


    @Override
    public void onProgressUpdate(int stPosition, long stDuration, long stBufferedDuration) {
        // The base view updates first, then the same position, duration and buffered values go to
        // the listener unchanged.
        super.onProgressUpdate(stPosition, stDuration, stBufferedDuration);
        changeListener.onProgress(stPosition, stDuration, stBufferedDuration);
    }

    @Override
    public void onFinished() {
        super.onFinished();
        changeListener.onFinished();
    }

    public interface VideoPlayProChangeListener{
        public void onProgress(int stPosition, long stDuration, long stBufferedDuration);
        public void onPlayStateChanged(boolean isPlaying);
        public void onHideControls();
        public void onReset();
        public void onFinished();
    }
}
