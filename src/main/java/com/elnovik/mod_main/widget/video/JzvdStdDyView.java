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
     * i() proceeds without a logged-on user only when this is 1.
     */
    public int sourceType = 0;
    /**
     * Optional; x null-checks it before use.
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
    public void s(Context context) {
        super.s(context);
        s.setVisibility(View.GONE);
        r.setVisibility(View.GONE);
        F1.setVisibility(View.GONE);
        I1.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }


    @Override
    public void E0() {
        // Skipped when a is 0, 8 or 7. The changes are posted, so they run on the UI thread after
        // the current work.
        if (a != 0 && a != 8 && a != 7) {
            post(() -> {
                s.setVisibility(View.INVISIBLE);
                r.setVisibility(View.INVISIBLE);
                l.setVisibility(View.INVISIBLE);
                if (P1 != null) {
                    P1.dismiss();
                }
                // F1 stays as it is when b is 2.
                if (b != 2) {
                    F1.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void i() {
        // Returns without calling super, so nothing from i runs unless the user is logged on or
        // sourceType is 1.
        if (!user.UserManager.INSTANCE.hasLogon() && sourceType != 1) {
            return;
        }
        super.i();
    }

    @Override
    public void G0() {
        super.G0();
        // The click on l happens before s and r are hidden.
        l.performClick();
        s.setVisibility(View.GONE);
        r.setVisibility(View.GONE);
    }

    @Override
    public void N0() {
        // No super call. Only these branches decide l and N1, and l keeps its visibility in the
        // last branch.
        if (a == 5) {
            l.setVisibility(View.VISIBLE);
            l.setImageResource(R.drawable.dy_play);
            N1.setVisibility(View.GONE);
        } else if (a == 8) {
            l.setVisibility(View.INVISIBLE);
            N1.setVisibility(View.GONE);
        } else if (a == 7) {
            l.setVisibility(View.VISIBLE);
            l.setImageResource(R.drawable.dy_play);
            N1.setVisibility(View.VISIBLE);
        } else {
            l.setImageResource(R.drawable.dy_play);
            N1.setVisibility(View.GONE);
        }
    }

    @Override
    public void I0(int t1, int t2, int dip_bottom_pro, int dip_start_button, int dip_loading_pro, int dip_thumb, int dip_bottom) {
        // t1, t2 and dip_thumb are ignored. r and s are always INVISIBLE and F1 is always GONE.
        r.setVisibility(View.INVISIBLE);
        s.setVisibility(View.INVISIBLE);
        l.setVisibility(dip_bottom_pro);
        G1.setVisibility(dip_start_button);
        I1.setVisibility(dip_loading_pro);
        F1.setVisibility(View.GONE);
        R1.setVisibility(dip_bottom);
    }

    @Override
    public void r0() {
        super.r0();
        s.setVisibility(View.GONE);
        r.setVisibility(View.GONE);
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void x(int percent, long position, long duration) {
        super.x(percent, position, duration);
        // 回调进度信息
        if (progressListener != null) {
            progressListener.onProgress(percent, position, duration);
        }
    }

}
