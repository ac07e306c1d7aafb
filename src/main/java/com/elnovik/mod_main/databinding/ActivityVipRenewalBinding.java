/*
 * Gives typed access to the views of the activity_vip_renewal layout, so screen code can use
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds twenty-two required children by id in a fixed order and constructs
 * the binding only when every one is found. Otherwise it throws, naming the first id that was
 * absent. Three fields are not separate views: vipCardLeft, vipCardRight and agreementCheck hold
 * the very objects stored in flWxPay, flZfbPay and ivAgreement.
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
 * View binding for activity_vip_renewal.xml: the views VipRenewalActivity.2 reads.
 */
public final class ActivityVipRenewalBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same object bind received and cast to LinearLayout; getRoot
   * hands it back unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRenewal;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Also stored as vipCardLeft. Both fields point at one view, so a listener, state or visibility
   * change made through either name is seen through the other.
   */
  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final FrameLayout flZfbPay;

  /** Second names the renewal page's option listeners read (VipActivityBinding): the two pay cards and the agreement tick. */
  @NonNull
  public final FrameLayout vipCardLeft;

  /**
   * Filled from the flZfbPay parameter rather than its own lookup, so it can never differ from
   * flZfbPay.
   */
  @NonNull
  public final FrameLayout vipCardRight;

  /**
   * Same object as ivAgreement; the constructor has no parameter of its own for it.
   */
  @NonNull
  public final ImageView agreementCheck;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivInfoBg;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivWxPaySelect;

  @NonNull
  public final ImageView ivZfbPaySelect;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final RecyclerView rvVipRight;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipProtocol;

  /**
   * Bound from the id tv_vip_protocol_1, which bind checks last, so its absence is reported only
   * when every other view was found.
   */
  @NonNull
  public final TextView tvVipProtocol1;

  /**
   * Expects one argument per looked-up view, in the order bind passes them. Many neighbouring
   * parameters share a type, so swapping two arguments still compiles but binds the wrong views.
   * The alias fields take no parameters and are copied from flWxPay, flZfbPay and ivAgreement.
   */
  public ActivityVipRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRenewal, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flWxPay, @NonNull FrameLayout flZfbPay, @NonNull ImageView ivAgreement,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivHeadBg, @NonNull ImageView ivInfoBg,
      @NonNull ImageView ivNotify, @NonNull ImageView ivWxPaySelect,
      @NonNull ImageView ivZfbPaySelect, @NonNull LinearLayout llAgreement,
      @NonNull RecyclerView rvQa, @NonNull RecyclerView rvVipRight, @NonNull TextView tvConfirm,
      @NonNull TextView tvExpireTime, @NonNull TextView tvMobile, @NonNull TextView tvNickname,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvVipProtocol,
      @NonNull TextView tvVipProtocol1) {
    this.rootView = rootView;
    this.clRenewal = clRenewal;
    this.flBack = flBack;
    this.flWxPay = flWxPay;
    this.flZfbPay = flZfbPay;
    this.ivAgreement = ivAgreement;
    // Reference copies, so vipCardLeft == flWxPay, vipCardRight == flZfbPay and agreementCheck ==
    // ivAgreement hold for every instance.
    this.vipCardLeft = flWxPay;
    this.vipCardRight = flZfbPay;
    this.agreementCheck = ivAgreement;
    this.ivAvatar = ivAvatar;
    this.ivHeadBg = ivHeadBg;
    this.ivInfoBg = ivInfoBg;
    this.ivNotify = ivNotify;
    this.ivWxPaySelect = ivWxPaySelect;
    this.ivZfbPaySelect = ivZfbPaySelect;
    this.llAgreement = llAgreement;
    this.rvQa = rvQa;
    this.rvVipRight = rvVipRight;
    this.tvConfirm = tvConfirm;
    this.tvExpireTime = tvExpireTime;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvVipProtocol = tvVipProtocol;
    this.tvVipProtocol1 = tvVipProtocol1;
  }

  /**
   * Meets the ViewBinding contract with the root typed as LinearLayout, narrower than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root instead of parent. A
    // given parent only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_vip_renewal, parent, false);
    // parent must be non-null here: with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order written, and only the first absent one is reported. If both
   * iv_avatar and tv_price were missing, the message would name iv_avatar because it is looked up
   * earlier. rootView must be a LinearLayout, or the cast at the end throws ClassCastException
   * even after every lookup succeeds.
   */
  @NonNull
  public static ActivityVipRenewalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      id = R.id.cl_renewal;
      ConstraintLayout clRenewal = ViewBindings.findChildViewById(rootView, id);
      if (clRenewal == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_wx_pay;
      FrameLayout flWxPay = ViewBindings.findChildViewById(rootView, id);
      if (flWxPay == null) {
        break missingId;
      }

      id = R.id.fl_zfb_pay;
      FrameLayout flZfbPay = ViewBindings.findChildViewById(rootView, id);
      if (flZfbPay == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_info_bg;
      ImageView ivInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBg == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay_select;
      ImageView ivWxPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPaySelect == null) {
        break missingId;
      }

      id = R.id.iv_zfb_pay_select;
      ImageView ivZfbPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivZfbPaySelect == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.rv_vip_right;
      RecyclerView rvVipRight = ViewBindings.findChildViewById(rootView, id);
      if (rvVipRight == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol;
      TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol_1;
      TextView tvVipProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol1 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the argument order here must match
      // the constructor's parameter list exactly.
      return new ActivityVipRenewalBinding((LinearLayout) rootView, clRenewal, flBack, flWxPay,
          flZfbPay, ivAgreement, ivAvatar, ivHeadBg, ivInfoBg, ivNotify, ivWxPaySelect,
          ivZfbPaySelect, llAgreement, rvQa, rvVipRight, tvConfirm, tvExpireTime, tvMobile,
          tvNickname, tvOriginalPrice, tvPrice, tvVipProtocol, tvVipProtocol1);
    }
    // getResourceName yields the full package:id/entry form, so a missing tv_price gives a message
    // ending in ':id/tv_price'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
