/*
 * Binds the activity_invite_mine layout: a FrameLayout root holding an included empty-list view,
 * four ImageViews, a LinearLayout, a RecyclerView, a SmartRefreshLayout and five TextViews.
 * inflate builds the tree, and both paths end in bind. bind looks up thirteen ids one after
 * another, stopping at the first absent one and throwing a NullPointerException that names it.
 * Only when every lookup succeeds is the constructor called, so a returned binding never holds a
 * null field. The included empty view is exposed as a ViewEmptyListBinding rather than as a raw
 * View.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnovik.mod_base.databinding.ViewEmptyListBinding;
import com.elnovik.mod_main.R;

public final class ActivityInviteMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Binding for the included empty-list layout, found under empty_view; its own children are bound
   * by ViewEmptyListBinding.bind.
   */
  @NonNull
  public final ViewEmptyListBinding emptyView;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivRewardDetail;

  @NonNull
  public final ImageView ivShareWx;

  @NonNull
  public final LinearLayout llRewardMoney;

  /**
   * Field names differ from XML ids here: recyclerView is read from rv_list and refreshLayout from
   * srl_list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCanWithdrawMoney;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final TextView tvInviteRule;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Takes fourteen references in a fixed positional order, and bind passes them in the same order
   * as the fields. Reordering parameters needs a matching change in that call.
   */
  public ActivityInviteMineBinding(@NonNull FrameLayout rootView,
      @NonNull ViewEmptyListBinding emptyView, @NonNull ImageView ivLink,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivRewardDetail,
      @NonNull ImageView ivShareWx, @NonNull LinearLayout llRewardMoney,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCanWithdrawMoney, @NonNull TextView tvInviteNum,
      @NonNull TextView tvInviteRule, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivLink = ivLink;
    this.ivQrcode = ivQrcode;
    this.ivRewardDetail = ivRewardDetail;
    this.ivShareWx = ivShareWx;
    this.llRewardMoney = llRewardMoney;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCanWithdrawMoney = tvCanWithdrawMoney;
    this.tvInviteNum = tvInviteNum;
    this.tvInviteRule = tvInviteRule;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attachment happens below if
    // requested, and requesting it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_invite_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The empty view is looked up first; if it is missing, none of the other twelve ids are
      // searched and the error names empty_view.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is bound immediately, before the twelve remaining lookups run.
      ViewEmptyListBinding binding_emptyView = ViewEmptyListBinding.bind(emptyView);

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_reward_detail;
      ImageView ivRewardDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardDetail == null) {
        break missingId;
      }

      id = R.id.iv_share_wx;
      ImageView ivShareWx = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWx == null) {
        break missingId;
      }

      id = R.id.ll_reward_money;
      LinearLayout llRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (llRewardMoney == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh container is matched by srl_list. The icon list layout uses layout_srl for the
      // same field name, so ids are not shared between these layouts.
      id = R.id.srl_list;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_can_withdraw_money;
      TextView tvCanWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.tv_invite_num;
      TextView tvInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tv_invite_rule;
      TextView tvInviteRule = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRule == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The cast requires a FrameLayout
      // root; e.g. a ConstraintLayout root would throw ClassCastException here.
      return new ActivityInviteMineBinding((FrameLayout) rootView, binding_emptyView, ivLink,
          ivQrcode, ivRewardDetail, ivShareWx, llRewardMoney, recyclerView, refreshLayout,
          tvCanWithdrawMoney, tvInviteNum, tvInviteRule, tvTotalMoney, tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
