/*
 * Extends the standard Jzvd player with its own layout and a preview limit: once playback passes
 * trySeconds seconds, the user is stopped unless they qualify. For playType 2 they qualify by
 * being VIP; for any other playType, by being logged in. When stopped, the player calls
 * Jzvd.backPress(), pauses and shows an overlay with replay and VIP buttons. Back and VIP clicks
 * go to a BackClickListener. init() binds the extra views, so the screen-mode overrides and
 * setShowBack depend on it having run.
 */
package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.elnovik.mod_main.R;

import user.UserManager;

import callback.BackClickListener;

public class JzvdStdSpeed extends JzvdStd {

    public TextView speedView;
    public FrameLayout tryEndLayout;
    public TextView replayView;
    public TextView vipOpenView;
    public ImageView backButton;

    /**
     * Preview limit in seconds, compared against the millisecond position as trySeconds * 1000L;
     * e.g. 30 becomes 30000 ms. With the default 0, any position reached ends the preview unless
     * the user qualifies or the limit is disabled.
     */
    public int trySeconds = 0;
    public BackClickListener backListener;
    /**
     * When true, onProgress skips both the VIP and the login checks.
     */
    public boolean tryLimitDisabled = false;

    /**
     * Selects the qualifying check in onProgress: 2 requires VIP, every other value requires
     * login.
     */
    public int playType = 0;


    public boolean showBack = true;

    public JzvdStdSpeed(Context context) {
        super(context);
    }

    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_speed;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        speedView = findViewById(R.id.tv_speed);
        speedView.setVisibility(GONE);
        speedView.setOnClickListener(this);
        tryEndLayout = findViewById(R.id.fl_try_end);
        replayView = findViewById(R.id.tv_try_replay);
        vipOpenView = findViewById(R.id.tv_vip_open);
        backButton = findViewById(R.id.back_1);

        // 消费点击，避免穿透到播放器
        tryEndLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        replayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is hidden before restarting so it does not cover playback;
                // onProgress shows it again once the position passes the limit.
                tryEndLayout.setVisibility(GONE);
                reset();
                startVideo();
            }
        });

        vipOpenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; until setOnBackClickListener is called this click does
                // nothing.
                if (backListener != null) {
                    backListener.onVipOpenClick();
                }
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backListener != null) {
                    backListener.onBackClick();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void clickBack() {
        // The back listener is told when CONTAINER_LIST is empty and CURRENT_JZVD is null or has screen 0, or when it is
        // not empty but CURRENT_JZVD is null. super.clickBack() runs in every case.
        if (Jzvd.CONTAINER_LIST.isEmpty() || Jzvd.CURRENT_JZVD == null) {
            if (Jzvd.CONTAINER_LIST.isEmpty()) {
                Jzvd current = Jzvd.CURRENT_JZVD;
                if (current == null || current.screen == 0) {
                    if (backListener != null) {
                        backListener.onBackClick();
                    }
                }
            } else {
                if (backListener != null) {
                    backListener.onBackClick();
                }
            }
        }
        super.clickBack();
    }

    @Override
    public void setScreenNormal() {
        // speedView is bound in init(), so this override and setScreenFullscreen() need init() to have run first.
        super.setScreenNormal();
        speedView.setVisibility(GONE);
        // super.backButton is the base player's back button, which this class's backButton field
        // (bound to back_1) hides by name.
        super.backButton.setVisibility(VISIBLE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        speedView.setVisibility(GONE);
    }

    /**
     * Maps indexes 0 to 6 onto 0.5x to 2.0x in 0.25 steps, e.g. index 3 gives 1.25f; any other
     * index yields 0f.
     */
    private float speedFromIndex(int index) {
        //速度只用固定的几档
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
        return 0f;
    }

    @Override
    public void onProgress(int state, long position, long duration) {
        // The base class handles its own progress updates before the limit check runs.
        super.onProgress(state, position, duration);
        if (playType == 2) {
            // Example: with trySeconds 30, a non-VIP user at position 30000 ms meets this
            // condition and playback stops.
            if (position >= trySeconds * 1000L && !UserManager.instance.isVip() && !tryLimitDisabled) {
                //跳到试看结束,结束
                Jzvd.backPress();
                mediaInterface.pause();
                onStatePause();
                tryEndLayout.setVisibility(VISIBLE);
                return;
            }
        } else if (position >= trySeconds * 1000L && !UserManager.instance.isLogin() && !tryLimitDisabled) {
            //其他类型超过trySeconds只有登陆可看
            //跳到试看结束,结束
            Jzvd.backPress();
            mediaInterface.pause();
            onStatePause();
            tryEndLayout.setVisibility(VISIBLE);
        }
    }

    public void setOnBackClickListener(BackClickListener listener) {
        // Replaces any earlier listener; passing null turns off all forwarded clicks.
        backListener = listener;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
        // backButton is bound in init(), so call this only after init() has run.
        backButton.setVisibility(showBack ? VISIBLE : GONE);
    }
}
