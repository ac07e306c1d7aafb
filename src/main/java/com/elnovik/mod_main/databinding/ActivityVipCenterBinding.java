/*
 * Holds typed references to the views of the activity_vip_center layout, so callers reach each
 * view through a field instead of looking it up by id. Callers either call inflate, which inflates
 * the layout and hands its root to bind, or call bind on a root they already inflated. bind
 * resolves each required child by id and passes the views to the constructor, which stores them in
 * final fields. Many views are exposed under two field names that refer to the same object, so
 * state changed through one name is visible through the other. getRoot returns the top-level
 * ConstraintLayout that the caller attaches or displays.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_main.R;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the views
 * of the single layout tree it was bound to. Binding again means creating a new instance.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clVipForever;

  @NonNull
  public final ConstraintLayout clVipHigh;

  /**
   * Same object as clVipHigh, because the constructor assigns both fields from one argument.
   */
  @NonNull
  public final ConstraintLayout tabTwo;

  @NonNull
  public final ConstraintLayout clVipNormal;

  /**
   * Same object as clVipNormal.
   */
  @NonNull
  public final ConstraintLayout tabOne;

  @NonNull
  public final ImageView ivAgreement;

  /**
   * Same object as ivAgreement.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackBase;

  @NonNull
  public final ImageView ivForeverSelectMarker;

  /**
   * Same object as ivForeverSelectMarker.
   */
  @NonNull
  public final ImageView foreverSelectMarker;

  @NonNull
  public final ImageView ivPaywayWx;

  /**
   * Same object as ivPaywayWx.
   */
  @NonNull
  public final ImageView payWayWxIcon;

  @NonNull
  public final ImageView ivPaywayZfb;

  /**
   * Same object as ivPaywayZfb.
   */
  @NonNull
  public final ImageView payWayZfbIcon;

  @NonNull
  public final ImageView ivVipRight;

  /**
   * Same object as ivVipRight.
   */
  @NonNull
  public final ImageView vipRightIcon;

  @NonNull
  public final LinearLayout llVipProtocol;

  /**
   * Same object as llVipProtocol.
   */
  @NonNull
  public final LinearLayout vipProtocolLayout;

  /**
   * A CoordinatorLayout found among the root's descendants. It is a different view from the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView rvOpenRecord;

  /**
   * Same object as rvOpenRecord.
   */
  @NonNull
  public final RecyclerView openRecordList;

  @NonNull
  public final RecyclerView rvQaList;

  /**
   * Same object as rvQaList.
   */
  @NonNull
  public final RecyclerView qaList;

  @NonNull
  public final TextView tvSelectNotifyB;

  @NonNull
  public final TextView tvSelectedMoneyB;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flConfirmB;

  /**
   * Same object as flConfirmB.
   */
  @NonNull
  public final FrameLayout confirmButton;

  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final FrameLayout flZfbPay;

  @NonNull
  public final LinearLayout layoutPayWay;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FontTextView tvDiscountMoney;

  /**
   * Same object as tvDiscountMoney. The aliases from here through baseTitleLayout pair each
   * FontTextView or title layout with its prefixed field in the same way.
   */
  @NonNull
  public final FontTextView discountMoney;

  @NonNull
  public final FontTextView tvDiscountTime;

  @NonNull
  public final FontTextView discountTime;

  @NonNull
  public final FontTextView tvForeverContent;

  @NonNull
  public final FontTextView foreverContent;

  @NonNull
  public final FontTextView tvForeverUnit;

  @NonNull
  public final FontTextView tvHighContent;

  @NonNull
  public final FontTextView highContent;

  @NonNull
  public final FontTextView tvHighUnit;

  @NonNull
  public final FontTextView tvNormalContent;

  @NonNull
  public final FontTextView normalContent;

  @NonNull
  public final FontTextView tvNormalUnit;

  @NonNull
  public final FontTextView tvPriceForever;

  @NonNull
  public final FontTextView priceForever;

  @NonNull
  public final FontTextView tvPriceForeverCost;

  @NonNull
  public final FontTextView priceForeverCost;

  @NonNull
  public final FontTextView tvPriceHigh;

  @NonNull
  public final FontTextView priceHigh;

  @NonNull
  public final FontTextView tvPriceNormal;

  @NonNull
  public final FontTextView priceNormal;

  @NonNull
  public final ConstraintLayout layoutBaseTitle;

  @NonNull
  public final ConstraintLayout baseTitleLayout;

  /**
   * Holds the view whose id is layout_discount. The field name does not match that id, so a search
   * by id name will not find this field.
   */
  @NonNull
  public final ConstraintLayout options_left;

  @NonNull
  public final TextView tvTitleBase;

  @NonNull
  public final TextView tvVipProtocol1;

  @NonNull
  public final TextView tvVipProtocolB;

  /**
   * Stores the views it is given without any lookup or null check of its own. Parameters follow
   * the order bind passes them, which is not the field order. Adding a view therefore means
   * updating this signature, the assignments and the call in bind together. Swapping two arguments
   * of the same type would still compile.
   */
  public ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clVipForever,
                                  @NonNull ConstraintLayout clVipHigh, @NonNull ConstraintLayout clVipNormal,
                                  @NonNull FrameLayout commonTitle,
                                  @NonNull FrameLayout flBack,
                                  @NonNull FrameLayout flConfirmB,
                                  @NonNull FrameLayout flWxPay,
                                  @NonNull FrameLayout flZfbPay,
                                  @NonNull ImageView ivAgreement,
                                  @NonNull ImageView ivBack, @NonNull ImageView ivBackBase,
                                  @NonNull ImageView ivForeverSelectMarker, @NonNull ImageView ivPaywayWx,
                                  @NonNull ImageView ivPaywayZfb, @NonNull ImageView ivVipRight,
                                  @NonNull ConstraintLayout layoutBaseTitle,
                                  @NonNull ConstraintLayout options_left,
                                  @NonNull LinearLayout layoutPayWay,
                                  @NonNull LinearLayout layoutPrice,
                                  @NonNull LinearLayout llVipProtocol,
                                  @NonNull CoordinatorLayout rootLayout,
                                  @NonNull RecyclerView rvOpenRecord,
                                  @NonNull RecyclerView rvQaList,
                                  @NonNull FontTextView tvDiscountMoney,
                                  @NonNull FontTextView tvDiscountTime,
                                  @NonNull FontTextView tvForeverContent,
                                  @NonNull FontTextView tvForeverUnit,
                                  @NonNull FontTextView tvHighContent,
                                  @NonNull FontTextView tvHighUnit,
                                  @NonNull FontTextView tvNormalContent,
                                  @NonNull FontTextView tvNormalUnit,
                                  @NonNull FontTextView tvPriceForever,
                                  @NonNull FontTextView tvPriceForeverCost,
                                  @NonNull FontTextView tvPriceHigh,
                                  @NonNull FontTextView tvPriceNormal,
                                  @NonNull TextView tvSelectNotifyB,
                                  @NonNull TextView tvSelectedMoneyB,
                                  @NonNull TextView tvTitle,
                                  @NonNull TextView tvTitleBase,
                                  @NonNull TextView tvVipProtocol1,
                                  @NonNull TextView tvVipProtocolB,
                                  @NonNull View viewShadow
  ) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clVipForever = clVipForever;
    this.clVipHigh = clVipHigh;
    // Both fields take the same argument, so they are two names for one view. Each later pair of
    // assignments with the same argument follows this pattern.
    this.tabTwo = clVipHigh;
    this.clVipNormal = clVipNormal;
    this.tabOne = clVipNormal;
    this.ivAgreement = ivAgreement;
    this.ivSelect = ivAgreement;
    this.ivBack = ivBack;
    this.ivBackBase = ivBackBase;
    this.ivForeverSelectMarker = ivForeverSelectMarker;
    this.foreverSelectMarker = ivForeverSelectMarker;
    this.ivPaywayWx = ivPaywayWx;
    this.payWayWxIcon = ivPaywayWx;
    this.ivPaywayZfb = ivPaywayZfb;
    this.payWayZfbIcon = ivPaywayZfb;
    this.ivVipRight = ivVipRight;
    this.vipRightIcon = ivVipRight;
    this.llVipProtocol = llVipProtocol;
    this.vipProtocolLayout = llVipProtocol;
    this.rootLayout = rootLayout;
    this.rvOpenRecord = rvOpenRecord;
    this.openRecordList = rvOpenRecord;
    this.rvQaList = rvQaList;
    this.qaList = rvQaList;
    this.tvSelectNotifyB = tvSelectNotifyB;
    this.tvSelectedMoneyB = tvSelectedMoneyB;
    this.viewShadow = viewShadow;
    this.commonTitle = commonTitle;
    this.flBack = flBack;
    this.flConfirmB = flConfirmB;
    this.confirmButton = flConfirmB;
    this.flWxPay = flWxPay;
    this.flZfbPay = flZfbPay;
    this.layoutPayWay = layoutPayWay;
    this.layoutPrice = layoutPrice;
    this.tvTitle = tvTitle;
    this.tvDiscountMoney = tvDiscountMoney;
    this.discountMoney = tvDiscountMoney;
    this.tvDiscountTime = tvDiscountTime;
    this.discountTime = tvDiscountTime;
    this.tvForeverContent = tvForeverContent;
    this.foreverContent = tvForeverContent;
    this.tvForeverUnit = tvForeverUnit;
    this.tvHighContent = tvHighContent;
    this.highContent = tvHighContent;
    this.tvHighUnit = tvHighUnit;
    this.tvNormalContent = tvNormalContent;
    this.normalContent = tvNormalContent;
    this.tvNormalUnit = tvNormalUnit;
    this.tvPriceForever = tvPriceForever;
    this.priceForever = tvPriceForever;
    this.tvPriceForeverCost = tvPriceForeverCost;
    this.priceForeverCost = tvPriceForeverCost;
    this.tvPriceHigh = tvPriceHigh;
    this.priceHigh = tvPriceHigh;
    this.tvPriceNormal = tvPriceNormal;
    this.priceNormal = tvPriceNormal;
    this.layoutBaseTitle = layoutBaseTitle;
    this.baseTitleLayout = layoutBaseTitle;
    this.options_left = options_left;
    this.tvTitleBase = tvTitleBase;
    this.tvVipProtocol1 = tvVipProtocol1;
    this.tvVipProtocolB = tvVipProtocolB;
  }

  /**
   * Returns the exact view passed to bind. For views created through inflate, that is the layout's
   * top element, not any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes produce no LayoutParams until the
   * caller adds the view to a container.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets LayoutInflater build the root's LayoutParams even when the root is not attached.
   * If attachToParent is true and parent is null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root. With true, LayoutInflater would return
    // parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      // Adding the view by hand attaches it without changing which view bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required: a single failed lookup aborts the whole binding, and no partially
   * filled instance is ever returned.
   */
  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Looks up every child view in order; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found. For example, if iv_back is absent, the block exits with id equal to R.id.iv_back, and
    // the exception names that resource.
    missingId:
    {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view with this id is found. Its generic result is
      // cast on assignment, so a view of another class under this id throws ClassCastException
      // here instead of reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_vip_forever;
      ConstraintLayout clVipForever = ViewBindings.findChildViewById(rootView, id);
      if (clVipForever == null) {
        break missingId;
      }

      id = R.id.cl_vip_high;
      ConstraintLayout clVipHigh = ViewBindings.findChildViewById(rootView, id);
      if (clVipHigh == null) {
        break missingId;
      }

      id = R.id.cl_vip_normal;
      ConstraintLayout clVipNormal = ViewBindings.findChildViewById(rootView, id);
      if (clVipNormal == null) {
        break missingId;
      }

      id = R.id.common_title;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_confirm_b;
      FrameLayout flConfirmB = ViewBindings.findChildViewById(rootView, id);
      if (flConfirmB == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_base;
      ImageView ivBackBase = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBase == null) {
        break missingId;
      }

      id = R.id.iv_forever_select_marker;
      ImageView ivForeverSelectMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivForeverSelectMarker == null) {
        break missingId;
      }

      id = R.id.iv_payway_wx;
      ImageView ivPaywayWx = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywayWx == null) {
        break missingId;
      }

      id = R.id.iv_payway_zfb;
      ImageView ivPaywayZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywayZfb == null) {
        break missingId;
      }

      id = R.id.iv_vip_right;
      ImageView ivVipRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRight == null) {
        break missingId;
      }

      id = R.id.layout_base_title;
      ConstraintLayout layoutBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseTitle == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      // The id is layout_discount, but the local variable and field are named options_left.
      ConstraintLayout options_left = ViewBindings.findChildViewById(rootView, id);
      if (options_left == null) {
        break missingId;
      }

      id = R.id.layout_pay_way;
      LinearLayout layoutPayWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWay == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.ll_vip_protocol;
      LinearLayout llVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llVipProtocol == null) {
        break missingId;
      }

      // Looked up by id like the other children. It is not the rootView argument that bind casts
      // at the end.
      id = R.id.rootLayout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rv_open_record;
      RecyclerView rvOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenRecord == null) {
        break missingId;
      }

      id = R.id.rv_qa_list;
      RecyclerView rvQaList = ViewBindings.findChildViewById(rootView, id);
      if (rvQaList == null) {
        break missingId;
      }

      id = R.id.tv_discount_money;
      FontTextView tvDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tv_discount_time;
      FontTextView tvDiscountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTime == null) {
        break missingId;
      }

      id = R.id.tv_forever_content;
      FontTextView tvForeverContent = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverContent == null) {
        break missingId;
      }

      id = R.id.tv_forever_unit;
      FontTextView tvForeverUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverUnit == null) {
        break missingId;
      }

      id = R.id.tv_high_content;
      FontTextView tvHighContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHighContent == null) {
        break missingId;
      }

      id = R.id.tv_high_unit;
      FontTextView tvHighUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHighUnit == null) {
        break missingId;
      }

      id = R.id.tv_normal_content;
      FontTextView tvNormalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalContent == null) {
        break missingId;
      }

      id = R.id.tv_normal_unit;
      FontTextView tvNormalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_forever;
      FontTextView tvPriceForever = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceForever == null) {
        break missingId;
      }

      id = R.id.tv_price_forever_cost;
      FontTextView tvPriceForeverCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceForeverCost == null) {
        break missingId;
      }

      id = R.id.tv_price_high;
      FontTextView tvPriceHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHigh == null) {
        break missingId;
      }

      id = R.id.tv_price_normal;
      FontTextView tvPriceNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNormal == null) {
        break missingId;
      }

      id = R.id.tv_select_notify_b;
      TextView tvSelectNotifyB = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNotifyB == null) {
        break missingId;
      }

      id = R.id.tv_selected_money_b;
      TextView tvSelectedMoneyB = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMoneyB == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_base;
      TextView tvTitleBase = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBase == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol_1;
      TextView tvVipProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol_b;
      TextView tvVipProtocolB = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocolB == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when all children exist.
      // Arguments must stay in the constructor's parameter order.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, appBarLayout, clVipForever,
          clVipHigh, clVipNormal, commonTitle, flBack, flConfirmB, flWxPay, flZfbPay,
          ivAgreement, ivBack, ivBackBase, ivForeverSelectMarker, ivPaywayWx, ivPaywayZfb,
          ivVipRight, layoutBaseTitle, options_left, layoutPayWay, layoutPrice, llVipProtocol,
          rootLayout, rvOpenRecord, rvQaList,
          tvDiscountMoney, tvDiscountTime, tvForeverContent, tvForeverUnit, tvHighContent,
          tvHighUnit, tvNormalContent, tvNormalUnit, tvPriceForever, tvPriceForeverCost,
          tvPriceHigh, tvPriceNormal, tvSelectNotifyB, tvSelectedMoneyB, tvTitle,
          tvTitleBase,
              tvVipProtocol1,
              tvVipProtocolB,
              viewShadow
      );
    }
    // Reached only through a break, with id holding the failed id. getResourceName returns the
    // full package:type/name form and throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A root inflated from a layout without one of these ids ends here. Callers see a
    // NullPointerException, not a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
