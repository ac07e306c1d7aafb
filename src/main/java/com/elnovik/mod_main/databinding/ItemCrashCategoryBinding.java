/*
 * Binds the item_crash_category layout: a CardView root with an index FontTextView and a name
 * TextView. Inflation goes through bind, which resolves both children by id in a fixed order and
 * fails fast with the resource name of the first one absent.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_main.R;

public final class ItemCrashCategoryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FontTextView tvIndex;

  @NonNull
  public final TextView tvName;

  public ItemCrashCategoryBinding(@NonNull CardView rootView, @NonNull FontTextView tvIndex,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrashCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_width and layout_height attributes on the root are not turned
    // into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrashCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crash_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrashCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_index;
      FontTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here rather than the missing-id error.
      return new ItemCrashCategoryBinding((CardView) rootView, tvIndex, tvName);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
