/*
 * Holds typed references to the 19 child views of activity_simulation plus its LinearLayout root:
 * two ImageViews, six LinearLayouts and eleven TextViews. A caller creates the tree with an
 * inflate overload, which ends in bind, or calls bind on a tree it inflated itself. bind finds
 * every child by id in a fixed order. It either returns a holder whose fields are all non-null and
 * final, or throws on the first id it cannot resolve, naming that resource.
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
 * View binding for activity_simulation.xml: the views SimulationActivity reads.
 */
public final class ActivitySimulationBinding implements ViewBinding {
  /**
   * Also what getRoot returns; bind fills it by casting the received view, so the layout must have
   * a LinearLayout at the top.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRecord;

  /**
   * Like the other LinearLayout fields, this one is bound by id beneath the root, never to the
   * root itself, even though the root shares its type.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llPassBg1;

  @NonNull
  public final LinearLayout llPassBg2;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llRealSimulation;

  /**
   * The eleven TextView fields here all have the same type. Their order in the constructor, not
   * their type, decides which field gets which view.
   */
  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOfTime;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvQuestionRules;

  @NonNull
  public final TextView tvScoringRules;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvToPractice;

  /**
   * Performs no lookup or validation and simply keeps the 20 references. Calling it directly
   * bypasses the existence checks that bind performs.
   */
  public ActivitySimulationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRecord, @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llPassBg1, @NonNull LinearLayout llPassBg2,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llRealSimulation,
      @NonNull TextView tvCarType, @NonNull TextView tvEmptyHint, @NonNull TextView tvNickname,
      @NonNull TextView tvOfTime, @NonNull TextView tvPass, @NonNull TextView tvPassRate,
      @NonNull TextView tvQuestionRules, @NonNull TextView tvScoringRules,
      @NonNull TextView tvStart, @NonNull TextView tvSubject, @NonNull TextView tvToPractice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRecord = ivRecord;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llPassBg1 = llPassBg1;
    this.llPassBg2 = llPassBg2;
    this.llProgress = llProgress;
    this.llRealSimulation = llRealSimulation;
    this.tvCarType = tvCarType;
    this.tvEmptyHint = tvEmptyHint;
    this.tvNickname = tvNickname;
    this.tvOfTime = tvOfTime;
    this.tvPass = tvPass;
    this.tvPassRate = tvPassRate;
    this.tvQuestionRules = tvQuestionRules;
    this.tvScoringRules = tvScoringRules;
    this.tvStart = tvStart;
    this.tvSubject = tvSubject;
    this.tvToPractice = tvToPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimulationBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached tree: no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from it, while attaching is left to the
    // addView that follows. Inflating and attaching would otherwise happen in one step inside the
    // inflater.
    View root = inflater.inflate(R.layout.activity_simulation, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so it must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimulationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // Checks run in alphabetical order of the ids, and each result is tested right after its
      // lookup. If, say, ll_empty and tv_start were both missing, only ll_empty would be reported;
      // tv_start is never reached.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // ll_content and ll_empty are both required, so the layout must contain both for bind to
      // succeed.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_pass_bg1;
      LinearLayout llPassBg1 = ViewBindings.findChildViewById(rootView, id);
      if (llPassBg1 == null) {
        break missingId;
      }

      id = R.id.ll_pass_bg2;
      LinearLayout llPassBg2 = ViewBindings.findChildViewById(rootView, id);
      if (llPassBg2 == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_real_simulation;
      LinearLayout llRealSimulation = ViewBindings.findChildViewById(rootView, id);
      if (llRealSimulation == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Besides being present, each view must match its declared type at runtime; a view of the
      // wrong class under this id throws ClassCastException rather than the missing-view error.
      id = R.id.tv_of_time;
      TextView tvOfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfTime == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate;
      TextView tvPassRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRate == null) {
        break missingId;
      }

      id = R.id.tv_question_rules;
      TextView tvQuestionRules = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionRules == null) {
        break missingId;
      }

      id = R.id.tv_scoring_rules;
      TextView tvScoringRules = ViewBindings.findChildViewById(rootView, id);
      if (tvScoringRules == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_to_practice;
      TextView tvToPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvToPractice == null) {
        break missingId;
      }

      // Eighteen arguments share a type with a neighbour, so a misordered list compiles without
      // complaint; the order here must follow the constructor parameters exactly.
      return new ActivitySimulationBinding((LinearLayout) rootView, ivAvatar, ivRecord, llContent,
          llEmpty, llPassBg1, llPassBg2, llProgress, llRealSimulation, tvCarType, tvEmptyHint,
          tvNickname, tvOfTime, tvPass, tvPassRate, tvQuestionRules, tvScoringRules, tvStart,
          tvSubject, tvToPractice);
    }
    // Reached only through a break, when id still holds the lookup that failed; the integer is
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
