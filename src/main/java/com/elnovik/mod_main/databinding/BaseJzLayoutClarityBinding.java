/*
 * Wraps base_jz_layout_clarity, whose root is a LinearLayout. bind passes that same object as both
 * rootView and clarityLayout, so the two fields always refer to one view. inflate inflates without
 * attaching, adds the root to parent by hand when asked, and then binds.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovik.mod_main.R;

public final class BaseJzLayoutClarityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clarityLayout;

  public BaseJzLayoutClarityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clarityLayout) {
    this.rootView = rootView;
    this.clarityLayout = clarityLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseJzLayoutClarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseJzLayoutClarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_jz_layout_clarity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseJzLayoutClarityBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup happens here, and casting null would
    // succeed and store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout rootView_ = (LinearLayout) rootView;

    return new BaseJzLayoutClarityBinding(rootView_, rootView_);
  }
}
