/*
 * Maps activity_setting onto typed fields: a LinearLayout root, three FrameLayout children and two
 * TextViews. The inflate overloads create the tree and delegate to bind. bind fetches every child
 * by id, stops at the first one it cannot find and reports it by resource name, and otherwise
 * builds a holder whose fields are final and set once.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for activity_setting.xml: the views SettingActivity reads.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Filled by the cast in bind, so whatever view is passed there must itself be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final FrameLayout flYinsi;

  @NonNull
  public final FrameLayout flZuoti;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLogout;

  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClear,
      @NonNull FrameLayout flYinsi, @NonNull FrameLayout flZuoti, @NonNull TextView tvCacheSize,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.flClear = flClear;
    this.flYinsi = flYinsi;
    this.flZuoti = flZuoti;
    this.tvCacheSize = tvCacheSize;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root is left
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. Giving parent still shapes the root's layout
    // params, and attaching happens separately below, so both paths build the tree the same way.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is used here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // Order matters only for the error: if fl_clear is present but both fl_zuoti and tv_logout
      // are missing, the message names fl_zuoti, because it is checked first.
      id = R.id.fl_clear;
      FrameLayout flClear = ViewBindings.findChildViewById(rootView, id);
      if (flClear == null) {
        break missingId;
      }

      id = R.id.fl_yinsi;
      FrameLayout flYinsi = ViewBindings.findChildViewById(rootView, id);
      if (flYinsi == null) {
        break missingId;
      }

      id = R.id.fl_zuoti;
      FrameLayout flZuoti = ViewBindings.findChildViewById(rootView, id);
      if (flZuoti == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      // The assignment's type is checked at runtime, so a view under this id that is not a
      // TextView or one of its subclasses raises ClassCastException instead of the missing-view
      // error.
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Arguments are positional and two of them share the TextView type, so swapping tvCacheSize
      // and tvLogout here would still compile; they must follow the constructor's parameter order.
      return new ActivitySettingBinding((LinearLayout) rootView, flClear, flYinsi, flZuoti,
          tvCacheSize, tvLogout);
    }
    // The id still holds the lookup that failed, which is why the label's break leaves it
    // untouched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
