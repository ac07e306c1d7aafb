/*
 * Holds typed references to the views of the item_switch_car_type_layout layout, so callers can
 * reach them without doing their own id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds the five child views by id and passes them, together with the
 * root, to the constructor. bind can also be called on a tree that was inflated elsewhere. Every
 * field is final and set once, so a binding keeps pointing at the views it was built from.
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

public final class ItemSwitchCarTypeLayoutBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  public ItemSwitchCarTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carIcon, @NonNull ConstraintLayout switchLayout,
      @NonNull TextView contentText, @NonNull TextView tagText, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.carIcon = carIcon;
    this.switchLayout = switchLayout;
    this.contentText = contentText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSwitchCarTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchCarTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params to the inflated
    // root. Attaching is done separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_switch_car_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchCarTypeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_car;
      // findChildViewById searches beneath rootView, and its result is cast to ImageView at this
      // assignment. A view with this id but another class therefore fails with ClassCastException
      // rather than with the missing-id error.
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      ConstraintLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSwitchCarTypeLayoutBinding((ConstraintLayout) rootView, carIcon, switchLayout,
          contentText, tagText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
