package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.elnovik.mod_main.R;

/**
 * 视频播放器
 */

public class JzvdStdDyView extends BaseChoiceVideoView {
    /**
     * clickStart() proceeds without a logged-on user only when this is 1.
     */
    public int sourceType = 0;
    /**
     * Optional; onProgress null-checks it before use.
     */
    public ProgressListener progressListener;
    /** 视频进度回调接口 */
    public interface ProgressListener {
        void onProgress(int progress, long current, long total);
    }

    public JzvdStdDyView(Context context) {
        super(context);
    }

    public JzvdStdDyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }


    @Override
    public void dissmissControlView() {
        // Skipped when state is 0, 8 or 7. The changes are posted, so they run on the UI thread after
        // the current work.
        if (state != 0 && state != 8 && state != 7) {
            post(() -> {
                bottomContainer.setVisibility(View.INVISIBLE);
                topContainer.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                // bottomProgressBar stays as it is when screen is 2.
                if (screen != 2) {
                    bottomProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void clickStart() {
        // Returns without calling super, so nothing from clickStart runs unless the user is logged on or
        // sourceType is 1.
        if (!user.UserManager.INSTANCE.hasLogon() && sourceType != 1) {
            return;
        }
        super.clickStart();
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        // The click on startButton happens before bottomContainer and topContainer are hidden.
        startButton.performClick();
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void updateStartImage() {
        // No super call. Only these branches decide startButton and replayTextView, and startButton keeps its visibility in the
        // last branch.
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

    @Override
    public void setAllControlsVisiblity(int t1, int t2, int dip_bottom_pro, int dip_start_button, int dip_loading_pro, int dip_thumb, int dip_bottom) {
        // t1, t2 and dip_thumb are ignored. topContainer and bottomContainer are always INVISIBLE and bottomProgressBar is always GONE.
        topContainer.setVisibility(View.INVISIBLE);
        bottomContainer.setVisibility(View.INVISIBLE);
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

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        // 回调进度信息
        if (progressListener != null) {
            progressListener.onProgress(percent, position, duration);
        }
    }

}
