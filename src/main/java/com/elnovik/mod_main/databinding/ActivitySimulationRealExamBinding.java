/*
 * Exposes the 31 child views of activity_simulation_real_exam, under a LinearLayout root, as final
 * typed fields. These are twenty-four TextViews, four ImageViews, two LinearLayouts and a
 * GridView. Creating a holder always ends in bind, whether through an inflate overload or
 * directly. bind searches the tree for each id in sorted order and gives up at the first gap with
 * an exception naming that resource, so a holder that exists has every field non-null.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for activity_simulation_real_exam.xml: the views SimulationRealExamActivity reads.
 */
public final class ActivitySimulationRealExamBinding implements ViewBinding {
  /**
   * Set by casting the view handed to bind, which therefore must be a LinearLayout itself.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The btn fields are typed TextView, so bind accepts a TextView or any subclass of it under
   * these ids. Anything else fails the runtime cast on assignment.
   */
  @NonNull
  public final TextView btnFalse;

  @NonNull
  public final TextView btnOptionA;

  @NonNull
  public final TextView btnOptionB;

  @NonNull
  public final TextView btnOptionC;

  @NonNull
  public final TextView btnOptionD;

  @NonNull
  public final TextView btnTrue;

  /**
   * Requires a GridView or subclass under gv_questions; it is the only adapter-backed view in this
   * holder.
   */
  @NonNull
  public final GridView gvQuestions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRightAnswer;

  @NonNull
  public final ImageView ivYourAnswer;

  @NonNull
  public final LinearLayout layoutChoice;

  @NonNull
  public final LinearLayout layoutJudge;

  @NonNull
  public final TextView tvAnswerLabel;

  /**
   * Fields and lookups are sorted as text, so column10 comes before column6. If tv_column10 and
   * tv_column6 were both missing, the error would name tv_column10.
   */
  @NonNull
  public final TextView tvColumn10;

  @NonNull
  public final TextView tvColumn6;

  @NonNull
  public final TextView tvColumn7;

  @NonNull
  public final TextView tvColumn8;

  @NonNull
  public final TextView tvColumn9;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvYourAnswer;

  /**
   * Takes all 32 references as given, with no lookup or null check; bind is the route that checks
   * them first.
   */
  public ActivitySimulationRealExamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFalse, @NonNull TextView btnOptionA, @NonNull TextView btnOptionB,
      @NonNull TextView btnOptionC, @NonNull TextView btnOptionD, @NonNull TextView btnTrue,
      @NonNull GridView gvQuestions, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull ImageView ivRightAnswer, @NonNull ImageView ivYourAnswer,
      @NonNull LinearLayout layoutChoice, @NonNull LinearLayout layoutJudge,
      @NonNull TextView tvAnswerLabel, @NonNull TextView tvColumn10, @NonNull TextView tvColumn6,
      @NonNull TextView tvColumn7, @NonNull TextView tvColumn8, @NonNull TextView tvColumn9,
      @NonNull TextView tvNext, @NonNull TextView tvNickname, @NonNull TextView tvOptions,
      @NonNull TextView tvPrevious, @NonNull TextView tvQuestion, @NonNull TextView tvRightAnswer,
      @NonNull TextView tvSubject, @NonNull TextView tvSubmit, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvVehicleType, @NonNull TextView tvYourAnswer) {
    this.rootView = rootView;
    this.btnFalse = btnFalse;
    this.btnOptionA = btnOptionA;
    this.btnOptionB = btnOptionB;
    this.btnOptionC = btnOptionC;
    this.btnOptionD = btnOptionD;
    this.btnTrue = btnTrue;
    this.gvQuestions = gvQuestions;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivRightAnswer = ivRightAnswer;
    this.ivYourAnswer = ivYourAnswer;
    this.layoutChoice = layoutChoice;
    this.layoutJudge = layoutJudge;
    this.tvAnswerLabel = tvAnswerLabel;
    this.tvColumn10 = tvColumn10;
    this.tvColumn6 = tvColumn6;
    this.tvColumn7 = tvColumn7;
    this.tvColumn8 = tvColumn8;
    this.tvColumn9 = tvColumn9;
    this.tvNext = tvNext;
    this.tvNickname = tvNickname;
    this.tvOptions = tvOptions;
    this.tvPrevious = tvPrevious;
    this.tvQuestion = tvQuestion;
    this.tvRightAnswer = tvRightAnswer;
    this.tvSubject = tvSubject;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvVehicleType = tvVehicleType;
    this.tvYourAnswer = tvYourAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimulationRealExamBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached tree: no parent is passed, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimulationRealExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the inflater parent with attaching disabled lets it derive the root's layout params
    // from parent. Attaching is then an explicit, separate step.
    View root = inflater.inflate(R.layout.activity_simulation_real_exam, parent, false);
    if (attachToParent) {
      // Executes only when attachToParent is true, and parent is used unchecked here, so it must
      // not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimulationRealExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // Every lookup first stores its id and then tests the result; a break therefore leaves the
      // failing id in place. If btn_option_c is absent, none of the later 26 lookups run.
      id = R.id.btn_false;
      TextView btnFalse = ViewBindings.findChildViewById(rootView, id);
      if (btnFalse == null) {
        break missingId;
      }

      id = R.id.btn_option_a;
      TextView btnOptionA = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionA == null) {
        break missingId;
      }

      id = R.id.btn_option_b;
      TextView btnOptionB = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionB == null) {
        break missingId;
      }

      id = R.id.btn_option_c;
      TextView btnOptionC = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionC == null) {
        break missingId;
      }

      id = R.id.btn_option_d;
      TextView btnOptionD = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionD == null) {
        break missingId;
      }

      id = R.id.btn_true;
      TextView btnTrue = ViewBindings.findChildViewById(rootView, id);
      if (btnTrue == null) {
        break missingId;
      }

      // A wrong view class under this id throws ClassCastException on assignment, before the null
      // check, instead of the missing-view exception below.
      id = R.id.gv_questions;
      GridView gvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (gvQuestions == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_right_answer;
      ImageView ivRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAnswer == null) {
        break missingId;
      }

      id = R.id.iv_your_answer;
      ImageView ivYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivYourAnswer == null) {
        break missingId;
      }

      // layout_choice and layout_judge are both required, so the layout must always contain both
      // containers.
      id = R.id.layout_choice;
      LinearLayout layoutChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoice == null) {
        break missingId;
      }

      id = R.id.layout_judge;
      LinearLayout layoutJudge = ViewBindings.findChildViewById(rootView, id);
      if (layoutJudge == null) {
        break missingId;
      }

      id = R.id.tv_answer_label;
      TextView tvAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerLabel == null) {
        break missingId;
      }

      id = R.id.tv_column10;
      TextView tvColumn10 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn10 == null) {
        break missingId;
      }

      id = R.id.tv_column6;
      TextView tvColumn6 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn6 == null) {
        break missingId;
      }

      id = R.id.tv_column7;
      TextView tvColumn7 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn7 == null) {
        break missingId;
      }

      id = R.id.tv_column8;
      TextView tvColumn8 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn8 == null) {
        break missingId;
      }

      id = R.id.tv_column9;
      TextView tvColumn9 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn9 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_your_answer;
      TextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      // Twenty-four of these arguments are TextViews, so a misplaced one still compiles and binds
      // the wrong view; the order must match the constructor's parameters one for one.
      return new ActivitySimulationRealExamBinding((LinearLayout) rootView, btnFalse, btnOptionA,
          btnOptionB, btnOptionC, btnOptionD, btnTrue, gvQuestions, ivBack, ivImage, ivRightAnswer,
          ivYourAnswer, layoutChoice, layoutJudge, tvAnswerLabel, tvColumn10, tvColumn6, tvColumn7,
          tvColumn8, tvColumn9, tvNext, tvNickname, tvOptions, tvPrevious, tvQuestion,
          tvRightAnswer, tvSubject, tvSubmit, tvTime, tvTip, tvVehicleType, tvYourAnswer);
    }
    // The integer id is resolved back to its resource name so the exception message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
