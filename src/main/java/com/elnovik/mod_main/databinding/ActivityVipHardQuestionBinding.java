/*
 * Binds the activity_vip_hard_question layout: inflate inflates it and passes the root to bind,
 * which finds the three required children and stores them, with the LinearLayout root, in final
 * fields.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ActivityVipHardQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final FrameLayout main;

  public ActivityVipHardQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivConfirm, @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivConfirm = ivConfirm;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipHardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipHardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. The view is then added by hand, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_vip_hard_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipHardQuestionBinding bind(@NonNull View rootView) {
    // Looks up every child view in order; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the missing view. main is also
    // searched among the root's descendants and is never the root itself.
    missingId:
    {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.main;
      FrameLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every lookup has
      // succeeded.
      return new ActivityVipHardQuestionBinding((LinearLayout) rootView, ivBg, ivConfirm, main);
    }
    // getResourceName gives the full package:type/name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
