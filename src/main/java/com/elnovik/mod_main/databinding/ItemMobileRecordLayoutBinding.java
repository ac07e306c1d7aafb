/*
 * Binds one row of the item_mobile_record_layout layout: a LinearLayout root with a remove icon
 * and a title text. inflate creates the row and passes its root to bind. bind looks up iv_remove
 * and then title, and returns the wrapper only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for item_mobile_record_layout.xml: the views MobileRecordAdapter reads.
 */
public final class ItemMobileRecordLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout before constructing, so the layout's root element must
   * remain one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView title;

  public ItemMobileRecordLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemove,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. When attachToParent is true the row is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mobile_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileRecordLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The title id also appears in item_mine_vip_privilege_layout; the lookup is limited to this
      // row's root, so the two layouts do not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMobileRecordLayoutBinding((LinearLayout) rootView, ivRemove, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
