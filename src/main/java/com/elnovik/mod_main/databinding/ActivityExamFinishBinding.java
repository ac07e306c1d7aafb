/*
 * Binds the views of the exam finish layout to typed fields so callers can read them without
 * repeated id lookups. Callers get an instance from one of the inflate overloads, which build the
 * view tree and hand its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind looks up each required child id in a fixed order and passes the results to the
 * constructor, so an object returned by bind never holds a null view field. The first id it cannot
 * find ends in a NullPointerException naming that id. The object keeps no state beyond these final
 * view references.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for activity_exam_finish.xml: the views ExamFinishActivity reads.
 */
public final class ActivityExamFinishBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, the same view bind received and getRoot returns. bind casts
   * its argument to this type, so a root of any other class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each view field below is set once in the constructor and never reassigned. The fields are
   * references into the inflated tree, so changes made through them act on that tree.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ProgressBar progressScore;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAccuracyUnit;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final TextView tvWrongPage;

  /**
   * Stores the given views as they are. The NonNull marks are checked by lint, not at run time, so
   * a direct caller passing null gets a null field, whereas bind never passes one.
   */
  public ActivityExamFinishBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout adLayout, @NonNull CardView cardFirst, @NonNull CardView cardSecond,
      @NonNull ImageView ivBadge, @NonNull ImageView ivHeaderBg, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ProgressBar progressScore, @NonNull TextView tvAccuracy,
      @NonNull TextView tvAccuracyUnit, @NonNull TextView tvAnalysisTitle,
      @NonNull TextView tvAnswered, @NonNull TextView tvBack, @NonNull TextView tvRecord,
      @NonNull TextView tvScore, @NonNull TextView tvSpeed, @NonNull TextView tvStart,
      @NonNull TextView tvSubject, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull TextView tvVip, @NonNull TextView tvVipTip, @NonNull TextView tvWrongPage) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.ivBadge = ivBadge;
    this.ivHeaderBg = ivHeaderBg;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.progressScore = progressScore;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyUnit = tvAccuracyUnit;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvAnswered = tvAnswered;
    this.tvBack = tvBack;
    this.tvRecord = tvRecord;
    this.tvScore = tvScore;
    this.tvSpeed = tvSpeed;
    this.tvStart = tvStart;
    this.tvSubject = tvSubject;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvVip = tvVip;
    this.tvVipTip = tvVipTip;
    this.tvWrongPage = tvWrongPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding with a narrower LinearLayout return type, so generic code can reach
    // the top view and typed callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityExamFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With a parent, the inflater only builds fitting
    // layout params and returns the layout's own root instead of the parent, which bind needs for
    // its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_exam_finish, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and that contains every id looked up below,
   * whether it came from inflate or elsewhere.
   */
  @NonNull
  public static ActivityExamFinishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // The checks run in id name order, so when several views are absent only the first in this
    // order is reported. For example, with tv_speed and tv_tip both absent, the break at tv_speed
    // fires and tv_tip is never checked.
    missingId: {
      id = R.id.ad_container;
      // The result is typed by the variable it is assigned to. If the view under ad_container is
      // not a FrameLayout, this assignment throws ClassCastException rather than taking the
      // missing-view path.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.card_first;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.card_second;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.progress_score;
      ProgressBar progressScore = ViewBindings.findChildViewById(rootView, id);
      if (progressScore == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_unit;
      TextView tvAccuracyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyUnit == null) {
        break missingId;
      }

      id = R.id.tv_analysis_title;
      TextView tvAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_answered;
      TextView tvAnswered = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswered == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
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

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.tv_wrong_page;
      TextView tvWrongPage = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPage == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The LinearLayout
      // cast on rootView is the one check left that can fail.
      return new ActivityExamFinishBinding((LinearLayout) rootView, adContainer, adLayout,
          cardFirst, cardSecond, ivBadge, ivHeaderBg, ivLeft, ivRight, progressScore, tvAccuracy,
          tvAccuracyUnit, tvAnalysisTitle, tvAnswered, tvBack, tvRecord, tvScore, tvSpeed, tvStart,
          tvSubject, tvTime, tvTip, tvVip, tvVipTip, tvWrongPage);
    }
    // Reached only through a break, with id still holding the absent view's id. getResourceName
    // turns that int into its package:type/entry form, such as a name ending in id/tv_speed, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
