/*
 * Binds item_home_tab_layout: a ConstraintLayout root with a bot_bg ImageView and a tv_tab
 * TextView. Inflation always passes through bind, which looks both up by id in that order and
 * returns the binding or throws naming the first missing one.
 */
package com.elnovik.mod_main.databinding;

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

import com.elnovik.mod_main.R;

public final class ItemHomeTabLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView botBg;

  @NonNull
  public final TextView tvTab;

  public ItemHomeTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView botBg,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.botBg = botBg;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind receives the inflated root; addView attaches it afterwards
    // only on request.
    View root = inflater.inflate(R.layout.item_home_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bot_bg;
      ImageView botBg = ViewBindings.findChildViewById(rootView, id);
      if (botBg == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Each lookup above casts to its field's type, so a child of another class throws
      // ClassCastException instead of the missing-id error.
      return new ItemHomeTabLayoutBinding((ConstraintLayout) rootView, botBg, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
