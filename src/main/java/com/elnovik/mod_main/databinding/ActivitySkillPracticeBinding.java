/*
 * Gives typed access to the views of the skill practice screen, with a LinearLayout as the outer
 * element. The inflate overloads create the layout and pass its root to bind. bind finds each
 * required child by id in a fixed order and builds the binding through the constructor. If any of
 * those children is absent, bind throws with that child's resource name, so no partly filled
 * binding is ever returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_main.R;

/**
 * Holds references only. Every field except rootView comes from a child lookup in bind, and
 * rootView is the tree root itself.
 */
public final class ActivitySkillPracticeBinding implements ViewBinding {
    /**
     * The LinearLayout at the top of the layout, returned by getRoot. It is the view bind
     * receives, cast rather than looked up.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final CardView cvSetting;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flBannerAd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final LinearLayout llWrongNum;

    @NonNull
    public final RecyclerView rvSkillList;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView toggle;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvListNum;

    @NonNull
    public final TextView tvNext;

    /**
     * Typed with the core library's text view class. A view with this id but of another class
     * throws ClassCastException during bind.
     */
    @NonNull
    public final FontTextView tvRightNum;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvSkill;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FontTextView tvWrongNum;

    @NonNull
    public final TextView tvZkbx;

    @NonNull
    public final View viewBottomLine;

    /**
     * Assigns the arguments to the fields in order, with no checks of its own. bind passes them
     * positionally, and many share the TextView type, so reordering parameters here without
     * reordering the call in bind silently mismatches views.
     */
    public ActivitySkillPracticeBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull CardView cvSetting,
            @NonNull FrameLayout flAd, @NonNull FrameLayout flBack,
            @NonNull FrameLayout flBannerAd, @NonNull ImageView ivBack, @NonNull ImageView ivSetting,
            @NonNull LinearLayout llTitle, @NonNull LinearLayout llWrongNum,
            @NonNull RecyclerView rvSkillList, @NonNull TextView tvCity, @NonNull TextView tvCollect,
            @NonNull TextView tvLast, @NonNull TextView tvListNum, @NonNull TextView tvNext,
            @NonNull FontTextView tvRightNum, @NonNull TextView tvSetting, @NonNull TextView tvSkill,
            @NonNull TextView tvTitle, @NonNull FontTextView tvWrongNum, @NonNull TextView tvZkbx,
            @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.bottomLayout = clBottom;
        this.cvSetting = cvSetting;
        this.flAd = flAd;
        this.flBack = flBack;
        this.flBannerAd = flBannerAd;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.llTitle = llTitle;
        this.llWrongNum = llWrongNum;
        this.rvSkillList = rvSkillList;
        this.tvCity = tvCity;
        this.toggle = tvZkbx;
        this.tvCollect = tvCollect;
        this.tvLast = tvLast;
        this.tvListNum = tvListNum;
        this.tvNext = tvNext;
        this.tvRightNum = tvRightNum;
        this.tvSetting = tvSetting;
        this.tvSkill = tvSkill;
        this.tvTitle = tvTitle;
        this.tvWrongNum = tvWrongNum;
        this.tvZkbx = tvZkbx;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout so callers can use it as the screen's content view.
        return rootView;
    }

    @NonNull
    public static ActivitySkillPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container. The root therefore gets no layout params from a parent and
        // is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySkillPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root for that
        // container while leaving attaching to the flag below. attachToParent set to true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_skill_practice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySkillPracticeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cl_bottom;
            // findChildViewById scans the descendants of rootView and returns null when no view
            // has this id, which ends binding through the break below.
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cv_setting;
            CardView cvSetting = ViewBindings.findChildViewById(rootView, id);
            if (cvSetting == null) {
                break missingId;
            }

            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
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

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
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

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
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
            FontTextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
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
            FontTextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
            if (tvWrongNum == null) {
                break missingId;
            }

            // Looked up like the others. The constructor also assigns this same view to another of
            // its fields, so both fields share the one lookup.
            id = R.id.tv_zkbx;
            TextView tvZkbx = ViewBindings.findChildViewById(rootView, id);
            if (tvZkbx == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a LinearLayout. The
            // remaining arguments are in the constructor's parameter order.
            return new ActivitySkillPracticeBinding((LinearLayout) rootView, clBottom, cvSetting,
                    flAd, flBack, flBannerAd, ivBack, ivSetting, llTitle, llWrongNum, rvSkillList,
                    tvCity, tvCollect, tvLast, tvListNum, tvNext, tvRightNum, tvSetting, tvSkill,
                    tvTitle, tvWrongNum, tvZkbx, viewBottomLine);
        }
        // Builds the full package:type/entry name of the failed id for the message. An id unknown
        // to the resources would raise Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException, so a layout missing a required child
        // fails as soon as it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
