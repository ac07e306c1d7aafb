/*
 * Binds the activity_category_test layout, which exposes no child views. bind only checks the root
 * and casts it to ConstraintLayout, and inflate feeds it a freshly built tree.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovik.mod_main.R;

public final class ActivityCategoryTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityCategoryTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryTestBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is the only validation. It throws before the
    // cast, so the failure names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ActivityCategoryTestBinding((ConstraintLayout) rootView);
  }
}
