/*
 * Holds typed references to the views of the item_skills_video_play_layout resource: a
 * ConstraintLayout root with a JzvdStdDyProView player, two image views, a LinearLayout, a seek
 * bar and three text views. Both inflate overloads inflate the layout and pass its root to bind.
 * Callers that already have an inflated root can call bind directly. bind looks each child up by
 * id once and stores it in a final field, so later code reads the fields instead of searching the
 * view tree again.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;
import com.elnovik.mod_main.widget.video.JzvdStdDyProView;

public final class ItemSkillsVideoPlayLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Declared as JzvdStdDyProView, so the view under video_player must be that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final JzvdStdDyProView videoPlayer;

  public ItemSkillsVideoPlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVipLogo,
      @NonNull LinearLayout layoutProgress, @NonNull SeekBar seekbar, @NonNull TextView tvCurrent,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull JzvdStdDyProView videoPlayer) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVipLogo = ivVipLogo;
    this.layoutProgress = layoutProgress;
    this.seekbar = seekbar;
    this.tvCurrent = tvCurrent;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillsVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillsVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match its type.
    // Attaching happens in the next step, so a caller passing attachToParent true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_skills_video_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillsVideoPlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. When a lookup returns null and the break leaves this
    // block, id still holds that first missing view's id, and the lookups after it never run.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.video_player;
      JzvdStdDyProView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a root of any other view type throws a
      // ClassCastException instead of producing a binding.
      return new ItemSkillsVideoPlayLayoutBinding((ConstraintLayout) rootView, ivPlay, ivVipLogo,
          layoutProgress, seekbar, tvCurrent, tvTitle, tvTotal, videoPlayer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
