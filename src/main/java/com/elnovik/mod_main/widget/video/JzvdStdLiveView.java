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
     * A pending seek target. Any value above 0 is applied on the next progress callback and then
     * cleared; 0 or less means no seek.
     */
    public long seekTime;
    public JzvdStdLiveView(Context context) {
        super(context);
    }

    public JzvdStdLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public void s(Context context) {
        super.s(context);
        s.setVisibility(View.GONE);
        r.setVisibility(View.GONE);
        F1.setVisibility(View.GONE);
        I1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Unlike JzvdStdDyView, l is also hidden from the start.
        l.setVisibility(GONE);
    }


    @Override
    public void E0() {
        // Same as JzvdStdDyView.E0: skipped when a is 0, 8 or 7, and the changes are posted.
        if (a != 0 && a != 8 && a != 7) {
            post(() -> {
                s.setVisibility(View.INVISIBLE);
                r.setVisibility(View.INVISIBLE);
                l.setVisibility(View.INVISIBLE);
                if (P1 != null) {
                    P1.dismiss();
                }
                if (b != 2) {
                    F1.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Empty without super, so the inherited i never runs for this view.
     */
    @Override
    public void i() {

    }

    @Override
    public void G0() {
        super.G0();
        l.performClick();
        s.setVisibility(View.GONE);
        r.setVisibility(View.GONE);
    }

    @Override
    public void N0() {
        // Same branches as JzvdStdDyView.N0, with no super call.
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
        // t1, t2 and dip_thumb are ignored, as in JzvdStdDyView.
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

    @Override
    public void x(int percent, long position, long duration) {
        super.x(percent, position, duration);

        if (seekTime > 0) {
            try {
                // If seekTo throws, seekTime is kept, so the seek is retried on the next progress
                // callback.
                g_4.seekTo(seekTime);
                seekTime = 0;
            } catch (Exception ignored){}
        }
    }


}
