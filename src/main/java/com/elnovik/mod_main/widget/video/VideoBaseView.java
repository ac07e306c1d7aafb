/*
 * A JzvdStd subclass that puts Jzvd's protected widgets under other names in init and sends
 * several Jzvd callbacks to public methods with new names. Each new method calls the original
 * super implementation, so a subclass overrides the new name and can still call the default.
 * Before some of these hooks run, syncState copies state, screen and clarityPopWindow into public
 * fields.
 */
package com.elnovik.mod_main.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.jzvd.JzvdStd;

/**
 * 视频播放器基类（JzvdStd）：子类通过这里的名字覆写播放器的各个环节，
 * 每个名字都落到 JzvdStd 对应的方法和控件上。
 */
public class VideoBaseView extends JzvdStd {
    /** state / screen 的副本，进入各环节前同步 */
    public int playState;
    public int screenMode;

    /**
     * The aliases do not follow the widget names. leftControl is bottomContainer, rightControl is
     * topContainer, hintView is bottomProgressBar, topBar is loadingProgressBar, errorView is
     * replayTextView and durationText is mRetryLayout.
     */
    public ViewGroup leftControl;
    public ViewGroup rightControl;
    public ImageView playButton;
    public PopupWindow popupWindow;
    public View hintView;
    public View topBar;
    public ImageView coverImage;
    public View errorView;
    public View durationText;

    public VideoBaseView(Context context) {
        super(context);
    }

    public VideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The copies are refreshed only here, so between calls they can lag behind state and screen.
     */
    protected void syncState() {
        playState = state;
        screenMode = screen;
        popupWindow = clarityPopWindow;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        leftControl = bottomContainer;
        rightControl = topContainer;
        playButton = startButton;
        hintView = bottomProgressBar;
        topBar = loadingProgressBar;
        coverImage = posterImageView;
        errorView = replayTextView;
        durationText = mRetryLayout;
        // initViews runs after the aliases are set, so subclass lookups can use them.
        initViews(context);
    }

    public void initViews(Context context) {
    }

    @Override
    public void dissmissControlView() {
        syncState();
        hideAllControls();
    }

    public void hideAllControls() {
        super.dissmissControlView();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        syncState();
        // The arguments pass through by position. So right is the top container, left the bottom
        // container, play the start button, top the loading progress, cover the poster, error the
        // bottom progress and duration the retry layout.
        setControlVisibility(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
    }

    public void setControlVisibility(int right, int left, int play, int top,
                                     int cover, int error, int duration) {
        super.setAllControlsVisiblity(right, left, play, top, cover, error, duration);
    }

    @Override
    public void updateStartImage() {
        syncState();
        updatePlayIcon();
    }

    public void updatePlayIcon() {
        super.updateStartImage();
    }

    @Override
    public void changeUiToPlayingClear() {
        hideSideControls();
    }

    public void hideSideControls() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void reset() {
        // This goes through onReleased so that VideoBaseProView's override joins the reset path.
        onReleased();
    }

    public void onReleased() {
        super.reset();
    }

    /**
     * onStatePause, onStatePlaying, onStateAutoComplete and onProgress likewise forward to
     * onPause, onResume, onFinished and onProgressUpdate.
     */
    @Override
    public void onStatePause() {
        onPause();
    }

    public void onPause() {
        super.onStatePause();
    }

    @Override
    public void onStatePlaying() {
        onResume();
    }

    public void onResume() {
        super.onStatePlaying();
    }

    @Override
    public void onStateAutoComplete() {
        onFinished();
    }

    public void onFinished() {
        super.onStateAutoComplete();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        onProgressUpdate(progress, position, duration);
    }

    public void onProgressUpdate(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
    }
}
