/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library, built from the
 * refresh_header layout with a Lottie animation view and a hand image centered inside. The layout
 * calls onMoving while the header is dragged, which shows the hand and hides the animation, and
 * onStateChanged swaps them when the state becomes Refreshing. The two views share no other state,
 * so visibility is all that changes between the drag and refresh phases.
 */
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

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class BCRefreshHeader extends RelativeLayout implements RefreshHeader {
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

    public final int dp2px(Context context, float dpValue) {
        // Converts dp to pixels with the display density and truncates: 50 dp at density 2.75
        // gives 137.5, stored as 137.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        setMinimumHeight(dp2px(context, 50));
        headerHeight = dp2px(context, 50);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Inflated with no parent, so its size comes from the centered WRAP_CONTENT params passed
        // to addView below.
        View inflate = View.inflate(context, R.layout.refresh_header, null);
        lottieView = inflate.findViewById(R.id.iv_head);
        handView = inflate.findViewById(R.id.iv_hand);

        // 设置 Lottie 图片资源目录
        lottieView.setImageAssetsFolder("images");
        // Starts hidden so only the hand can show before a refresh begins.
        lottieView.setVisibility(View.GONE);

        addView(inflate, layoutParams);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Ignores the colors passed in and always paints a white background.
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down with the content as it is pulled rather than stay
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onHorizontalDrag(float v, int i, int i1) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int i, int i1) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean b, float v, int i, int i1, int i2) {
        // Runs on every drag step, so after a refresh ends the next pull shows the hand again.
        lottieView.setVisibility(GONE);
        handView.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The layout waits this many milliseconds after the refresh finishes before closing the
        // header.
        return 100;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int i, int i1) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // The header does not open itself; the layout runs the opening.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case Refreshing:
                lottieView.setVisibility(VISIBLE);
                handView.setVisibility(GONE);
                break;
        }
    }
}
