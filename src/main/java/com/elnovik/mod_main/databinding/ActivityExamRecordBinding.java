/*
 * Binds the views of the exam-record layout to typed final fields so callers can reach them
 * without repeated id lookups. A caller gets an instance from inflate, which inflates the layout
 * and hands the new root to bind, or calls bind directly on a root that is already inflated. bind
 * finds each child by id in a fixed order and stops at the first one that is missing. The
 * resulting object only holds references. getRoot gives back the LinearLayout root so it can be
 * added to a window or a parent.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_base.databinding.ViewEmptyListBinding;
import com.elnovik.mod_main.R;

@SuppressWarnings("all")
public final class ActivityExamRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardRightRate;

  @NonNull
  public final CardView cardSpeed;

  /**
   * Nested binding for the included empty-list layout, built in bind from the view with id
   * empty_list. Reach the include's children through this object rather than through the root.
   */
  @NonNull
  public final ViewEmptyListBinding emptyList;

  @NonNull
  public final FrameLayout flCircle1;

  @NonNull
  public final FrameLayout flCircle2;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final FontTextView tvExamNum;

  @NonNull
  public final TextView tvRateNotify;

  /**
   * Refers to the same TextView as tvRateNotify, because the constructor stores its tvRateNotify
   * argument in both fields. Text set through either field shows in that one view.
   */
  @NonNull
  public final TextView rateNotify;

  @NonNull
  public final FontTextView tvRight;

  @NonNull
  public final FontTextView tvRightUnit;

  @NonNull
  public final FontTextView tvScore;

  @NonNull
  public final FontTextView tvScoreUnit;

  @NonNull
  public final TextView tvToSkill;

  @NonNull
  public final FontTextView tvTotalRight;

  /**
   * Arguments are stored as given, with no checks; bind is the path that makes sure each one was
   * found. There is no separate parameter for rateNotify.
   */
  public ActivityExamRecordBinding(@NonNull LinearLayout rootView, @NonNull CardView cardRightRate,
      @NonNull CardView cardSpeed, @NonNull ViewEmptyListBinding emptyList,
      @NonNull FrameLayout flCircle1, @NonNull FrameLayout flCircle2, @NonNull LinearLayout llRight,
      @NonNull RecyclerView rvList, @NonNull TextView tvExam, @NonNull FontTextView tvExamNum,
      @NonNull TextView tvRateNotify, @NonNull FontTextView tvRight,
      @NonNull FontTextView tvRightUnit, @NonNull FontTextView tvScore,
      @NonNull FontTextView tvScoreUnit, @NonNull TextView tvToSkill,
      @NonNull FontTextView tvTotalRight) {
    this.rootView = rootView;
    this.cardRightRate = cardRightRate;
    this.cardSpeed = cardSpeed;
    this.emptyList = emptyList;
    this.flCircle1 = flCircle1;
    this.flCircle2 = flCircle2;
    this.llRight = llRight;
    this.rvList = rvList;
    this.tvExam = tvExam;
    this.tvExamNum = tvExamNum;
    this.tvRateNotify = tvRateNotify;
    this.rateNotify = tvRateNotify;
    this.tvRight = tvRight;
    this.tvRightUnit = tvRightUnit;
    this.tvScore = tvScore;
    this.tvScoreUnit = tvScoreUnit;
    this.tvToSkill = tvToSkill;
    this.tvTotalRight = tvTotalRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, which bind
    // needs, rather than parent. parent still supplies layout params, and attaching is done by
    // hand just after.
    View root = inflater.inflate(R.layout.activity_exam_record, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id in "id" for the error.
    int id;
    // Labelled block: each failed lookup breaks out past the return to the throw below, with id
    // already naming the missing view. For example, if tv_score is absent, the lookups through
    // tv_right_unit succeed, id is set to R.id.tv_score, and the exception names that entry.
    missingId: {
      id = R.id.cv_right_rate;
      CardView cardRightRate = ViewBindings.findChildViewById(rootView, id);
      if (cardRightRate == null) {
        break missingId;
      }

      id = R.id.cv_speed;
      CardView cardSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cardSpeed == null) {
        break missingId;
      }

      id = R.id.empty_list;
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding here, so its children are resolved
      // against that subtree.
      ViewEmptyListBinding binding_emptyList = ViewEmptyListBinding.bind(emptyList);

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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_exam;
      TextView tvExam = ViewBindings.findChildViewById(rootView, id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tv_exam_num;
      FontTextView tvExamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNum == null) {
        break missingId;
      }

      id = R.id.tv_rate_notify;
      TextView tvRateNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvRateNotify == null) {
        break missingId;
      }

      id = R.id.tv_right;
      FontTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_unit;
      FontTextView tvRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRightUnit == null) {
        break missingId;
      }

      id = R.id.tv_score;
      FontTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      FontTextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_to_skill;
      TextView tvToSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvToSkill == null) {
        break missingId;
      }

      id = R.id.tv_total_right;
      FontTextView tvTotalRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRight == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityExamRecordBinding((LinearLayout) rootView, cardRightRate, cardSpeed,
          binding_emptyList, flCircle1, flCircle2, llRight, rvList, tvExam, tvExamNum, tvRateNotify,
          tvRight, tvRightUnit, tvScore, tvScoreUnit, tvToSkill, tvTotalRight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
