/*
 * Binds the activity_crash_vip layout. inflate builds the view tree, and bind looks up five
 * required children (two FrameLayouts and three ImageViews) and stores them with the root. The
 * root FrameLayout is stored twice, as rootView and as rootFrame, so both fields and getRoot()
 * yield the same object. Any missing child stops bind with a NullPointerException naming its ID.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ActivityCrashVipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flCommonTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivConfirm;

  /**
   * This field is not found by ID like the other children; bind fills it from the root view
   * itself.
   */
  @NonNull
  public final FrameLayout rootFrame;

  public ActivityCrashVipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flCommonTitle, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivConfirm, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flCommonTitle = flCommonTitle;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivConfirm = ivConfirm;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This follows the same pattern as the other bindings: inflate detached, attach by hand, then
    // bind the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crash_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records the ID before searching. A miss at, say, iv_bg leaves id equal to
      // R.id.iv_bg for the message after the block.
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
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

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // A root that is not a FrameLayout has already failed at the rootFrame cast with a
      // ClassCastException, not with the missing-ID message.
      return new ActivityCrashVipBinding((FrameLayout) rootView, flBack, flCommonTitle, ivBack,
          ivBg, ivConfirm, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
