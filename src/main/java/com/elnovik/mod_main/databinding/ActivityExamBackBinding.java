/*
 * Gives typed, direct references to the views of the activity_exam_back layout, so callers skip
 * repeated id lookups. inflate builds the layout and hands its root to bind. bind finds each of
 * sixteen child views by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first id that was missing. The layout root must be a
 * LinearLayout, because bind casts it and getRoot returns it as one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for activity_exam_back.xml: the views ExamBackActivity reads.
 */
public final class ActivityExamBackBinding implements ViewBinding {
  /**
   * Root of the inflated layout, separate from the sixteen children below; getRoot returns this
   * same instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout llWrongNum;

  @NonNull
  public final RecyclerView rvSkillList;

  @NonNull
  public final TextView tvBackText;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvListNum;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrongNum;

  @NonNull
  public final View viewLine;

  public ActivityExamBackBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTitleBar, @NonNull LinearLayout llWrongNum,
      @NonNull RecyclerView rvSkillList, @NonNull TextView tvBackText, @NonNull TextView tvCollect,
      @NonNull TextView tvLast, @NonNull TextView tvListNum, @NonNull TextView tvNext,
      @NonNull TextView tvRightNum, @NonNull TextView tvSetting, @NonNull TextView tvSkill,
      @NonNull TextView tvTitle, @NonNull TextView tvWrongNum, @NonNull View viewLine) {
    // Only stores the views; bind is the path that checks that each of them exists before calling
    // this.
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.llTitleBar = llTitleBar;
    this.llWrongNum = llWrongNum;
    this.rvSkillList = rvSkillList;
    this.tvBackText = tvBackText;
    this.tvCollect = tvCollect;
    this.tvLast = tvLast;
    this.tvListNum = tvListNum;
    this.tvNext = tvNext;
    this.tvRightNum = tvRightNum;
    this.tvSetting = tvSetting;
    this.tvSkill = tvSkill;
    this.tvTitle = tvTitle;
    this.tvWrongNum = tvWrongNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view that bind received, so every view held by this binding is one of its
    // descendants.
    return rootView;
  }

  @NonNull
  public static ActivityExamBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned root as the layout's own root;
    // inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_exam_back, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // The ids are checked in this order, so when several views are missing only the first in
      // this sequence is reported.
      id = R.id.cl_bottom;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_wrong_num;
      LinearLayout llWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (llWrongNum == null) {
        break missingId;
      }

      id = R.id.rv_skill_list;
      RecyclerView rvSkillList = ViewBindings.findChildViewById(rootView, id);
      if (rvSkillList == null) {
        break missingId;
      }

      id = R.id.tv_back_text;
      TextView tvBackText = ViewBindings.findChildViewById(rootView, id);
      if (tvBackText == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_list_num;
      TextView tvListNum = ViewBindings.findChildViewById(rootView, id);
      if (tvListNum == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_right_num;
      TextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong_num;
      TextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; if the root is not a LinearLayout, this cast
      // throws ClassCastException rather than the error below.
      return new ActivityExamBackBinding((LinearLayout) rootView, clBottom, ivBack, llTitleBar,
          llWrongNum, rvSkillList, tvBackText, tvCollect, tvLast, tvListNum, tvNext, tvRightNum,
          tvSetting, tvSkill, tvTitle, tvWrongNum, viewLine);
    }
    // Turns the failed numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
