package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.elnovik.mod_main.R;

import user.UserManager;

import callback.BackClickListener;

/**
 * 视频播放器
 */

public class JzvdStdCourseSpeed extends JzvdStd {
    /**
     * The speed button starts hidden, and setScreenFullscreen and setScreenNormal hide it again after their super calls.
     */
    public TextView speedView;

    public FrameLayout tryEndLayout;
    public TextView tryReplayView;
    public TextView vipOpenView;

    /**
     * Starts false. While it stays false, every progress callback in onProgress stops playback and shows
     * the try-end overlay.
     */
    public boolean isTryEnd = false;

    public BackClickListener backClickListener;

    public JzvdStdCourseSpeed(Context context) {
        super(context);
    }

    public JzvdStdCourseSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_speed_course;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        speedView = findViewById(R.id.tv_speed);
        speedView.setVisibility(GONE);
        speedView.setOnClickListener(this);
        tryEndLayout = findViewById(R.id.fl_try_end);
        tryReplayView = findViewById(R.id.tv_try_replay);
        vipOpenView = findViewById(R.id.tv_vip_open);
        // An empty listener still makes the overlay clickable, so taps on it are consumed and do
        // not reach the player underneath.
        tryEndLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tryReplayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is hidden first, then reset and startVideo run in this order.
                tryEndLayout.setVisibility(GONE);
                reset();
                startVideo();
            }
        });
        vipOpenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener is optional here. Elsewhere (clickBack) it is called without a null
                // check.
                if (backClickListener != null) {
                    backClickListener.onVipOpenClick();
                }
            }
        });
    }

    public void setOnBackClickListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    @Override
    public void setScreenFullscreen() {
        // Runs after super so the speed button stays hidden whatever super set.
        super.setScreenFullscreen();
        speedView.setVisibility(GONE);
    }

    @Override
    public void setScreenNormal() {
        // Runs after super, so backButton ends up visible and the speed button hidden whatever super set.
        super.setScreenNormal();
        speedView.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }


    /**
     * 根据指定的站点获取对应的播放速度
     *
     * @param index 站点
     * @return 速度
     */
    public final float getSpeedByIndex(int index) {
        // Indexes 0 to 6 map to 0.5 to 2.0 in steps of 0.25; for example, index 4 gives 1.5. Any
        // other index returns 0, so callers must treat 0 as "no speed".
        if (index == 0) {
            return 0.5f;
        } else if (index == 1) {
            return 0.75f;
        } else if (index == 2) {
            return 1.0f;
        } else if (index == 3) {
            return 1.25f;
        } else if (index == 4) {
            return 1.5f;
        } else if (index == 5) {
            return 1.75f;
        } else if (index == 6) {
            return 2.0f;
        }
        return 0;
    }



    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // The overlay is hidden only when isUser() or vipFree() is true. updateTryEndVisibility
        // uses the same rule, so keep the two in step.
        if (UserManager.INSTANCE.isUser() || UserManager.INSTANCE.vipFree()) {
            tryEndLayout.setVisibility(GONE);
        } else {
            tryEndLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void clickBack() {
        // The back listener fires when CONTAINER_LIST is empty and CURRENT_JZVD is null or its screen is 0, or when it is
        // non-empty and CURRENT_JZVD is null. In those cases backClickListener must already be set. super.clickBack
        // always runs afterwards.
        if (Jzvd.CONTAINER_LIST.isEmpty() || Jzvd.CURRENT_JZVD == null) {
            if (Jzvd.CONTAINER_LIST.isEmpty()) {
                if (Jzvd.CURRENT_JZVD == null || Jzvd.CURRENT_JZVD.screen == 0) {
                    backClickListener.onBackClick();
                }
            } else {
                backClickListener.onBackClick();
            }
        }
        super.clickBack();
    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        // Jzvd.backPress, the pause and onStatePause run on every progress callback while isTryEnd is false. If pause
        // throws, onStatePause and the overlay are skipped for that callback.
        if (!isTryEnd) {
            Jzvd.backPress();
            try {
                mediaInterface.pause();
                onStatePause();
                tryEndLayout.setVisibility(VISIBLE);
            } catch (Exception e) {
            }
        } else {
            tryEndLayout.setVisibility(GONE);
        }
    }

    public void updateTryEndVisibility() {
        // Same rule as in onStatePreparing; change both together.
        if (UserManager.INSTANCE.isUser() || UserManager.INSTANCE.vipFree()) {
            tryEndLayout.setVisibility(GONE);
        } else {
            tryEndLayout.setVisibility(VISIBLE);
        }
    }
}
