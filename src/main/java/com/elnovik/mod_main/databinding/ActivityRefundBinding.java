/*
 * Binds the refund screen layout's views, mostly text fields, images and section containers, to
 * typed final fields. The inflate overloads build the tree from R.layout.activity_refund and pass
 * its root to bind, which may also be called on a tree inflated elsewhere. bind looks up each
 * required id in turn and calls the constructor only when every lookup succeeds. A failed lookup
 * stops at that id and throws a NullPointerException naming it, so an object returned by bind
 * holds no null view. Beyond these view references the class keeps no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for activity_refund.xml: the views RefundActivity.2 reads.
 */
public final class ActivityRefundBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout. bind gets it by casting its argument, so the layout's root
   * element must stay a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnConfirm and btnSubmit come from ids btn_confirm and btn_submit and are separate views from
   * tvConfirm and tvSubmit further down. Both ids of each pair must be present in the layout.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The EditText fields give callers the live input views. The binding reads no text, so a value
   * is whatever has been typed at the moment a caller reads it.
   */
  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Declared as FrameLayout, so the views with ids fl_wx_pay and fl_zfb_pay must be FrameLayouts
   * or subclasses; another class fails its cast during bind.
   */
  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final FrameLayout flZfbPay;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivExamAdd;

  @NonNull
  public final ImageView ivExamScreen;

  @NonNull
  public final ImageView ivExamShili;

  @NonNull
  public final ImageView ivInfoAdd;

  @NonNull
  public final ImageView ivInfoScreen;

  @NonNull
  public final ImageView ivInfoShili;

  @NonNull
  public final ImageView ivJiaocheng;

  @NonNull
  public final ImageView ivOrderAdd;

  @NonNull
  public final ImageView ivOrderScreen;

  @NonNull
  public final ImageView ivOrderShili;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final ImageView ivWxPaySelect;

  @NonNull
  public final ImageView ivZfbPaySelect;

  /**
   * The layout fields are bound like any other view. A view nested inside one of them is still
   * found by bind, because the search covers every level below the root.
   */
  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutOpenVip;

  @NonNull
  public final LinearLayout layoutPayBottom;

  @NonNull
  public final LinearLayout layoutRefundApply;

  @NonNull
  public final LinearLayout layoutRefundInfo;

  @NonNull
  public final LinearLayout layoutRefundProgress;

  @NonNull
  public final TextView optionOne;

  @NonNull
  public final TextView optionTwo;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final EditText remarkInput;

  /**
   * Bound with nothing attached, and a RecyclerView shows no items until a layout manager and an
   * adapter are set on it.
   */
  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final ImageView selectView;

  /**
   * The field keeps the spelling of its id tv_cancle, since view binding names fields from ids.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * tvIdCard and tvMobile use the same id names as fields in ActivityRefundDetailsBinding, so they
   * share R.id values. Each binding searches only its own root, so the two never mix.
   */
  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNoRefund;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRefundTip;

  @NonNull
  public final TextView tvScreenshotTutorial;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipProtocol;

  /**
   * Named from id tv_vip_protocol_1 by view binding's camel-case rule, which drops the underscore
   * before the digit; search the layout for the id form.
   */
  @NonNull
  public final TextView tvVipProtocol1;

  /**
   * Takes the root and child views in the same order bind passes them. That order must match field
   * by field, because many neighbours share a type and a swap would compile yet store the wrong
   * view.
   */
  public ActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnSubmit, @NonNull EditText contactInput, @NonNull EditText etIdCard,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull FrameLayout flWxPay,
      @NonNull FrameLayout flZfbPay, @NonNull ImageView ivAgreement, @NonNull ImageView ivExamAdd,
      @NonNull ImageView ivExamScreen, @NonNull ImageView ivExamShili, @NonNull ImageView ivInfoAdd,
      @NonNull ImageView ivInfoScreen, @NonNull ImageView ivInfoShili,
      @NonNull ImageView ivJiaocheng, @NonNull ImageView ivOrderAdd,
      @NonNull ImageView ivOrderScreen, @NonNull ImageView ivOrderShili,
      @NonNull ImageView ivVipLogo, @NonNull ImageView ivWxPaySelect,
      @NonNull ImageView ivZfbPaySelect, @NonNull LinearLayout layoutAgreement,
      @NonNull LinearLayout layoutOpenVip, @NonNull LinearLayout layoutPayBottom,
      @NonNull LinearLayout layoutRefundApply, @NonNull LinearLayout layoutRefundInfo,
      @NonNull LinearLayout layoutRefundProgress, @NonNull TextView optionOne,
      @NonNull TextView optionTwo, @NonNull EditText reasonInput, @NonNull EditText remarkInput,
      @NonNull RecyclerView rvQa, @NonNull ImageView selectView, @NonNull TextView tvCancle,
      @NonNull TextView tvConfirm, @NonNull TextView tvIdCard, @NonNull TextView tvMobile,
      @NonNull TextView tvNoRefund, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvRealName, @NonNull TextView tvRefundTip,
      @NonNull TextView tvScreenshotTutorial, @NonNull TextView tvSubmit,
      @NonNull TextView tvVipAgreement, @NonNull TextView tvVipDesc,
      @NonNull TextView tvVipProtocol, @NonNull TextView tvVipProtocol1) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSubmit = btnSubmit;
    this.contactInput = contactInput;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flWxPay = flWxPay;
    this.flZfbPay = flZfbPay;
    this.ivAgreement = ivAgreement;
    this.ivExamAdd = ivExamAdd;
    this.ivExamScreen = ivExamScreen;
    this.ivExamShili = ivExamShili;
    this.ivInfoAdd = ivInfoAdd;
    this.ivInfoScreen = ivInfoScreen;
    this.ivInfoShili = ivInfoShili;
    this.ivJiaocheng = ivJiaocheng;
    this.ivOrderAdd = ivOrderAdd;
    this.ivOrderScreen = ivOrderScreen;
    this.ivOrderShili = ivOrderShili;
    this.ivVipLogo = ivVipLogo;
    this.ivWxPaySelect = ivWxPaySelect;
    this.ivZfbPaySelect = ivZfbPaySelect;
    this.layoutAgreement = layoutAgreement;
    this.layoutOpenVip = layoutOpenVip;
    this.layoutPayBottom = layoutPayBottom;
    this.layoutRefundApply = layoutRefundApply;
    this.layoutRefundInfo = layoutRefundInfo;
    this.layoutRefundProgress = layoutRefundProgress;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.reasonInput = reasonInput;
    this.remarkInput = remarkInput;
    this.rvQa = rvQa;
    this.selectView = selectView;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvIdCard = tvIdCard;
    this.tvMobile = tvMobile;
    this.tvNoRefund = tvNoRefund;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvRealName = tvRealName;
    this.tvRefundTip = tvRefundTip;
    this.tvScreenshotTutorial = tvScreenshotTutorial;
    this.tvSubmit = tvSubmit;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipDesc = tvVipDesc;
    this.tvVipProtocol = tvVipProtocol;
    this.tvVipProtocol1 = tvVipProtocol1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to the constructor, typed narrower than the View that
    // ViewBinding declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the root gets no container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach. With a parent, the inflater only
    // builds matching layout params and returns the layout's root rather than the parent, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception comes with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the tree must contain every id looked up below and its root must be a
   * LinearLayout.
   */
  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // Lookups run in id name order and each sets id first, so id always names the view being
    // checked. With btn_submit and tv_price both absent, the break at btn_submit fires and only
    // that id is reported.
    missingId: {
      id = R.id.btn_confirm;
      // The result is typed by the variable it is assigned to. A view under btn_confirm that is
      // not a TextView throws ClassCastException at this assignment instead of reaching the
      // missing-view message.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contact_input;
      // EditText is a TextView subclass but not the reverse, so a plain TextView under
      // contact_input fails the cast here.
      EditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.iv_exam_add;
      ImageView ivExamAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivExamAdd == null) {
        break missingId;
      }

      id = R.id.iv_exam_screen;
      ImageView ivExamScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivExamScreen == null) {
        break missingId;
      }

      id = R.id.iv_exam_shili;
      ImageView ivExamShili = ViewBindings.findChildViewById(rootView, id);
      if (ivExamShili == null) {
        break missingId;
      }

      id = R.id.iv_info_add;
      ImageView ivInfoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAdd == null) {
        break missingId;
      }

      id = R.id.iv_info_screen;
      ImageView ivInfoScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoScreen == null) {
        break missingId;
      }

      id = R.id.iv_info_shili;
      ImageView ivInfoShili = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoShili == null) {
        break missingId;
      }

      id = R.id.iv_jiaocheng;
      ImageView ivJiaocheng = ViewBindings.findChildViewById(rootView, id);
      if (ivJiaocheng == null) {
        break missingId;
      }

      id = R.id.iv_order_add;
      ImageView ivOrderAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderAdd == null) {
        break missingId;
      }

      id = R.id.iv_order_screen;
      ImageView ivOrderScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderScreen == null) {
        break missingId;
      }

      id = R.id.iv_order_shili;
      ImageView ivOrderShili = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderShili == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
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

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layout_open_vip;
      LinearLayout layoutOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenVip == null) {
        break missingId;
      }

      id = R.id.layout_pay_bottom;
      LinearLayout layoutPayBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayBottom == null) {
        break missingId;
      }

      id = R.id.layout_refund_apply;
      LinearLayout layoutRefundApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundApply == null) {
        break missingId;
      }

      id = R.id.layout_refund_info;
      LinearLayout layoutRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundInfo == null) {
        break missingId;
      }

      id = R.id.layout_refund_progress;
      LinearLayout layoutRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundProgress == null) {
        break missingId;
      }

      id = R.id.option_one;
      TextView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_two;
      TextView optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.reason_input;
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.remark_input;
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      // RecyclerView here is the androidx class, so the view under rv_qa must be that class or a
      // subclass to pass this cast.
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.select_view;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_no_refund;
      TextView tvNoRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRefund == null) {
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

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_refund_tip;
      TextView tvRefundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTip == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_tutorial;
      TextView tvScreenshotTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotTutorial == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol;
      TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol == null) {
        break missingId;
      }

      // Last check. Once it passes, no break can fire and the return below is reached.
      id = R.id.tv_vip_protocol_1;
      TextView tvVipProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol1 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The LinearLayout
      // cast on rootView is the one check left that can still fail.
      return new ActivityRefundBinding((LinearLayout) rootView, btnConfirm, btnSubmit, contactInput,
          etIdCard, etName, etPhone, flWxPay, flZfbPay, ivAgreement, ivExamAdd, ivExamScreen,
          ivExamShili, ivInfoAdd, ivInfoScreen, ivInfoShili, ivJiaocheng, ivOrderAdd, ivOrderScreen,
          ivOrderShili, ivVipLogo, ivWxPaySelect, ivZfbPaySelect, layoutAgreement, layoutOpenVip,
          layoutPayBottom, layoutRefundApply, layoutRefundInfo, layoutRefundProgress, optionOne,
          optionTwo, reasonInput, remarkInput, rvQa, selectView, tvCancle, tvConfirm, tvIdCard,
          tvMobile, tvNoRefund, tvOriginalPrice, tvPrice, tvRealName, tvRefundTip,
          tvScreenshotTutorial, tvSubmit, tvVipAgreement, tvVipDesc, tvVipProtocol, tvVipProtocol1);
    }
    // Reached only by a break, with id holding the missing view's id. getResourceName turns it
    // into its package:type/entry name, such as one ending in id/btn_submit, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never gets a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
