/*
 * Binds the layout_std_speed layout: a RelativeLayout root holding 28 child views. These include
 * the top and bottom bars, back, start and fullscreen controls, progress and seek bars, time and
 * speed texts, and loading, poster, retry and try-end views. inflate creates the tree and passes
 * the root to bind. bind looks up each child by id in a fixed order and hands them all, root
 * first, to the constructor. Many field names differ from their ids, so the source id is noted
 * below where it is not evident.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class LayoutStdSpeedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * Bound from back_1, a back image separate from backButton (back) and backTinyButton
   * (back_tiny).
   */
  @NonNull
  public final ImageView backAltButton;

  @NonNull
  public final ImageView backTinyButton;

  @NonNull
  public final ImageView batteryLevelImage;

  /**
   * batteryTimeLayout comes from battery_time_layout and is a LinearLayout, separate from
   * batteryLevelImage (battery_level).
   */
  @NonNull
  public final LinearLayout batteryTimeLayout;

  /**
   * bottomProgressBar comes from bottom_progress and bottomSeekBar from bottom_seek_progress. They
   * are distinct views, typed ProgressBar and SeekBar.
   */
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final SeekBar bottomSeekBar;

  @NonNull
  public final TextView clarityText;

  /**
   * Bound from current; this is a different view from currentTimeText, which comes from
   * video_current_time.
   */
  @NonNull
  public final TextView currentText;

  /**
   * Bound from fl_try_end. tryEndText and tryReplayText are found anywhere under the root, so bind
   * does not check that they sit inside this frame.
   */
  @NonNull
  public final FrameLayout tryEndLayout;

  @NonNull
  public final ImageView fullscreenButton;

  /**
   * bottomLayout comes from layout_bottom and is a LinearLayout; topLayout comes from layout_top
   * and is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView replayText;

  /**
   * retryButton is a TextView bound from retry_btn, not a Button, so it exposes TextView methods
   * only.
   */
  @NonNull
  public final TextView retryButton;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final LinearLayout startLayout;

  /**
   * surfaceContainer is the FrameLayout from surface_container; bind only references it and adds
   * nothing to it.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView speedText;

  /**
   * tryEndText, tryReplayText and vipOpenText come from tv_try_end, tv_try_replay and tv_vip_open;
   * speedText comes from tv_speed.
   */
  @NonNull
  public final TextView tryEndText;

  @NonNull
  public final TextView tryReplayText;

  @NonNull
  public final TextView vipOpenText;

  @NonNull
  public final TextView currentTimeText;

  /**
   * Parameter order must match the argument order in bind, because the views are passed by
   * position. Swapping two parameters of the same type would still compile but bind the wrong
   * views.
   */
  public LayoutStdSpeedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView backAltButton, @NonNull ImageView backTinyButton,
      @NonNull ImageView batteryLevelImage, @NonNull LinearLayout batteryTimeLayout,
      @NonNull ProgressBar bottomProgressBar, @NonNull SeekBar bottomSeekBar,
      @NonNull TextView clarityText, @NonNull TextView currentText,
      @NonNull FrameLayout tryEndLayout, @NonNull ImageView fullscreenButton,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout topLayout,
      @NonNull ProgressBar loadingBar, @NonNull ImageView posterImage,
      @NonNull TextView replayText, @NonNull TextView retryButton,
      @NonNull LinearLayout retryLayout, @NonNull ImageView startButton,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView titleText, @NonNull TextView totalText, @NonNull TextView speedText,
      @NonNull TextView tryEndText, @NonNull TextView tryReplayText,
      @NonNull TextView vipOpenText, @NonNull TextView currentTimeText) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.backAltButton = backAltButton;
    this.backTinyButton = backTinyButton;
    this.batteryLevelImage = batteryLevelImage;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgressBar = bottomProgressBar;
    this.bottomSeekBar = bottomSeekBar;
    this.clarityText = clarityText;
    this.currentText = currentText;
    this.tryEndLayout = tryEndLayout;
    this.fullscreenButton = fullscreenButton;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.loadingBar = loadingBar;
    this.posterImage = posterImage;
    this.replayText = replayText;
    this.retryButton = retryButton;
    this.retryLayout = retryLayout;
    this.startButton = startButton;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.titleText = titleText;
    this.totalText = totalText;
    this.speedText = speedText;
    this.tryEndText = tryEndText;
    this.tryReplayText = tryReplayText;
    this.vipOpenText = vipOpenText;
    this.currentTimeText = currentTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor, the same view that bind received.
    return rootLayout;
  }

  @NonNull
  public static LayoutStdSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStdSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the layout's root rather than parent. parent
    // still supplies layout params, and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_std_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStdSpeedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups, fields and constructor parameters all follow the alphabetical order of the ids,
      // from back to video_current_time. Each result is cast at assignment, so a view with the
      // right id but the wrong class raises ClassCastException.
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_1;
      ImageView backAltButton = ViewBindings.findChildViewById(rootView, id);
      if (backAltButton == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTinyButton = ViewBindings.findChildViewById(rootView, id);
      if (backTinyButton == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelImage == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekBar == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarityText = ViewBindings.findChildViewById(rootView, id);
      if (clarityText == null) {
        break missingId;
      }

      id = R.id.current;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.fl_try_end;
      FrameLayout tryEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryEndLayout == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      // replayText comes from replay_text and is a different view from tryReplayText
      // (tv_try_replay).
      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // startButton (start) is an ImageView and startLayout (start_layout) is a LinearLayout. Both
      // are found anywhere under the root, so bind does not require the layout to contain the
      // button.
      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tv_try_end;
      TextView tryEndText = ViewBindings.findChildViewById(rootView, id);
      if (tryEndText == null) {
        break missingId;
      }

      id = R.id.tv_try_replay;
      TextView tryReplayText = ViewBindings.findChildViewById(rootView, id);
      if (tryReplayText == null) {
        break missingId;
      }

      id = R.id.tv_vip_open;
      TextView vipOpenText = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenText == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new LayoutStdSpeedBinding((RelativeLayout) rootView, backButton, backAltButton,
          backTinyButton, batteryLevelImage, batteryTimeLayout, bottomProgressBar, bottomSeekBar,
          clarityText, currentText, tryEndLayout, fullscreenButton, bottomLayout, topLayout,
          loadingBar, posterImage, replayText, retryButton, retryLayout, startButton, startLayout,
          surfaceContainer, titleText, totalText, speedText, tryEndText, tryReplayText, vipOpenText,
          currentTimeText);
    }
    // Across 28 lookups, a layout missing several ids is still reported one id per call, naming
    // the first missing one in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
