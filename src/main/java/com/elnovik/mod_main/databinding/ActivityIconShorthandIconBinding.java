/*
 * Binds the activity_icon_shorthand_icon layout: a ConstraintLayout root holding a
 * SmartRefreshLayout, an included title layout and a RecyclerView. Construction goes through
 * inflate, which creates the tree, or bind, which accepts an existing tree. bind resolves the
 * three children in the order refresh layout, title, list, and fails on the first one absent. The
 * resulting object only hands out references and keeps no other state.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnovik.mod_base.databinding.IncludeTitleLayoutBinding;
import com.elnovik.mod_main.R;

public final class ActivityIconShorthandIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeTitleLayoutBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityIconShorthandIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IncludeTitleLayoutBinding layoutTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconShorthandIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconShorthandIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_icon_shorthand_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconShorthandIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The field refreshLayout is looked up under layout_srl; the XML id, not the field name, is
      // what must match here.
      id = R.id.layout_srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title is wrapped in its own binding as soon as it is found, so its inner
      // views are resolved by IncludeTitleLayoutBinding.bind before the list lookup runs.
      IncludeTitleLayoutBinding binding_layoutTitle = IncludeTitleLayoutBinding.bind(layoutTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout. Any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivityIconShorthandIconBinding((ConstraintLayout) rootView, refreshLayout,
          binding_layoutTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
