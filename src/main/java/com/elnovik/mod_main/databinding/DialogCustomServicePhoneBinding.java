/*
 * Wraps the dialog_custom_service_phone tree, a LinearLayout root holding an ImageView and two
 * TextViews. You obtain it through inflate, which inflates the layout and delegates to bind, or by
 * calling bind on an existing tree. bind searches iv_close, tv_copy and tv_phone in that order and
 * throws on the first one that is missing.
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

public final class DialogCustomServicePhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPhone;

  public DialogCustomServicePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvCopy, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCopy = tvCopy;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomServicePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomServicePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout parameters but never lets the inflater attach, so bind receives the
    // inflated root. The addView below runs only when asked and throws on a null parent.
    View root = inflater.inflate(R.layout.dialog_custom_service_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomServicePhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // three lookups have passed.
      return new DialogCustomServicePhoneBinding((LinearLayout) rootView, ivClose, tvCopy, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
