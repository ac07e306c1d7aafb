/*
 * Binds the dialog_real_exam_wrong_learn layout: three images (answer, your answer, close) and
 * five texts (answer, your answer, skill, countdown, confirm) under a LinearLayout root. The
 * inflate overloads build the view tree and optionally attach it before delegating to bind. bind
 * resolves all eight ids one after another and builds the binding only when every one is present.
 * A missing view ends the lookup and produces a NullPointerException naming that id. The resulting
 * fields are final, so the binding always refers to the same views.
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

/**
 * View binding for dialog_real_exam_wrong_learn.xml: the views RealExamLearnWrongDialog reads.
 */
public final class DialogRealExamWrongLearnBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivYourAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvYourAnswer;

  /**
   * The eight views are stored exactly as given, with no null check here. Two arguments of the
   * same type swapped in a call would still compile, so the argument order in bind must match this
   * parameter order.
   */
  public DialogRealExamWrongLearnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnswer, @NonNull ImageView ivClose, @NonNull ImageView ivYourAnswer,
      @NonNull TextView tvAnswer, @NonNull TextView tvConfirm, @NonNull TextView tvCountdown,
      @NonNull TextView tvSkill, @NonNull TextView tvYourAnswer) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivClose = ivClose;
    this.ivYourAnswer = ivYourAnswer;
    this.tvAnswer = tvAnswer;
    this.tvConfirm = tvConfirm;
    this.tvCountdown = tvCountdown;
    this.tvSkill = tvSkill;
    this.tvYourAnswer = tvYourAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealExamWrongLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealExamWrongLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, the view bind expects. A
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_real_exam_wrong_learn, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealExamWrongLearnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // Lookups go iv_answer, iv_close, iv_your_answer, tv_answer, tv_confirm, tv_countdown,
    // tv_skill, tv_your_answer. A layout lacking only tv_your_answer passes seven checks before
    // the eighth fails.
    missingId: {
      id = R.id.iv_answer;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not an ImageView throws ClassCastException rather than reporting it as missing.
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_your_answer;
      ImageView ivYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivYourAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tv_your_answer;
      TextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout, even with every child present.
      return new DialogRealExamWrongLearnBinding((LinearLayout) rootView, ivAnswer, ivClose,
          ivYourAnswer, tvAnswer, tvConfirm, tvCountdown, tvSkill, tvYourAnswer);
    }
    // getResourceName yields the full package:type/entry name of the id that failed, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
