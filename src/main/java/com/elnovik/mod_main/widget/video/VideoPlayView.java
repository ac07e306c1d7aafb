/*
 * Video view that keeps its side and play controls hidden and relays playback events to a
 * VideoPlayChangeListener. The inherited playState and screenMode fields decide what
 * hideAllControls and updatePlayIcon change. The pause, resume, progress, release and finish
 * overrides run the base behaviour before notifying the listener. The listener is used without a
 * null check, so it must be set before these callbacks run.
 */
package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.elnovik.mod_main.R;

public class VideoPlayView extends VideoBaseView {

    public VideoPlayChangeListener changeListener;

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayView(Context context) {
        super(context);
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
    public void hideAllControls() {
        // Nothing is hidden while playState is 0, 7 or 8. Otherwise the changes are posted to run
        // on the view's UI thread after the current work.
        if(playState != 0 && playState != 8 && playState != 7){
            post(()->{
                leftControl.setVisibility(INVISIBLE);
                rightControl.setVisibility(INVISIBLE);
                playButton.setVisibility(INVISIBLE);
                // Copying popupWindow to a local makes the null check and dismiss use the same
                // reference.
                PopupWindow window = popupWindow;
                if(window != null){
                    window.dismiss();
                }
                // The hint stays visible only when screenMode is 2.
                if(screenMode != 2){
                    hintView.setVisibility(GONE);
                }
            });
        }
    }

    @Override
    public void setControlVisibility(int right, int left, int play, int top,
                                        int cover, int error, int duration) {
        // The right, left, play and error arguments are ignored: side and play controls are always
        // INVISIBLE and the hint is GONE. Only top, cover and duration follow the caller.
        rightControl.setVisibility(INVISIBLE);
        leftControl.setVisibility(INVISIBLE);
        playButton.setVisibility(INVISIBLE);
        topBar.setVisibility(top);
        coverImage.setVisibility(cover);
        hintView.setVisibility(GONE);
        durationText.setVisibility(duration);
    }
    @Override
    public void updatePlayIcon() {
        // State 5 hides the play button and reports playing. State 6 reports not playing but keeps
        // the button's visibility. State 7 shows the error view. Every branch except 8 sets the
        // dy_play icon.
        if(playState == 5){
            playButton.setVisibility(INVISIBLE);
            playButton.setImageResource(R.drawable.dy_play);
            errorView.setVisibility(GONE);
            changeListener.onPlayStateChanged(true);
        } else if (playState == 6) {
            changeListener.onPlayStateChanged(false);
            playButton.setImageResource(R.drawable.dy_play);
            errorView.setVisibility(GONE);
        } else if (playState == 8) {
            playButton.setVisibility(INVISIBLE);
            errorView.setVisibility(GONE);
            changeListener.onPlayStateChanged(false);
        } else if (playState == 7) {
            playButton.setVisibility(INVISIBLE);
            playButton.setImageResource(R.drawable.dy_play);
            errorView.setVisibility(VISIBLE);
            changeListener.onPlayStateChanged(false);
        } else {
            playButton.setImageResource(R.drawable.dy_play);
            errorView.setVisibility(GONE);
        }
    }

    @Override
    public void hideSideControls(){
        super.hideSideControls();
        leftControl.setVisibility(GONE);
        rightControl.setVisibility(GONE);
    }
    @Override
    public void onReleased() {
        // On release the listener hides its controls, and the side controls leave the layout.
        super.onReleased();
        changeListener.onHideControls();
        leftControl.setVisibility(GONE);
        rightControl.setVisibility(GONE);
    }

    @Override
    public void initViews(Context context) {
        // Side controls and hint start GONE, and the cover is letterboxed with FIT_CENTER.
        super.initViews(context);
        leftControl.setVisibility(GONE);
        rightControl.setVisibility(GONE);
        hintView.setVisibility(GONE);
        coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }


    public void setChangeListener(VideoPlayChangeListener listener){
        this.changeListener = listener;
    }

    public interface VideoPlayChangeListener{
        public void onProgress(int stPosition, long stDuration, long stBufferedDuration);
        public void onPlayStateChanged(boolean isPlaying);
        public void onHideControls();
        public void onFinished();
    }

    @Override
    public void onProgressUpdate(int stPosition, long stDuration, long stBufferedDuration) {
        // Base progress handling runs first, then the values pass to the listener unchanged.
        super.onProgressUpdate(stPosition, stDuration, stBufferedDuration);
        changeListener.onProgress(stPosition, stDuration, stBufferedDuration);
    }

    @Override
    public void onFinished() {
        super.onFinished();
        changeListener.onFinished();
    }
}
