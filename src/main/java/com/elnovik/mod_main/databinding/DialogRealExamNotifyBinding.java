/*
 * Turns the dialog_real_exam_notify layout into a binding whose final fields hold its title,
 * content and confirm texts under a LinearLayout root. The inflate overloads create the view tree,
 * attach it to a parent if asked, and hand it to bind. bind refuses to build a partial binding:
 * the first missing id stops the search and is reported in a NullPointerException.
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
 * View binding for dialog_real_exam_notify.xml: the views RealExamNotifyDialog reads.
 */
public final class DialogRealExamNotifyBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogRealExamNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealExamNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root have nothing to turn them into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealExamNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params here, so the view passed to bind is the
    // layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_real_exam_notify, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealExamNotifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // The order is tv_confirm, tv_content, tv_title. A layout lacking only tv_title passes two
    // checks and fails on the third, and tv_title is the id named.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout, after all three texts were
      // found.
      return new DialogRealExamNotifyBinding((LinearLayout) rootView, tvConfirm, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
