/*
 * Binds the feedback-record list layout to fields: a RecyclerView and a SmartRefreshLayout, plus
 * an included empty-list layout wrapped in its own ViewEmptyListBinding. inflate inflates the
 * layout and calls bind. bind resolves three children by id and throws for the first one that is
 * missing. contentLayout is not a looked-up child but the root itself, so it and rootView point at
 * the same LinearLayout.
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
import com.elnovik.mod_base.databinding.ViewEmptyListBinding;
import com.elnovik.mod_main.R;

@SuppressWarnings("all")
public final class ActivityFeedbackRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final ViewEmptyListBinding viewEmptyList;

  public ActivityFeedbackRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlList, @NonNull ViewEmptyListBinding viewEmptyList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rvList = rvList;
    this.srlList = srlList;
    this.viewEmptyList = viewEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate so the result is this layout's root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id in "id" for the error.
    int id;
    missingId: {
      // No id lookup here: the root itself serves as contentLayout. If the root is not a
      // LinearLayout, this cast throws ClassCastException rather than the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.view_empty_list;
      View viewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyList == null) {
        break missingId;
      }
      // The include's view is wrapped in the nested binding, so its own children are reached
      // through viewEmptyList.
      ViewEmptyListBinding binding_viewEmptyList = ViewEmptyListBinding.bind(viewEmptyList);

      return new ActivityFeedbackRecordBinding((LinearLayout) rootView, contentLayout, rvList,
          srlList, binding_viewEmptyList);
    }
    // Only reached by a break, with id holding the failed lookup; the resource name in the message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
