/*
 * Gives typed access to the views of the fragment_mine_layout resource so callers need not look
 * each one up by ID. Callers get an instance from inflate, which inflates the layout and passes
 * the root to bind, or they call bind on a tree that was already inflated. bind looks up 27 child
 * views in a fixed order and stops at the first one it cannot find. The constructor then stores
 * each found view, most of them under two public field names that refer to the same object. Every
 * field is final, so the set of views cannot change after construction.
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

public final class FragmentMineLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Same object as avatarImage, the view found under iv_avatar. The constructor assigns one
   * argument to both fields, so either name reaches the same view.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView vipBackgroundImage;

  @NonNull
  public final ImageView openVipBgImageView;

  @NonNull
  public final ImageView vipLogoImage;

  @NonNull
  public final ImageView openVipLogoImageView;

  @NonNull
  public final ImageView vipOpenImage;

  /**
   * Declared as ImageView and set to the same object as vipOpenImage, the view found under
   * iv_vip_open, so code using this name gets ImageView methods.
   */
  @NonNull
  public final ImageView openVipUpTextView;

  @NonNull
  public final ConstraintLayout collectLayout;

  @NonNull
  public final ConstraintLayout layoutCollect;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final ConstraintLayout layoutReport;

  /**
   * The only LinearLayout here, and it has a single field name. bind still requires layout_test to
   * be present, or the whole bind fails.
   */
  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final ConstraintLayout layoutVip;

  @NonNull
  public final ConstraintLayout wrongLayout;

  @NonNull
  public final ConstraintLayout layoutWrong;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final RecyclerView mineOptionRecyclerView;

  @NonNull
  public final RecyclerView vipList;

  @NonNull
  public final RecyclerView mineVipPrivilegeRecyclerView;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView mineCollectTextView;

  /**
   * Unlike the count text above, this title view has a single field name. errorTitleText and
   * reportTitleText are also stored under only one name.
   */
  @NonNull
  public final TextView collectTitleText;

  @NonNull
  public final TextView errorCountText;

  @NonNull
  public final TextView mineErrorTextView;

  @NonNull
  public final TextView errorTitleText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView mineMobileTextView;

  @NonNull
  public final TextView quickLoginText;

  @NonNull
  public final TextView tvQuickLogin;

  @NonNull
  public final TextView reportCountText;

  /**
   * Same view as reportCountText, found under tv_report_count.
   */
  @NonNull
  public final TextView mineExamTextView;

  @NonNull
  public final TextView reportTitleText;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView vipDeadlineText;

  @NonNull
  public final TextView openVipForeverTextView;

  @NonNull
  public final TextView vipOpenText;

  @NonNull
  public final TextView openVipExperienceTextView;

  @NonNull
  public final TextView vipRefundText;

  @NonNull
  public final TextView tvVipRefund;

  @NonNull
  public final TextView vipTimeText;

  @NonNull
  public final TextView openVipTimeTextView;

  @NonNull
  public final TextView vipTitleText;

  @NonNull
  public final TextView openVipDescTextView;

  /**
   * Takes each view once, in the order bind finds them, and assigns most of them to two fields so
   * both names always see the same object. It does no lookup or null check of its own and relies
   * on bind for that.
   */
  public FragmentMineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView shareImage,
      @NonNull ImageView vipBackgroundImage, @NonNull ImageView vipLogoImage,
      @NonNull ImageView vipOpenImage, @NonNull ConstraintLayout collectLayout,
      @NonNull ConstraintLayout reportLayout, @NonNull LinearLayout testLayout,
      @NonNull ConstraintLayout vipLayout, @NonNull ConstraintLayout wrongLayout,
      @NonNull RecyclerView optionList, @NonNull RecyclerView vipList,
      @NonNull TextView collectCountText, @NonNull TextView collectTitleText,
      @NonNull TextView errorCountText, @NonNull TextView errorTitleText,
      @NonNull TextView loginText, @NonNull TextView mobileText, @NonNull TextView quickLoginText,
      @NonNull TextView reportCountText, @NonNull TextView reportTitleText,
      @NonNull TextView switchText, @NonNull TextView vipDeadlineText, @NonNull TextView vipOpenText,
      @NonNull TextView vipRefundText, @NonNull TextView vipTimeText,
      @NonNull TextView vipTitleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.ivAvatar = avatarImage;
    this.shareImage = shareImage;
    this.ivShare = shareImage;
    this.vipBackgroundImage = vipBackgroundImage;
    this.openVipBgImageView = vipBackgroundImage;
    this.vipLogoImage = vipLogoImage;
    this.openVipLogoImageView = vipLogoImage;
    this.vipOpenImage = vipOpenImage;
    this.openVipUpTextView = vipOpenImage;
    this.collectLayout = collectLayout;
    this.layoutCollect = collectLayout;
    this.reportLayout = reportLayout;
    this.layoutReport = reportLayout;
    this.testLayout = testLayout;
    this.vipLayout = vipLayout;
    this.layoutVip = vipLayout;
    this.wrongLayout = wrongLayout;
    this.layoutWrong = wrongLayout;
    this.optionList = optionList;
    this.mineOptionRecyclerView = optionList;
    this.vipList = vipList;
    this.mineVipPrivilegeRecyclerView = vipList;
    this.collectCountText = collectCountText;
    this.mineCollectTextView = collectCountText;
    this.collectTitleText = collectTitleText;
    this.errorCountText = errorCountText;
    this.mineErrorTextView = errorCountText;
    this.errorTitleText = errorTitleText;
    this.loginText = loginText;
    this.tvLogin = loginText;
    this.mobileText = mobileText;
    this.mineMobileTextView = mobileText;
    this.quickLoginText = quickLoginText;
    this.tvQuickLogin = quickLoginText;
    this.reportCountText = reportCountText;
    this.mineExamTextView = reportCountText;
    this.reportTitleText = reportTitleText;
    this.switchText = switchText;
    this.tvSwitch = switchText;
    this.vipDeadlineText = vipDeadlineText;
    this.openVipForeverTextView = vipDeadlineText;
    this.vipOpenText = vipOpenText;
    this.openVipExperienceTextView = vipOpenText;
    this.vipRefundText = vipRefundText;
    this.tvVipRefund = vipRefundText;
    this.vipTimeText = vipTimeText;
    this.openVipTimeTextView = vipTimeText;
    this.vipTitleText = vipTitleText;
    this.openVipDescTextView = vipTitleText;
  }

  /**
   * Implements ViewBinding with ConstraintLayout as the narrower return type, so callers need no
   * cast to use layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The LayoutInflater then builds no LayoutParams from a container for
   * the root, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because parent is then used
   * to add the root.
   */
  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's LayoutParams for
    // that parent type without adding it. Any add happens on the next line, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree whose root is a ConstraintLayout and which holds all 27 required IDs. A root of
   * another type gets through the lookups and then fails with ClassCastException at the final
   * cast.
   */
  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // break leaves this labeled block and skips the constructor, so the code after the block sees
    // the ID that failed. For example, if iv_share is absent, id equals R.id.iv_share and the
    // message names it.
    missingId: {
      // Lookups follow the constructor's parameter order. When several views are missing, only the
      // first one in this sequence is reported.
      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView vipBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (vipBackgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView vipLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (vipLogoImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_open;
      ImageView vipOpenImage = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenImage == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      ConstraintLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.layout_report;
      ConstraintLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.layout_test;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.layout_wrong;
      ConstraintLayout wrongLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrongLayout == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView collectCountText = ViewBindings.findChildViewById(rootView, id);
      if (collectCountText == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      TextView collectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (collectTitleText == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      TextView errorCountText = ViewBindings.findChildViewById(rootView, id);
      if (errorCountText == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView errorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tv_quick_login;
      TextView quickLoginText = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginText == null) {
        break missingId;
      }

      id = R.id.tv_report_count;
      TextView reportCountText = ViewBindings.findChildViewById(rootView, id);
      if (reportCountText == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView reportTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleText == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.tv_vip_deadline;
      TextView vipDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (vipDeadlineText == null) {
        break missingId;
      }

      id = R.id.tv_vip_open;
      TextView vipOpenText = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenText == null) {
        break missingId;
      }

      id = R.id.tv_vip_refund;
      TextView vipRefundText = ViewBindings.findChildViewById(rootView, id);
      if (vipRefundText == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeText == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView vipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. Casting rootView is the last check before
      // the binding exists.
      return new FragmentMineLayoutBinding((ConstraintLayout) rootView, avatarImage, shareImage,
          vipBackgroundImage, vipLogoImage, vipOpenImage, collectLayout, reportLayout, testLayout,
          vipLayout, wrongLayout, optionList, vipList, collectCountText, collectTitleText,
          errorCountText, errorTitleText, loginText, mobileText, quickLoginText, reportCountText,
          reportTitleText, switchText, vipDeadlineText, vipOpenText, vipRefundText, vipTimeText,
          vipTitleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException instead of leaving a field null,
    // so every binding that is returned has all its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
