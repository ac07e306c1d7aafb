/*
 * Binds the item_classify_child resource, a CardView root holding a FontTextView under tv_num and
 * a TextView under tv_title. inflate inflates the layout, adds it to a parent only on request, and
 * passes the root to bind. bind finds the two children in that order, builds the binding, or
 * throws an exception naming the first missing ID.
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

public final class ItemClassifyChildBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FontTextView numberText;

  @NonNull
  public final TextView titleText;

  /**
   * The number view's type is FontTextView, so bind's lookup for tv_num must find a view of that
   * type or the assignment fails.
   */
  public ItemClassifyChildBinding(@NonNull CardView rootView, @NonNull FontTextView numberText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.numberText = numberText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result the CardView root, which bind then casts. A
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_classify_child, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyChildBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // tv_num is searched first. If it is missing, id still holds R.id.tv_num when the block is
    // left, and tv_title is never searched.
    missingId: {
      id = R.id.tv_num;
      FontTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root type throws ClassCastException here, even
      // after both children were found.
      return new ItemClassifyChildBinding((CardView) rootView, numberText, titleText);
    }
    // getResourceName gives the readable name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
