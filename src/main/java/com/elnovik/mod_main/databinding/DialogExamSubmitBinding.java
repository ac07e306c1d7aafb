/*
 * Wraps the dialog_exam_submit tree: a LinearLayout root with eight views beneath it, namely two
 * FrameLayouts, a LinearLayout, three TextViews and two FontTextViews. inflate inflates
 * R.layout.dialog_exam_submit, optionally adds it to parent and passes it to bind. bind searches
 * the ids in the order written and returns a binding only when every one is found; the first
 * absent id aborts with an exception naming it.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_main.R;

/**
 * All nine fields are final and set once by the constructor; getRoot returns the same LinearLayout
 * that bind received.
 */
public final class DialogExamSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCircle1;

  @NonNull
  public final FrameLayout flCircle2;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final FontTextView tvRate;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Stores the references without checking them; bind is what guarantees they are non-null.
   */
  public DialogExamSubmitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCircle1,
      @NonNull FrameLayout flCircle2, @NonNull LinearLayout llRight, @NonNull TextView tvClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvNotify, @NonNull FontTextView tvRate,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.flCircle1 = flCircle1;
    this.flCircle2 = flCircle2;
    this.llRight = llRight;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvNotify = tvNotify;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the inflated root, which bind needs. Passing true with a null
    // parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exam_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamSubmitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // flCircle1 and flCircle2 share a type, so swapping these ids or the matching constructor
      // arguments would compile and silently exchange the two views.
      id = R.id.fl_circle_1;
      FrameLayout flCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (flCircle1 == null) {
        break missingId;
      }

      id = R.id.fl_circle_2;
      FrameLayout flCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (flCircle2 == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      // tv_rate and tv_title must be FontTextView in the layout; a plain TextView there throws
      // ClassCastException at the assignment.
      FontTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogExamSubmitBinding((LinearLayout) rootView, flCircle1, flCircle2, llRight,
          tvClose, tvConfirm, tvNotify, tvRate, tvTitle);
    }
    // For example, if only tv_notify is absent, the first five lookups succeed and id is left at
    // R.id.tv_notify, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
