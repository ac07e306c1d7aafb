/*
 * Gives the practice result screen typed access to its frames, images and text views, three of
 * which are FontTextView. inflate builds the tree from activity_practice_result and passes it to
 * bind. bind finds each required child by ID in a fixed order and either returns a filled instance
 * or throws with the name of the first ID that was absent. The root of this layout is a
 * FrameLayout, so getRoot and the cast in bind use that type.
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

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_main.R;

/**
 * All fields are final and set once in the constructor, so an instance always refers to the views
 * of the single tree it was bound from.
 */
public final class ActivityPracticeResultBinding implements ViewBinding {
  /**
   * Root of the tree; every other field is a view found below it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final FrameLayout flCircle1;

  @NonNull
  public final FrameLayout flCircle2;

  @NonNull
  public final FrameLayout flCommonTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGifSucheng;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvContinue;

  /**
   * Typed as FontTextView from lib_core. The generic lookup in bind casts to this type, so a view
   * under tv_practice_num of another class throws ClassCastException there.
   */
  @NonNull
  public final FontTextView tvPracticeNum;

  @NonNull
  public final TextView tvPracticeNumTitle;

  /**
   * Also a FontTextView, so the same cast rule as tvPracticeNum applies to tv_right.
   */
  @NonNull
  public final FontTextView tvRight;

  @NonNull
  public final TextView tvSeeWrong;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipOpen;

  /**
   * Also a FontTextView, so the same cast rule applies to tv_wrong_num.
   */
  @NonNull
  public final FontTextView tvWrongNum;

  @NonNull
  public final TextView tvWrongNumTitle;

  /**
   * Stores each argument as given. The views are checked only by the lookups in bind, not here.
   */
  public ActivityPracticeResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flBannerAd,
      @NonNull FrameLayout flCircle1, @NonNull FrameLayout flCircle2,
      @NonNull FrameLayout flCommonTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivGifSucheng, @NonNull LinearLayout llRight, @NonNull TextView tvContinue,
      @NonNull FontTextView tvPracticeNum, @NonNull TextView tvPracticeNumTitle,
      @NonNull FontTextView tvRight, @NonNull TextView tvSeeWrong, @NonNull TextView tvTitle,
      @NonNull TextView tvVipOpen, @NonNull FontTextView tvWrongNum,
      @NonNull TextView tvWrongNumTitle) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.flBack = flBack;
    this.flBannerAd = flBannerAd;
    this.flCircle1 = flCircle1;
    this.flCircle2 = flCircle2;
    this.flCommonTitle = flCommonTitle;
    this.ivBack = ivBack;
    this.ivGifSucheng = ivGifSucheng;
    this.llRight = llRight;
    this.tvContinue = tvContinue;
    this.tvPracticeNum = tvPracticeNum;
    this.tvPracticeNumTitle = tvPracticeNumTitle;
    this.tvRight = tvRight;
    this.tvSeeWrong = tvSeeWrong;
    this.tvTitle = tvTitle;
    this.tvVipOpen = tvVipOpen;
    this.tvWrongNum = tvWrongNum;
    this.tvWrongNumTitle = tvWrongNumTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent only helps build layout parameters, and the attach
    // is done by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_practice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeResultBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found. fl_ad is
    // checked first and tv_wrong_num_title last.
    int id;
    // Any break jumps past the return to the error path. Falling through to the return means every
    // required view was found.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.fl_circle_1;
      FrameLayout flCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (flCircle1 == null) {
        break missingId;
      }

      id = R.id.fl_circle_2;
      FrameLayout flCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (flCircle2 == null) {
        break missingId;
      }

      id = R.id.fl_common_title;
      FrameLayout flCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (flCommonTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gif_sucheng;
      ImageView ivGifSucheng = ViewBindings.findChildViewById(rootView, id);
      if (ivGifSucheng == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_practice_num;
      FontTextView tvPracticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeNum == null) {
        break missingId;
      }

      id = R.id.tv_practice_num_title;
      TextView tvPracticeNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      FontTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_see_wrong;
      TextView tvSeeWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeWrong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_open;
      TextView tvVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOpen == null) {
        break missingId;
      }

      id = R.id.tv_wrong_num;
      FontTextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNum == null) {
        break missingId;
      }

      id = R.id.tv_wrong_num_title;
      TextView tvWrongNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNumTitle == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPracticeResultBinding((FrameLayout) rootView, flAd, flBack, flBannerAd,
          flCircle1, flCircle2, flCommonTitle, ivBack, ivGifSucheng, llRight, tvContinue,
          tvPracticeNum, tvPracticeNumTitle, tvRight, tvSeeWrong, tvTitle, tvVipOpen, tvWrongNum,
          tvWrongNumTitle);
    }
    // Turns the missing numeric ID into its resource name, so the NullPointerException message
    // says which view was absent. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
