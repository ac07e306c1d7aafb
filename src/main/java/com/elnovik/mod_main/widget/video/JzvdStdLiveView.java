/*
 * A video view for live playback that hides both bars, the bottom progress bar and the start
 * button from the start. Its empty clickStart leaves starting playback to other code. Its rules
 * for hiding controls, the start image and control visibility match JzvdStdDyView. Its one
 * addition is seekTime: a caller sets a position, and the next progress callback seeks there once.
 */
package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.elnovik.mod_main.R;

/**
 * 视频播放器
 */

public class JzvdStdLiveView extends BaseChoiceVideoView {
    /**
     * Position to seek to once playback reports progress; 0 or less means no seek is pending.
     */
    public long seekTime;
    public JzvdStdLiveView(Context context) {
        super(context);
    }

    public JzvdStdLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public void init(Context context) {
        super.init(context);
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Unlike JzvdStdDyView, startButton is also hidden from the start.
        startButton.setVisibility(GONE);
    }


    @Override
    public void dissmissControlView() {
        // Same as JzvdStdDyView.dissmissControlView: skipped when state is 0, 8 or 7, and the changes are posted.
        if (state != 0 && state != 8 && state != 7) {
            post(() -> {
                bottomContainer.setVisibility(View.INVISIBLE);
                topContainer.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                if (screen != 2) {
                    bottomProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Empty without super, so the inherited clickStart never runs for this view.
     */
    @Override
    public void clickStart() {

    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        // The start-button click runs before both bars are hidden with GONE, as in JzvdStdDyView.
        startButton.performClick();
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void updateStartImage() {
        // Same branches as JzvdStdDyView.updateStartImage, with no super call.
        if (state == 5) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.dy_play);
            replayTextView.setVisibility(View.GONE);
        } else if (state == 8) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == 7) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.dy_play);
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.dy_play);
            replayTextView.setVisibility(View.GONE);
        }
    }

    /**
     * As in JzvdStdDyView, t1, t2 and dip_thumb are ignored, both containers are always INVISIBLE
     * and bottomProgressBar is always GONE.
     */
    @Override
    public void setAllControlsVisiblity(int t1, int t2, int dip_bottom_pro, int dip_start_button, int dip_loading_pro, int dip_thumb, int dip_bottom) {
        topContainer.setVisibility(View.INVISIBLE);
        bottomContainer.setVisibility(View.INVISIBLE);
        // The parameter names don't match their targets: dip_bottom_pro sets startButton,
        // dip_start_button the loading spinner, dip_loading_pro the poster and dip_bottom
        // mRetryLayout.
        startButton.setVisibility(dip_bottom_pro);
        loadingProgressBar.setVisibility(dip_start_button);
        posterImageView.setVisibility(dip_loading_pro);
        bottomProgressBar.setVisibility(View.GONE);
        mRetryLayout.setVisibility(dip_bottom);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);

        // Example: a seekTime of 45000 triggers seekTo(45000) on the next progress callback, and
        // the reset to 0 stops further seeks. If seekTo throws, the reset is skipped and the next
        // callback tries again.
        if (seekTime > 0) {
            try {
                mediaInterface.seekTo(seekTime);
                seekTime = 0;
            } catch (Exception ignored){}
        }
    }


}
