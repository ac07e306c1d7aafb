/*
 * Extends VideoBaseView with its own layout, a lock button and a loading text. A replaced gesture
 * detector sends single taps to onSingleTap and double taps to onDoubleTap. While the controls are
 * locked, a single tap only shows or hides the lock button. Several Jzvd overrides forward to
 * public methods with other names, which call the parent version, so subclasses override those
 * names.
 */
package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.elnovik.mod_main.R;

/**
 * 带锁屏按钮的视频播放器基类：锁定（仅全屏时可锁）后单击只切换锁按钮；
 * 单击、双击、空闲隐藏、重置各有可覆写的环节。
 */
public class VideoBaseProView extends VideoBaseView {
    /** 锁屏按钮 */
    public View bottomBar;
    /** “加载中”文字 */
    public View loadingView;
    /**
     * The lock click flips this only while screen is SCREEN_FULLSCREEN; onSingleTap reads it.
     */
    public boolean controlsLocked;

    public VideoBaseProView(Context context) {
        super(context);
    }

    public VideoBaseProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_jz_layout;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // The lookups return null when the layout lacks these ids, hence the null check before the
        // listener is set.
        bottomBar = findViewById(R.id.lock);
        loadingView = findViewById(R.id.loading_text);
        if (bottomBar != null) {
            bottomBar.setOnClickListener(this);
        }
        // This replaces the detector inherited from Jzvd. On a double tap it calls onDoubleTap,
        // then returns the default result.
        gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                VideoBaseProView.this.onDoubleTap();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // When mChangePosition or mChangeVolume is set, a confirmed single tap does
                // nothing.
                if (!mChangePosition && !mChangeVolume) {
                    onSingleTap();
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A lock click stops here and never reaches super.onClick; outside fullscreen it changes
        // nothing.
        if (v.getId() == R.id.lock) {
            if (screen == SCREEN_FULLSCREEN) {
                controlsLocked = !controlsLocked;
            }
            return;
        }
        super.onClick(v);
    }

    public void onSingleTap() {
        if (controlsLocked && bottomBar != null) {
            // When locked, the tap flips only the lock button between VISIBLE and INVISIBLE;
            // INVISIBLE keeps its space and the other controls stay as they are.
            bottomBar.setVisibility(bottomBar.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            return;
        }
        onClickUiToggle();
    }

    /** 双击：播放中/暂停时切换播放 */
    public void onDoubleTap() {
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            // performClick runs the start button's own click handling, so a double tap pauses or
            // resumes just as tapping that button does.
            startButton.performClick();
        }
    }

    @Override
    public void onClickUiToggle() {
        // The state is copied into playState and screenMode first, so a toggleControls override
        // sees the current values.
        syncState();
        toggleControls();
    }

    public void toggleControls() {
        super.onClickUiToggle();
    }

    @Override
    public void startDismissControlViewTimer() {
        // Jzvd's idle timer start goes through onIdle, so a subclass can change or suppress the
        // auto-hide.
        onIdle();
    }

    /** 空闲一段时间后隐藏控件 */
    public void onIdle() {
        super.startDismissControlViewTimer();
    }

    @Override
    public void onStateNormal() {
        onInit();
    }

    public void onInit() {
        super.onStateNormal();
    }

    @Override
    public void onReleased() {
        // This is the end of the reset chain: reset() in VideoBaseView calls onReleased, which is
        // this override, then resetView, then VideoBaseView.onReleased, which finally runs
        // JzvdStd.reset.
        resetView();
    }

    public void resetView() {
        super.onReleased();
    }
}
