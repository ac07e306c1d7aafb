package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.elnovik.mod_main.R;

import cn.jzvd.JZUtils;

/**
 * Locking is possible only while screen is 1. While locked, touches are consumed and the controls stay
 * hidden.
 */
public class JzvdStdLockScreen extends JzvdStd {
    public ImageView lockButton;
    /**
     * Only the lock button click changes this, and only when screen is 1.
     */
    public boolean locked;
    /**
     * Recorded on ACTION_DOWN and compared on ACTION_UP to detect a tap while locked.
     */
    public float downX;
    public float downY;

    public JzvdStdLockScreen(Context context) {
        super(context);
    }

    public JzvdStdLockScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lock_screen_jz_layout_std;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super handles every click first; the lock logic below runs only for the lock button when
        // screen is 1.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.lock && screen == 1) {
            // onClickUiToggle casts this tag to int while locked. locked only becomes true here, after the tag
            // is set.
            lockButton.setTag(1);
            if (!locked) {
                locked = true;
                // Locking pins landscape. Unlocking below returns to SENSOR_LANDSCAPE, which lets
                // the sensor pick either landscape direction.
                JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                lockButton.setBackgroundResource(R.drawable.video_lock);
                dissmissControlView();  //延时隐藏
            }else {
                JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                locked = false;
                lockButton.setBackgroundResource(R.drawable.video_unlock);
                bottomContainer.setVisibility(View.VISIBLE);
                bottomProgressBar.setVisibility(View.GONE);
                topContainer.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
     * 延时消失
     * */
    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // Posted, so it runs after super.dissmissControlView's own work, and it only hides anything when screen is 1.
        post(() -> {
            if (screen == 1) {
                lockButton.setVisibility(View.GONE);
                bottomProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /*
     * 点击显示隐藏
     * */
    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        if (screen == 1) {
            // While locked, only the lock button toggles and bottomProgressBar stays GONE. While unlocked, the
            // lock button simply follows bottomContainer's visibility.
            if (locked){
                if ((int) lockButton.getTag() == 1){
                    bottomProgressBar.setVisibility(View.GONE);
                    if(lockButton.getVisibility() == View.GONE){
                        lockButton.setVisibility(View.VISIBLE);
                    } else{
                        lockButton.setVisibility(View.GONE);
                    }
                }
            } else {
                if (bottomContainer.getVisibility() == View.VISIBLE){
                    lockButton.setVisibility(View.VISIBLE);
                }else {
                    lockButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Runs after super so the lock button stays hidden whatever super set.
        lockButton.setVisibility(View.GONE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        // Resets the icon to unlocked and shows the button, but leaves the locked flag unchanged.
        lockButton.setBackgroundResource(R.drawable.video_unlock);
        lockButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // While locked with screen equal to 1, down, move and up are all consumed, so
                // super.onTouch never sees them.
                if (screen == 1 && locked) return true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (screen == 1 && locked) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (screen == 1 && locked) {
                    // An up event counts as a tap when either coordinate equals the down point
                    // exactly. Every up while locked is consumed whether it is a tap or not.
                    if (event.getX() == downX || event.getY() == downY) {
                        startDismissControlViewTimer();
                        onClickUiToggle();
                        bottomProgressBar.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                break;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // When locked, topContainer, bottomContainer and startButton stay GONE after super; otherwise they are forced VISIBLE. Both
        // cases apply only when screen is 1.
        if (screen == 1) {
            bottomProgressBar.setVisibility(View.GONE);
            if (locked){
                topContainer.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                startButton.setVisibility(View.GONE);
            } else{
                topContainer.setVisibility(View.VISIBLE);
                bottomContainer.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        if (screen == 1) {
            bottomProgressBar.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // Keeps bottomContainer, topContainer and startButton hidden while locked, whatever screen is.
        if (locked){
            bottomContainer.setVisibility(View.GONE);
            topContainer.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
        }
    }
}
