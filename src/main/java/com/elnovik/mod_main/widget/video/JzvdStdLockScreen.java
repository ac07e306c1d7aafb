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
 * Locking is possible only while b is 1. While locked, touches are consumed and the controls stay
 * hidden.
 */
public class JzvdStdLockScreen extends JzvdStd {
    public ImageView lockButton;
    /**
     * Only the lock button click changes this, and only when b is 1.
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
    public void s(Context context) {
        super.s(context);
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super handles every click first; the lock logic below runs only for the lock button when
        // b is 1.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.lock && b == 1) {
            // F0 casts this tag to int while locked. locked only becomes true here, after the tag
            // is set.
            lockButton.setTag(1);
            if (!locked) {
                locked = true;
                // Locking pins landscape. Unlocking below returns to SENSOR_LANDSCAPE, which lets
                // the sensor pick either landscape direction.
                JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                lockButton.setBackgroundResource(R.drawable.video_lock);
                D0();  //延时隐藏
            }else {
                JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                locked = false;
                lockButton.setBackgroundResource(R.drawable.video_unlock);
                s.setVisibility(View.VISIBLE);
                F1.setVisibility(View.GONE);
                r.setVisibility(View.VISIBLE);
                l.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
     * 延时消失
     * */
    @Override
    public void D0() {
        super.D0();
        // Posted, so it runs after super.D0's own work, and it only hides anything when b is 1.
        post(() -> {
            if (b == 1) {
                lockButton.setVisibility(View.GONE);
                F1.setVisibility(View.GONE);
            }
        });
    }

    /*
     * 点击显示隐藏
     * */
    @Override
    public void F0() {
        super.F0();
        if (b == 1) {
            // While locked, only the lock button toggles and F1 stays GONE. While unlocked, the
            // lock button simply follows s's visibility.
            if (locked){
                if ((int) lockButton.getTag() == 1){
                    F1.setVisibility(View.GONE);
                    if(lockButton.getVisibility() == View.GONE){
                        lockButton.setVisibility(View.VISIBLE);
                    } else{
                        lockButton.setVisibility(View.GONE);
                    }
                }
            } else {
                if (s.getVisibility() == View.VISIBLE){
                    lockButton.setVisibility(View.VISIBLE);
                }else {
                    lockButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void M() {
        super.M();
        // Runs after super so the lock button stays hidden whatever super set.
        lockButton.setVisibility(View.GONE);
    }

    @Override
    public void L() {
        super.L();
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
                // While locked with b equal to 1, down, move and up are all consumed, so
                // super.onTouch never sees them.
                if (b == 1 && locked) return true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (b == 1 && locked) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (b == 1 && locked) {
                    // An up event counts as a tap when either coordinate equals the down point
                    // exactly. Every up while locked is consumed whether it is a tap or not.
                    if (event.getX() == downX || event.getY() == downY) {
                        K0();
                        F0();
                        F1.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                break;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void u0() {
        super.u0();
        // When locked, r, s and l stay GONE after super; otherwise they are forced VISIBLE. Both
        // cases apply only when b is 1.
        if (b == 1) {
            F1.setVisibility(View.GONE);
            if (locked){
                r.setVisibility(View.GONE);
                s.setVisibility(View.GONE);
                l.setVisibility(View.GONE);
            } else{
                r.setVisibility(View.VISIBLE);
                s.setVisibility(View.VISIBLE);
                l.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void t0() {
        super.t0();
        if (b == 1) {
            F1.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void s0() {
        super.s0();
        // Keeps s, r and l hidden while locked, whatever b is.
        if (locked){
            s.setVisibility(View.GONE);
            r.setVisibility(View.GONE);
            l.setVisibility(View.GONE);
        }
    }
}
