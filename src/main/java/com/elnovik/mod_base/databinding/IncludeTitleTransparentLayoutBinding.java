/*
 * Binds include_title_transparent_layout, which has the same child IDs and view types as
 * include_title_layout: a ConstraintLayout root, an ImageView, a Space and two TextViews. Callers
 * get a fresh tree through inflate or wrap an existing one with bind, and both paths end in the
 * same ordered lookup. bind checks only the IDs and the root type, so it would also accept a tree
 * inflated from include_title_layout.
 */
package com.elnovik.mod_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_base.R;

public final class IncludeTitleTransparentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  public IncludeTitleTransparentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull Space spacer, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.spacer = spacer;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleTransparentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root. Use the three-argument form to place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleTransparentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the root's XML layout params. If attachToParent is
    // true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.include_title_transparent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleTransparentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      // Each lookup sets id before searching, which lets the code after the block report the
      // failing ID without extra state.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // Reached only when all four children exist. The ConstraintLayout cast can still throw
      // ClassCastException for another root type.
      return new IncludeTitleTransparentLayoutBinding((ConstraintLayout) rootView, ivBack, spacer,
          tvTitle, tvTitleRight);
    }
    // A root lacking spacer gives a message ending in id/spacer. iv_back was found first, and
    // tv_title was never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
