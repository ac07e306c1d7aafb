/*
 * Gives typed access to the views of activity_refund_record: a LinearLayout root holding a
 * SmartRefreshLayout and a RecyclerView. Either inflate method builds the tree and passes it to
 * bind, or a caller hands an already inflated tree straight to bind. bind looks each child up by
 * id and returns a holder whose final fields never change, or throws an error naming the first
 * view it could not find.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnovik.mod_main.R;

/**
 * View binding for activity_refund_record.xml: the views RefundRecordActivity reads.
 */
public final class ActivityRefundRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is filled by casting the very view bind receives, so the layout's top
   * element has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  public ActivityRefundRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build the root's layout
    // params from parent without adding the view to it. The addView below then does any attaching.
    View root = inflater.inflate(R.layout.activity_refund_record, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so a null
      // parent with true fails on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first one that is absent decides the error: with
      // neither child present, the message names refresh_layout rather than rv_list.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other ViewGroup, even after both
      // children were found.
      return new ActivityRefundRecordBinding((LinearLayout) rootView, refreshLayout, rvList);
    }
    // Turns the numeric id back into its full resource name, so the message shows a readable name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
