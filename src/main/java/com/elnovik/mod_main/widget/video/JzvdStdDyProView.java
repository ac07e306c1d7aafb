package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.elnovik.mod_main.R;

/**
 * changeListener must be set before playback, because I0, U0, r, t and x call it without a null
 * check. doubleClickListener is likewise required before K0 runs.
 */
public class JzvdStdDyProView extends VideoBaseProView {

    public VideoChangeListener changeListener;//监听播放状态

    public DoubleClickListener doubleClickListener;

    public JzvdStdDyProView(Context context) {
        super(context);
    }

    public JzvdStdDyProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_dy_jz_layout;
    }

    /**
     * Left empty without a super call, so the inherited F0 body never runs.
     */
    @Override
    public void F0() {
    }

    @Override
    public void p() {
        super.p();
    }

    @Override
    public void s(Context context) {
        super.s(context);
        // Hidden after super so the inherited setup cannot show them.
        s.setVisibility(View.GONE);
        r.setVisibility(View.GONE);
        H1.setVisibility(View.GONE);
        b2.setVisibility(GONE);
        // FIT_CENTER scales the whole image into the view and keeps its aspect ratio.
        K1.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setChangeListener(VideoChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    @Override
    public void I0() {
        super.I0();
        changeListener.onStarted();
    }

    @Override
    public void K0() {
        super.K0();
        doubleClickListener.onDoubleClick();
    }

    public void pausePlayback() {
        // Static call on Jzvd, not bound to this view instance.
        Jzvd.n();
    }

    public void resumePlayback() {
        Jzvd.o();
    }

    @Override
    public void U0() {
        // onPlayingChanged(true) is sent only when a is 5. When a is 6, 7, 8 or 1 it sends false.
        // For any other value the listener is not called and I1 is left as it was.
        if (a == 5) {
            l.setVisibility(View.GONE);
            l.setImageResource(R.drawable.video_play_stop);
            changeListener.onPlayingChanged(true);
            P1.setVisibility(View.GONE);
            I1.setVisibility(View.GONE);
        } else if (a == 6) {
            l.setVisibility(View.VISIBLE);
            changeListener.onPlayingChanged(false);
            l.setImageResource(R.drawable.video_play_start);
            P1.setVisibility(View.GONE);
            I1.setVisibility(View.GONE);
        } else if (a == 8) {
            l.setVisibility(View.VISIBLE);
            l.setImageResource(R.drawable.video_play_start);
            P1.setVisibility(View.GONE);
            changeListener.onPlayingChanged(false);
            I1.setVisibility(View.GONE);
        } else if (a == 7) {
            l.setVisibility(View.INVISIBLE);
            l.setImageResource(R.drawable.video_play_start);
            P1.setVisibility(View.VISIBLE);
            changeListener.onPlayingChanged(false);
            I1.setVisibility(View.GONE);
        } else if (a == 1) {
            l.setVisibility(View.INVISIBLE);
            l.setImageResource(R.drawable.video_play_start);
            P1.setVisibility(View.VISIBLE);
            changeListener.onPlayingChanged(false);
            I1.setVisibility(View.VISIBLE);
        } else {
            l.setImageResource(R.drawable.selector_video_start);
            l.setVisibility(View.GONE);
            P1.setVisibility(View.GONE);
        }
    }

    @Override
    public void N0(int t1, int t2, int bottom_pro, int start_button, int loadingProgressBar, int thumbImageView, int bottomContainer) {
        // The arguments are applied in order to r, s, l, I1, K1 and U1. thumbImageView is ignored
        // and H1 is always GONE. When b is not 1, fixed values are used and only I1 stays visible.
        if (b == 1) {
            r.setVisibility(t1);
            s.setVisibility(t2);
            l.setVisibility(bottom_pro);
            I1.setVisibility(start_button);
            K1.setVisibility(loadingProgressBar);
            H1.setVisibility(View.GONE);
            U1.setVisibility(bottomContainer);


        } else {
            r.setVisibility(View.INVISIBLE);
            s.setVisibility(View.INVISIBLE);
            l.setVisibility(View.INVISIBLE);
            I1.setVisibility(View.VISIBLE);
            K1.setVisibility(View.INVISIBLE);
            H1.setVisibility(View.GONE);
            U1.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void r() {
        // Everything is hidden after super, and only then is onReset sent.
        super.r();
        r.setVisibility(View.INVISIBLE);
        s.setVisibility(View.INVISIBLE);
        l.setVisibility(View.INVISIBLE);
        I1.setVisibility(View.INVISIBLE);
        K1.setVisibility(View.INVISIBLE);
        H1.setVisibility(View.GONE);
        U1.setVisibility(View.INVISIBLE);
        changeListener.onReset();
    }

    @Override
    public void t() {
        super.t();
        changeListener.onCompletion();
    }

    @Override
    public void s0() {
        super.s0();
        s.setVisibility(View.GONE);
        r.setVisibility(View.GONE);
    }

    @Override
    public void x(int percent, long position, long duration) {
        // Every progress update is forwarded unchanged to changeListener.
        super.x(percent, position, duration);
        changeListener.onProgress(percent, position, duration);
    }

    @Override
    public void L0() {
        super.L0();
        if (b == 1) {
            // When E1 is true, only Y1 toggles. Otherwise s and r are shown only when both are
            // INVISIBLE; in every other case they are hidden together. l is shown but never hidden
            // here.
            if (E1) {
                if (Y1.getVisibility() != View.INVISIBLE && Y1.getVisibility() != View.GONE) {
                    Y1.setVisibility(View.INVISIBLE);
                } else {
                    Y1.setVisibility(View.VISIBLE);
                }
            } else {
                if (s.getVisibility() == View.INVISIBLE && r.getVisibility() == View.INVISIBLE) {
                    s.setVisibility(View.VISIBLE);
                    r.setVisibility(View.VISIBLE);
                    l.setVisibility(View.VISIBLE);
                    Y1.setVisibility(VISIBLE);
                } else {
                    s.setVisibility(View.INVISIBLE);
                    r.setVisibility(View.INVISIBLE);
                    Y1.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // When b is not 1, a tap acts as a click on l.
            l.performClick();
        }
    }

    /**
     * onPrepared and onStopped are part of the contract, but this class never calls them.
     */
    public interface VideoChangeListener {
        void onPrepared();

        void onCompletion();

        void onProgress(int percent, long currentPosition, long duration);

        void onStarted();

        void onPlayingChanged(boolean isPlaying);

        void onStopped();

        void onReset();

    }

    public interface DoubleClickListener {
        void onDoubleClick();
    }

    @Override
    public void P0() {
        super.P0();
    }
}
