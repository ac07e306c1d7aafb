package com.elnovik.mod_base.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.elnovik.mod_base.R;

import k9.d_2;
import k9.e;
import k9.f;

import l9.b_2;
import l9.c_2;

/**
 * Header that shows a hand image and swaps to a Lottie animation only while refreshing.
 */
@SuppressLint("RestrictedApi")
public class BCRefreshHeader extends RelativeLayout implements d_2 {
    public LottieAnimationView lottieView;
    public ImageView handView;
    public int headerHeight = 0;

    public BCRefreshHeader(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BCRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public BCRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * The int cast truncates. For example, 50dp at density 2.75 is 137.5, which becomes 137px.
     */
    public final int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Every constructor calls this. The inflated layout is wrapped in content and centered in the
     * header.
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        setMinimumHeight(dp2px(context, 50));
        headerHeight = dp2px(context, 50);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        View inflate = View.inflate(context, R.layout.refresh_header, null);
        lottieView = inflate.findViewById(R.id.iv_head);
        handView = inflate.findViewById(R.id.iv_hand);

        // 设置 Lottie 图片资源目录
        lottieView.setImageAssetsFolder("images");
        // The animation stays hidden until the Refreshing state; the hand's starting visibility
        // comes from the layout.
        lottieView.setVisibility(View.GONE);

        addView(inflate, layoutParams);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The passed colors are ignored; the background is always white.
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public c_2 getSpinnerStyle() {
        return c_2.d;
    }

    @Override
    public void n(float v, int i, int i1) {

    }

    @Override
    public void j(e kernel, int i, int i1) {

    }

    @Override
    public void h(@NonNull f refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void s(boolean b, float v, int i, int i1, int i2) {
        // Puts the hand back and hides the animation each time this is called.
        lottieView.setVisibility(GONE);
        handView.setVisibility(VISIBLE);
    }

    @Override
    public int g(f refreshLayout, boolean success) {
        return 100;
    }

    @Override
    public void f(f refreshLayout, int i, int i1) {

    }

    @Override
    public boolean p() {
        return false;
    }

    @Override
    public void e(f refreshLayout, b_2 oldState, b_2 newState) {
        // Only Refreshing changes the views; other states leave them as they were.
        switch (newState) {
            case Refreshing:
                lottieView.setVisibility(VISIBLE);
                handView.setVisibility(GONE);
                break;
        }
    }
}
