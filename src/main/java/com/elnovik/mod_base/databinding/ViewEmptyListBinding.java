/*
 * Binds the view_empty_list layout: a root ConstraintLayout that also serves as clEmptyList, plus
 * an ImageView and a TextView. inflate forwards the new root to bind, which casts the root first
 * and then resolves iv_img and tv_message in that order. rootView, clEmptyList, llEmpty and
 * tvEmpty all end up pointing at the one root view.
 */
package com.elnovik.mod_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_base.R;

public final class ViewEmptyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clEmptyList;

  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final ConstraintLayout tvEmpty;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvMessage;

  public ViewEmptyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyList, @NonNull ImageView ivImg,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clEmptyList = clEmptyList;
    // llEmpty and tvEmpty get no lookup of their own. Both are set to clEmptyList, so a change
    // through any of these fields shows through the others.
    this.llEmpty = clEmptyList;
    this.tvEmpty = clEmptyList;
    this.ivImg = ivImg;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root. The three-argument form is needed to attach it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here. Attaching is done by the addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      // clEmptyList is the root itself rather than a found child. The cast runs before any lookup,
      // so a root that is not a ConstraintLayout throws ClassCastException before a missing child
      // could be reported.
      ConstraintLayout clEmptyList = (ConstraintLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ViewEmptyListBinding((ConstraintLayout) rootView, clEmptyList, ivImg, tvMessage);
    }
    // If iv_img is present but tv_message is not, id holds tv_message and the message ends in
    // id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
