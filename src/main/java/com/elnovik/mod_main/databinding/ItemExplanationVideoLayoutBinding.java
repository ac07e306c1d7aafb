/*
 * Binds item_explanation_video_layout: a ConstraintLayout root with a CardView, the ImageViews
 * iv_thumb and iv_vip, and the TextViews tv_duration and tv_title. bind walks these five ids in a
 * fixed order and returns a binding only when every one resolves. The first gap ends the labeled
 * block and becomes an exception naming that id.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ItemExplanationVideoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  public ItemExplanationVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivThumb, @NonNull ImageView ivVip,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplanationVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplanationVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but never attaches. The following addView
    // attaches only on request, and a null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.item_explanation_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplanationVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return, so control reaches the error path only with id
    // set to the failed lookup.
    missingId: {
      id = R.id.card_view;
      // Each lookup searches the root's descendants, so ivThumb and the others are found whether
      // or not they sit inside the CardView.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes that root type in the layout; a different root throws
      // ClassCastException.
      return new ItemExplanationVideoLayoutBinding((ConstraintLayout) rootView, cardView, ivThumb,
          ivVip, tvDuration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
