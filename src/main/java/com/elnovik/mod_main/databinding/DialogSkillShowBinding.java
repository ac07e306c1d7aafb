/*
 * Holds typed references to the root and fourteen child views of the dialog_skill_show layout, so
 * dialog code can reach them without repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by id and calls the constructor
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id
 * it could not find, so dropping or renaming one of these ids in the layout fails as soon as the
 * dialog is inflated.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.widget.video.JzvdStdDyView;
import com.elnovik.mod_main.R;

/**
 * View binding for dialog_skill_show.xml: the views SkillShowDialog reads.
 */
public final class DialogSkillShowBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to FrameLayout, so the root element of dialog_skill_show
   * must stay a FrameLayout, or binding fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout freeUseLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVipOpen;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRewardVideo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVipOpen2;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * The lookup result is assigned to this type without a check, so the layout must declare exactly
   * a JzvdStdDyView, or a subclass, at video_player.
   */
  @NonNull
  public final JzvdStdDyView videoPlayer;

  @NonNull
  public final FrameLayout videoTouchArea;

  @NonNull
  public final LinearLayout vipOpenLayout;

  /**
   * Only stores the references and performs no lookups; bind is the path that guarantees every
   * view is present.
   */
  public DialogSkillShowBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout freeUseLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull ImageView ivVipOpen,
      @NonNull LinearLayout mediaLayout, @NonNull TextView tvClose, @NonNull TextView tvReset,
      @NonNull TextView tvRewardVideo, @NonNull TextView tvTip, @NonNull TextView tvVipOpen2,
      @NonNull LinearLayout videoLayout, @NonNull JzvdStdDyView videoPlayer,
      @NonNull FrameLayout videoTouchArea, @NonNull LinearLayout vipOpenLayout) {
    this.rootView = rootView;
    this.freeUseLayout = freeUseLayout;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivVipOpen = ivVipOpen;
    this.mediaLayout = mediaLayout;
    this.tvClose = tvClose;
    this.tvReset = tvReset;
    this.tvRewardVideo = tvRewardVideo;
    this.tvTip = tvTip;
    this.tvVipOpen2 = tvVipOpen2;
    this.videoLayout = videoLayout;
    this.videoPlayer = videoPlayer;
    this.videoTouchArea = videoTouchArea;
    this.vipOpenLayout = vipOpenLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params from, so
   * layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static DialogSkillShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand afterwards. This way bind
    // receives the layout's own root rather than the parent, which the inflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.dialog_skill_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, from free_use_layout to vip_open_layout, so when
   * several are missing the error names the earliest one in that order.
   */
  @NonNull
  public static DialogSkillShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      id = R.id.free_use_layout;
      LinearLayout freeUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeUseLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_open;
      ImageView ivVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivVipOpen == null) {
        break missingId;
      }

      id = R.id.media_layout;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_reward_video;
      TextView tvRewardVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardVideo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_open_2;
      TextView tvVipOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOpen2 == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_player;
      JzvdStdDyView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_touch_area;
      FrameLayout videoTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (videoTouchArea == null) {
        break missingId;
      }

      id = R.id.vip_open_layout;
      LinearLayout vipOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the cast of the root to
      // FrameLayout happens here.
      return new DialogSkillShowBinding((FrameLayout) rootView, freeUseLayout, ivClose, ivImage,
          ivVipOpen, mediaLayout, tvClose, tvReset, tvRewardVideo, tvTip, tvVipOpen2, videoLayout,
          videoPlayer, videoTouchArea, vipOpenLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a failure at tv_tip
    // gives a message ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
