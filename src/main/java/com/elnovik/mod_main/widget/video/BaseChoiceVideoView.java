/*
 * A JzvdStd subclass that exposes the player's poster image as ivThumb.
 */
package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * 题目视频播放器的基类（JzvdStd），ivThumb 为封面图。
 */
public class BaseChoiceVideoView extends JzvdStd {
    /** 封面图，即 JzvdStd 的 posterImageView */
    public ImageView ivThumb;

    public BaseChoiceVideoView(Context context) {
        super(context);
    }

    public BaseChoiceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // This is assigned after super.init, so ivThumb is null until init has run.
        ivThumb = posterImageView;
    }
}
