/*
 * Builds typed references to the views of the live-lesson screen layout, either by inflating that
 * layout or by binding a tree that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and hands the results to the constructor. A
 * missing view stops binding at once with an exception naming that id. The returned object only
 * holds references and does no further work, so callers read its public fields and use getRoot as
 * the content view.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.elnovik.mod_main.widget.video.JzvdStdLiveView;

/**
 * One instance exists per inflated or bound tree, and its fields point into that tree for as long
 * as the tree is in use.
 */
public final class ActivitySkillLiveBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The root itself, typed as the layout's top element. bind obtains it by casting rather than
     * by searching, so it never adds a missing-id failure.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etSend;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCommentDown;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivTeacherAvatar;

    /**
     * Typed with the module's own video view class. A view with this id but of another class fails
     * during bind, not later.
     */
    @NonNull
    public final JzvdStdLiveView jzVideo;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llCommentDown;

    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final FrameLayout llOffer;

    @NonNull
    public final LinearLayout llSend;

    @NonNull
    public final RecyclerView rvAvatarList;

    @NonNull
    public final RecyclerView rvPersonList;

    @NonNull
    public final TextView tvCommentDown;

    @NonNull
    public final TextView tvKecheng;

    @NonNull
    public final FontTextView tvLike;

    @NonNull
    public final TextView tvLiveNum;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTeacherName;

    @NonNull
    public final TextView tvVipCountdown;

    @NonNull
    public final View viewMatch;

    @NonNull
    public final View viewVideoShadow;

    /**
     * Filled last in bind, after viewVideoShadow, so a missing tv_hour or tv_minute is only
     * reported once every earlier view has been found.
     */
    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    public ActivitySkillLiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintRoot, @NonNull EditText etContent,
            @NonNull FrameLayout flVideo, @NonNull ImageView ivClose,
            @NonNull ImageView ivCommentDown, @NonNull ImageView ivMore,
            @NonNull ImageView ivTeacherAvatar, @NonNull JzvdStdLiveView jzVideo,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llComment,
            @NonNull LinearLayout llCommentDown, @NonNull LinearLayout llHead,
            @NonNull FrameLayout llOffer, @NonNull LinearLayout llSend,
            @NonNull RecyclerView rvAvatarList, @NonNull RecyclerView rvPersonList,
            @NonNull TextView tvCommentDown, @NonNull TextView tvKecheng, @NonNull FontTextView tvLike,
            @NonNull TextView tvLiveNum, @NonNull TextView tvSend, @NonNull TextView tvTeacherName,
            @NonNull TextView tvVipCountdown, @NonNull View viewMatch,
            @NonNull View viewVideoShadow, @NonNull TextView tvHour, @NonNull TextView tvMinute) {
        this.rootView = rootView;
        this.constraintRoot = constraintRoot;
        this.etContent = etContent;
        this.etSend = etContent;
        this.flVideo = flVideo;
        this.ivClose = ivClose;
        this.ivCommentDown = ivCommentDown;
        this.ivMore = ivMore;
        this.ivTeacherAvatar = ivTeacherAvatar;
        this.jzVideo = jzVideo;
        this.llBottom = llBottom;
        this.llComment = llComment;
        this.llCommentDown = llCommentDown;
        this.llHead = llHead;
        this.llOffer = llOffer;
        this.llSend = llSend;
        this.rvAvatarList = rvAvatarList;
        this.rvPersonList = rvPersonList;
        this.tvCommentDown = tvCommentDown;
        this.tvKecheng = tvKecheng;
        this.tvLike = tvLike;
        this.tvLiveNum = tvLiveNum;
        this.tvSend = tvSend;
        this.tvTeacherName = tvTeacherName;
        this.tvVipCountdown = tvVipCountdown;
        this.viewMatch = viewMatch;
        this.viewVideoShadow = viewVideoShadow;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySkillLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySkillLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, even when attachToParent is
        // true. The parent is still passed so the inflater can build matching layout params for
        // the root. Attaching is done separately by addView, so a true flag with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.activity_skill_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation alone does not check the required ids; bind does. A layout lacking one of them
        // fails at this call.
        return bind(root);
    }

    @NonNull
    public static ActivitySkillLiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // child lookup runs.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

            id = R.id.et_content;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when none is found, which leads to the break below.
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.fl_video;
            FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_comment_down;
            ImageView ivCommentDown = ViewBindings.findChildViewById(rootView, id);
            if (ivCommentDown == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_teacher_avatar;
            ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherAvatar == null) {
                break missingId;
            }

            id = R.id.jz_video;
            // The generic lookup is cast to the declared type where it is assigned. A view with
            // this id but of another class therefore throws ClassCastException instead of breaking
            // out to the missing-id message.
            JzvdStdLiveView jzVideo = ViewBindings.findChildViewById(rootView, id);
            if (jzVideo == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.ll_comment_down;
            LinearLayout llCommentDown = ViewBindings.findChildViewById(rootView, id);
            if (llCommentDown == null) {
                break missingId;
            }

            id = R.id.ll_head;
            LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.ll_offer;
            FrameLayout llOffer = ViewBindings.findChildViewById(rootView, id);
            if (llOffer == null) {
                break missingId;
            }

            id = R.id.ll_send;
            LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
            if (llSend == null) {
                break missingId;
            }

            id = R.id.rv_avatar_list;
            RecyclerView rvAvatarList = ViewBindings.findChildViewById(rootView, id);
            if (rvAvatarList == null) {
                break missingId;
            }

            id = R.id.rv_person_list;
            RecyclerView rvPersonList = ViewBindings.findChildViewById(rootView, id);
            if (rvPersonList == null) {
                break missingId;
            }

            id = R.id.tv_comment_down;
            TextView tvCommentDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentDown == null) {
                break missingId;
            }

            id = R.id.tv_kecheng;
            TextView tvKecheng = ViewBindings.findChildViewById(rootView, id);
            if (tvKecheng == null) {
                break missingId;
            }

            id = R.id.tv_like;
            FontTextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_live_num;
            TextView tvLiveNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveNum == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name;
            TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName == null) {
                break missingId;
            }

            id = R.id.tv_vip_countdown;
            TextView tvVipCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCountdown == null) {
                break missingId;
            }

            id = R.id.view_match;
            // Declared as plain View, so any view class with this id is accepted.
            View viewMatch = ViewBindings.findChildViewById(rootView, id);
            if (viewMatch == null) {
                break missingId;
            }

            id = R.id.view_video_shadow;
            View viewVideoShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoShadow == null) {
                break missingId;
            }
            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }


            // Reached only when every lookup succeeded. The arguments must follow the
            // constructor's parameter order exactly.
            return new ActivitySkillLiveBinding((ConstraintLayout) rootView, constraintRoot,
                    etContent, flVideo, ivClose, ivCommentDown, ivMore, ivTeacherAvatar, jzVideo,
                    llBottom, llComment, llCommentDown, llHead, llOffer, llSend, rvAvatarList,
                    rvPersonList, tvCommentDown, tvKecheng, tvLike, tvLiveNum, tvSend,
                    tvTeacherName, tvVipCountdown, viewMatch, viewVideoShadow, tvHour, tvMinute);
        }
        // getResourceName returns the full resource name, in package:type/entry form, for the id
        // that failed. It throws Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception is thrown, so callers of bind and inflate are not forced to catch
        // anything. A layout that lacks a required view fails as soon as it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
