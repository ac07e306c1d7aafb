/*
 * Holds typed references to the 28 child views of the item_subject_first_content_layout resource,
 * whose ConstraintLayout root contains one Space, six ImageViews, one LottieAnimationView, nine
 * LinearLayout or ConstraintLayout containers and eleven TextViews. The two inflate overloads
 * inflate the layout and hand its root to bind. bind resolves all 28 children in one pass in a
 * fixed order and stops at the first one missing. A returned binding therefore always has every
 * field set, and callers use the fields rather than searching the tree.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elnovik.mod_main.R;

public final class ItemSubjectFirstContentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Space takes room in the layout without drawing anything. It is looked up like the other
   * views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space centerSpace;

  @NonNull
  public final ImageView iv2026;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGoldTeacher;

  /**
   * Although named like the image views, this is a LottieAnimationView, so the layout must declare
   * that class under iv_person or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivPerson;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivSkillPracticeQuestions;

  /**
   * These nine fields mix LinearLayout and ConstraintLayout. Each field type must match the class
   * the layout declares under the same id, because the generic lookup is cast to the variable's
   * type on assignment.
   */
  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final ConstraintLayout layoutHard;

  @NonNull
  public final ConstraintLayout layoutIconShorthand;

  @NonNull
  public final ConstraintLayout layoutNew;

  @NonNull
  public final LinearLayout layoutReinforceLearningFirst;

  @NonNull
  public final LinearLayout layoutReinforceLearningSecond;

  @NonNull
  public final ConstraintLayout layoutSkillLive;

  @NonNull
  public final ConstraintLayout layoutSkillSkill;

  @NonNull
  public final ConstraintLayout layoutTest;

  /**
   * The eleven text views are plain TextViews, and bind requires each one to be present just like
   * the containers.
   */
  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCrash;

  @NonNull
  public final TextView tvLiveOnline;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvReinforceLearning;

  @NonNull
  public final TextView tvSimulation;

  @NonNull
  public final TextView tvSkillPracticeQuestions;

  @NonNull
  public final TextView tvSkillsVideoMore;

  @NonNull
  public final TextView tvSkillsVideoTitle;

  @NonNull
  public final TextView tvTechniqueExplanation;

  @NonNull
  public final TextView tvWrong;

  /**
   * Takes views that are already resolved and only stores them. The non-null annotations are the
   * only guard here; bind is the path that ensures every argument was found.
   */
  public ItemSubjectFirstContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space centerSpace, @NonNull ImageView iv2026, @NonNull ImageView ivBanner,
      @NonNull ImageView ivBg, @NonNull ImageView ivGoldTeacher,
      @NonNull LottieAnimationView ivPerson, @NonNull ImageView ivReal,
      @NonNull ImageView ivSkillPracticeQuestions, @NonNull LinearLayout layoutFunction,
      @NonNull ConstraintLayout layoutHard, @NonNull ConstraintLayout layoutIconShorthand,
      @NonNull ConstraintLayout layoutNew, @NonNull LinearLayout layoutReinforceLearningFirst,
      @NonNull LinearLayout layoutReinforceLearningSecond,
      @NonNull ConstraintLayout layoutSkillLive, @NonNull ConstraintLayout layoutSkillSkill,
      @NonNull ConstraintLayout layoutTest, @NonNull TextView tvClass, @NonNull TextView tvCrash,
      @NonNull TextView tvLiveOnline, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvReinforceLearning, @NonNull TextView tvSimulation,
      @NonNull TextView tvSkillPracticeQuestions, @NonNull TextView tvSkillsVideoMore,
      @NonNull TextView tvSkillsVideoTitle, @NonNull TextView tvTechniqueExplanation,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.centerSpace = centerSpace;
    this.iv2026 = iv2026;
    this.ivBanner = ivBanner;
    this.ivBg = ivBg;
    this.ivGoldTeacher = ivGoldTeacher;
    this.ivPerson = ivPerson;
    this.ivReal = ivReal;
    this.ivSkillPracticeQuestions = ivSkillPracticeQuestions;
    this.layoutFunction = layoutFunction;
    this.layoutHard = layoutHard;
    this.layoutIconShorthand = layoutIconShorthand;
    this.layoutNew = layoutNew;
    this.layoutReinforceLearningFirst = layoutReinforceLearningFirst;
    this.layoutReinforceLearningSecond = layoutReinforceLearningSecond;
    this.layoutSkillLive = layoutSkillLive;
    this.layoutSkillSkill = layoutSkillSkill;
    this.layoutTest = layoutTest;
    this.tvClass = tvClass;
    this.tvCrash = tvCrash;
    this.tvLiveOnline = tvLiveOnline;
    this.tvQuestionCount = tvQuestionCount;
    this.tvReinforceLearning = tvReinforceLearning;
    this.tvSimulation = tvSimulation;
    this.tvSkillPracticeQuestions = tvSkillPracticeQuestions;
    this.tvSkillsVideoMore = tvSkillsVideoMore;
    this.tvSkillsVideoTitle = tvSkillsVideoTitle;
    this.tvTechniqueExplanation = tvTechniqueExplanation;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast and stored, which is the same view object the inflater
    // produced.
    return rootView;
  }

  @NonNull
  public static ItemSubjectFirstContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectFirstContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root while attachToRoot
    // stays false. Attachment is done separately below, so attachToParent true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_subject_first_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectFirstContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all 28 lookups. A null from any lookup breaks out to
    // the error path below, and the constructor call at the end runs only after every view is
    // found.
    missingId: {
      // Each step writes id first and then looks it up. On a break, id is the id of the first view
      // not found, in this order. For example, if both iv_bg and tv_wrong were absent, only iv_bg
      // would be reported, because the later lookups never run.
      id = R.id.centerSpace;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.iv_2026;
      ImageView iv2026 = ViewBindings.findChildViewById(rootView, id);
      if (iv2026 == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gold_teacher;
      ImageView ivGoldTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldTeacher == null) {
        break missingId;
      }

      // The generic lookup is cast to LottieAnimationView on assignment, so a plain ImageView
      // under iv_person throws a ClassCastException rather than taking the break.
      id = R.id.iv_person;
      LottieAnimationView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_real;
      ImageView ivReal = ViewBindings.findChildViewById(rootView, id);
      if (ivReal == null) {
        break missingId;
      }

      id = R.id.iv_skill_practice_questions;
      ImageView ivSkillPracticeQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillPracticeQuestions == null) {
        break missingId;
      }

      id = R.id.layout_function;
      LinearLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      // The six ConstraintLayout lookups depend on the layout declaring that exact class, or a
      // subclass, under each id.
      id = R.id.layout_hard;
      ConstraintLayout layoutHard = ViewBindings.findChildViewById(rootView, id);
      if (layoutHard == null) {
        break missingId;
      }

      id = R.id.layout_icon_shorthand;
      ConstraintLayout layoutIconShorthand = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconShorthand == null) {
        break missingId;
      }

      id = R.id.layout_new;
      ConstraintLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layout_reinforce_learning_first;
      LinearLayout layoutReinforceLearningFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutReinforceLearningFirst == null) {
        break missingId;
      }

      id = R.id.layout_reinforce_learning_second;
      LinearLayout layoutReinforceLearningSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutReinforceLearningSecond == null) {
        break missingId;
      }

      id = R.id.layout_skill_live;
      ConstraintLayout layoutSkillLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillLive == null) {
        break missingId;
      }

      id = R.id.layout_skill_skill;
      ConstraintLayout layoutSkillSkill = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillSkill == null) {
        break missingId;
      }

      id = R.id.layout_test;
      ConstraintLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_crash;
      TextView tvCrash = ViewBindings.findChildViewById(rootView, id);
      if (tvCrash == null) {
        break missingId;
      }

      id = R.id.tv_live_online;
      TextView tvLiveOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOnline == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_reinforce_learning;
      TextView tvReinforceLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvReinforceLearning == null) {
        break missingId;
      }

      id = R.id.tv_simulation;
      TextView tvSimulation = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulation == null) {
        break missingId;
      }

      id = R.id.tv_skill_practice_questions;
      TextView tvSkillPracticeQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPracticeQuestions == null) {
        break missingId;
      }

      id = R.id.tv_skills_video_more;
      TextView tvSkillsVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillsVideoMore == null) {
        break missingId;
      }

      id = R.id.tv_skills_video_title;
      TextView tvSkillsVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillsVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_technique_explanation;
      TextView tvTechniqueExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvTechniqueExplanation == null) {
        break missingId;
      }

      // tv_wrong is the last lookup, so reaching the constructor call below means all 28 children
      // were found.
      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, which holds only when the layout's top
      // element is one.
      return new ItemSubjectFirstContentLayoutBinding((ConstraintLayout) rootView, centerSpace,
          iv2026, ivBanner, ivBg, ivGoldTeacher, ivPerson, ivReal, ivSkillPracticeQuestions,
          layoutFunction, layoutHard, layoutIconShorthand, layoutNew, layoutReinforceLearningFirst,
          layoutReinforceLearningSecond, layoutSkillLive, layoutSkillSkill, layoutTest, tvClass,
          tvCrash, tvLiveOnline, tvQuestionCount, tvReinforceLearning, tvSimulation,
          tvSkillPracticeQuestions, tvSkillsVideoMore, tvSkillsVideoTitle, tvTechniqueExplanation,
          tvWrong);
    }
    // getResourceName maps the saved id to its full resource name so the exception names the
    // missing view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
