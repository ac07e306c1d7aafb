/*
 * Binds activity_simulation_exam to a holder of 14 child views under a LinearLayout root: two
 * ConstraintLayouts, a FrameLayout, an ImageView, a LinearLayout, a RecyclerView, seven TextViews
 * and one plain View. The inflate overloads create the tree and pass it to bind. bind resolves the
 * children by id, one at a time in a set order, and stops at the first one that is absent with an
 * exception carrying that id's resource name. On success, every field of the holder is final and
 * non-null.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding for activity_simulation_exam.xml: the views SimulationExamActivity reads.
 */
public final class ActivitySimulationExamBinding implements ViewBinding {
  /**
   * bind fills this by casting whatever view it is given, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Comes from the androidx ConstraintLayout library, so the assignment in bind requires that
   * class, or a subclass, under this id.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvListNum;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWrongNum;

  /**
   * Declared as plain View, so any widget under view_line satisfies the type; only whether it
   * exists is checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * Copies the references without checks. Only bind guarantees beforehand that each one was found.
   */
  public ActivitySimulationExamBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flAd, @NonNull ImageView ivBack, @NonNull LinearLayout llAd,
      @NonNull RecyclerView rvQuestion, @NonNull TextView tvAccuracy, @NonNull TextView tvCollect,
      @NonNull TextView tvListNum, @NonNull TextView tvRightNum, @NonNull TextView tvSubmit,
      @NonNull TextView tvTime, @NonNull TextView tvWrongNum, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.llAd = llAd;
    this.rvQuestion = rvQuestion;
    this.tvAccuracy = tvAccuracy;
    this.tvCollect = tvCollect;
    this.tvListNum = tvListNum;
    this.tvRightNum = tvRightNum;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvWrongNum = tvWrongNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimulationExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root lacks container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimulationExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but never the attach flag, so parent only shapes the root's
    // layout params. Attaching is done apart from inflation.
    View root = inflater.inflate(R.layout.activity_simulation_exam, parent, false);
    if (attachToParent) {
      // No null check guards parent, so attachToParent being true requires an actual container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimulationExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // The first failed lookup ends the search. With both cl_bottom and view_line missing, the
      // error names cl_bottom because it is checked first.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.rv_question;
      // A RecyclerView subclass also passes here; any other class under rv_question throws
      // ClassCastException rather than the missing-view message.
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_list_num;
      TextView tvListNum = ViewBindings.findChildViewById(rootView, id);
      if (tvListNum == null) {
        break missingId;
      }

      id = R.id.tv_right_num;
      TextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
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

      id = R.id.tv_wrong_num;
      TextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Seven TextViews sit next to each other in this list, so swapping two of them would compile
      // and quietly misbind them; the order must mirror the constructor.
      return new ActivitySimulationExamBinding((LinearLayout) rootView, clBottom, clTop, flAd,
          ivBack, llAd, rvQuestion, tvAccuracy, tvCollect, tvListNum, tvRightNum, tvSubmit, tvTime,
          tvWrongNum, viewLine);
    }
    // The stored id is the one whose lookup failed; getResourceName gives its full resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
