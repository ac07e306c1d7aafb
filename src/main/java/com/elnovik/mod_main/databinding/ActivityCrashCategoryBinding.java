/*
 * Binds the activity_crash_category layout. inflate builds the tree and passes it to bind, which
 * requires rv_list and tv_quanliang under a FrameLayout root and stores all three in final fields.
 * A tree missing either child is rejected with a NullPointerException that carries the resource
 * name.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ActivityCrashCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvQuanliang;

  public ActivityCrashCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvQuanliang) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvQuanliang = tvQuanliang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attachToParent is true; the addView below does the
    // attaching. bind then receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_crash_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups matters only for the message. If both children are missing, rv_list is
    // the one named, since the block is left at the first null.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_quanliang;
      TextView tvQuanliang = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanliang == null) {
        break missingId;
      }

      return new ActivityCrashCategoryBinding((FrameLayout) rootView, rvList, tvQuanliang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
