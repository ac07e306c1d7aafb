/*
 * Holds typed references to the views of the activity_skill_wrong layout, so callers reach them
 * without their own id lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind resolves sixteen child ids in a fixed order and calls the constructor only when every one
 * is found. A layout lacking any of those ids makes bind throw rather than return a partly filled
 * binding. The fields are final, so a binding stays tied to the one view tree it was built from.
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

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_main.R;

public final class ActivitySkillWrongBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns; bind casts the view it is given
   * to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWrongNum;

  @NonNull
  public final RecyclerView rvSkillList;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvListNum;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final FontTextView tvRightNum;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FontTextView tvWrongNum;

  @NonNull
  public final View viewBottomLine;

  /**
   * Stores each view as passed, with no null or type check. bind supplies views it found in the
   * layout, so code calling this constructor directly must pass matching views itself.
   */
  public ActivitySkillWrongBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flBannerAd, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llWrongNum,
      @NonNull RecyclerView rvSkillList, @NonNull TextView tvLast, @NonNull TextView tvListNum,
      @NonNull TextView tvNext, @NonNull FontTextView tvRightNum, @NonNull TextView tvSkill,
      @NonNull TextView tvTitle, @NonNull FontTextView tvWrongNum, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flAd = flAd;
    this.flBannerAd = flBannerAd;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llTitle = llTitle;
    this.llWrongNum = llWrongNum;
    this.rvSkillList = rvSkillList;
    this.tvLast = tvLast;
    this.tvListNum = tvListNum;
    this.tvNext = tvNext;
    this.tvRightNum = tvRightNum;
    this.tvSkill = tvSkill;
    this.tvTitle = tvTitle;
    this.tvWrongNum = tvWrongNum;
    this.viewBottomLine = viewBottomLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so layout attributes on the root that need a
   * parent to resolve are not turned into layout params until the view is added somewhere.
   */
  @NonNull
  public static ActivitySkillWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, goes to the inflater so the root gets layout params of that parent's
   * type, but the inflater is always told not to attach. The view is added with addView only when
   * attachToParent is true, and then parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySkillWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_skill_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in constructor order, cl_bottom first and view_bottom_line last. If cl_bottom and
   * fl_ad are found but fl_banner_ad is not, the block is left with id equal to R.id.fl_banner_ad.
   * The later thirteen lookups never run, and the error names only that first missing view.
   */
  @NonNull
  public static ActivitySkillWrongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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
      FontTextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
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
      FontTextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNum == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ActivitySkillWrongBinding((LinearLayout) rootView, clBottom, flAd, flBannerAd,
          ivBack, ivDelete, llTitle, llWrongNum, rvSkillList, tvLast, tvListNum, tvNext,
          tvRightNum, tvSkill, tvTitle, tvWrongNum, viewBottomLine);
    }
    // Turns the int id kept from the failed lookup into its resource name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
