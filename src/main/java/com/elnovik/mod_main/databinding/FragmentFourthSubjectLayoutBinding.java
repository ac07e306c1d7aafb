/*
 * Gives typed access to fragment_fourth_subject_layout: a SmartRefreshLayout root, exposed both as
 * rootView and as refreshLayout, and a RecyclerView found under it. Callers either call inflate,
 * which builds the views and passes the root to bind, or call bind directly on an existing root.
 * bind casts the root first, then requires recycler_view and throws with its resource name when
 * the lookup returns null.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnovik.mod_main.R;

public final class FragmentFourthSubjectLayoutBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * refreshLayout is not looked up by id; bind sets it to the root view, the same object as
   * rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentFourthSubjectLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourthSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourthSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching happens through addView, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_fourth_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourthSubjectLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a SmartRefreshLayout throws a ClassCastException here, before
    // recycler_view is searched.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null result skips construction, and the id is turned into its name below.
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentFourthSubjectLayoutBinding((SmartRefreshLayout) rootView, refreshLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
