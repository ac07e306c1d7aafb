/*
 * Holds the views of the dialog_real_exam_result layout: name, score, pass and confirm texts under
 * a LinearLayout root. Every way of creating the binding ends in bind, so the same all-or-nothing
 * lookup applies whether the caller inflates or passes an existing view. Four ids are checked in a
 * fixed order, and the first one not found is named in the thrown NullPointerException. The fields
 * are final and are set once in the constructor.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for dialog_real_exam_result.xml: the views RealExamResultDialog reads.
 */
public final class DialogRealExamResultBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; getRoot returns it as is.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvScore;

  public DialogRealExamResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm, @NonNull TextView tvName, @NonNull TextView tvPass, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvPass = tvPass;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root; attaching, if asked, follows as a
    // separate step.
    View root = inflater.inflate(R.layout.dialog_real_exam_result, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealExamResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // Lookups run tv_confirm, tv_name, tv_pass, tv_score. If tv_name and tv_score are both
    // missing, only tv_name is reported, because the block is left at its first failure.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogRealExamResultBinding((LinearLayout) rootView, tvConfirm, tvName, tvPass, tvScore);
    }
    // The id still holds the last value assigned before the break, so the message names the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
