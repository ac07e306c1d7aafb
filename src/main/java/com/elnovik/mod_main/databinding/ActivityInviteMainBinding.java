/*
 * Binds the activity_invite_main layout, whose root is a FrameLayout holding two ImageViews, a
 * RecyclerView and a TextView for the invite rule. inflate creates the tree and passes it to bind.
 * bind resolves the four children in declaration order and returns a binding holding all of them,
 * or throws a NullPointerException naming the first id absent. The binding adds no behaviour
 * beyond holding these references for the screen that uses it.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ActivityInviteMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivXiaoqi;

  /**
   * Stored under the field name recyclerView, but bound to the XML id rv_list, as the lookup in
   * bind shows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvInviteRule;

  public ActivityInviteMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivInvite,
      @NonNull ImageView ivXiaoqi, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvInviteRule) {
    this.rootView = rootView;
    this.ivInvite = ivInvite;
    this.ivXiaoqi = ivXiaoqi;
    this.recyclerView = recyclerView;
    this.tvInviteRule = tvInviteRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_xiaoqi;
      ImageView ivXiaoqi = ViewBindings.findChildViewById(rootView, id);
      if (ivXiaoqi == null) {
        break missingId;
      }

      // The list is found by rv_list. A layout that declares it as recycler_view, as the icon
      // shorthand layouts do, would fail here.
      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_invite_rule;
      TextView tvInviteRule = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRule == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded. The FrameLayout cast requires the layout's
      // root element to be a FrameLayout.
      return new ActivityInviteMainBinding((FrameLayout) rootView, ivInvite, ivXiaoqi, recyclerView,
          tvInviteRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
