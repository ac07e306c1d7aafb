/*
 * Binds the refresh_header layout, a FrameLayout root with one ImageView and one Lottie animation
 * view, and keeps both as final fields. inflate builds the tree and forwards it to bind. bind
 * resolves iv_hand, then iv_head, and either returns the binding or throws an exception naming the
 * first absent ID.
 */
package com.elnovik.mod_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elnovik.mod_base.R;

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final LottieAnimationView ivHead;

  public RefreshHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHand,
      @NonNull LottieAnimationView ivHead) {
    this.rootView = rootView;
    this.ivHand = ivHand;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. When attachToParent is true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // iv_head is looked up only after iv_hand is found, so if both are missing the error names
      // iv_hand.
      LottieAnimationView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, and another root type throws ClassCastException.
      return new RefreshHeaderBinding((FrameLayout) rootView, ivHand, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
