/*
 * Binds the item_location_all_city_index_layout row, a ConstraintLayout holding one index text, to
 * a typed field. The inflate overloads create the view and hand it to bind, which resolves
 * tv_index and throws with that id's name if the layout does not contain it.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ItemLocationAllCityIndexLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIndex;

  public ItemLocationAllCityIndexLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationAllCityIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationAllCityIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without the inflater attaching the view; attaching
    // happens only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_location_all_city_index_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationAllCityIndexLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only tv_index is resolved, so any failure here sends the throw below a message naming
    // tv_index.
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The layout's root has to be a ConstraintLayout for this cast to succeed.
      return new ItemLocationAllCityIndexLayoutBinding((ConstraintLayout) rootView, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
