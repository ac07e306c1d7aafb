/*
 * Holds direct references to the views of the dialog_vip_open_b layout, so callers can reach each
 * view without looking up its id again. A caller either inflates the layout through one of the
 * inflate methods or passes an existing root to bind. Both paths end in bind, which finds each
 * child by id under the root and passes them all to the constructor. If any required id has no
 * matching descendant, bind stops at the first such id and throws a NullPointerException that
 * names it, so it never returns a half-filled binding. Several fields are second names for a view
 * that another field already holds: both are set from one constructor argument, so both names
 * point to one view object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_main.R;

/**
 * All fields are final and are assigned once in the constructor. The class keeps no other state
 * and does no work after construction, so each instance stays tied to the one view tree it was
 * built from.
 */
public final class DialogVipOpenBBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind obtains it by casting the View it was given, so
   * that view must be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The views come in parallel sets whose names differ only by having no suffix, a B suffix or an
   * Update suffix, such as clVipNormal and clVipNormalB, or flWxPay, flWxPayB and flWxPayUpdate.
   * bind demands every member of every set, so a layout that drops one set makes bind throw for
   * the first missing id.
   */
  @NonNull
  public final ConstraintLayout clVipForever;

  @NonNull
  public final ConstraintLayout clVipForeverB;

  /**
   * Only the unsuffixed set has a High card; there is no clVipHighB or clVipHighUpdate. Code that
   * handles the sets in parallel cannot expect a High view in the other two.
   */
  @NonNull
  public final ConstraintLayout clVipHigh;

  @NonNull
  public final ConstraintLayout clVipNormal;

  @NonNull
  public final ConstraintLayout clVipNormalB;

  /**
   * flBottom, flBottomB and flBottomUpdate are LinearLayouts, while flBottomPay and the other fl
   * fields are FrameLayouts. The declared type, not the prefix, decides which methods are
   * available and which cast bind performs.
   */
  @NonNull
  public final LinearLayout flBottom;

  @NonNull
  public final LinearLayout flBottomB;

  @NonNull
  public final FrameLayout flBottomPay;

  @NonNull
  public final FrameLayout flBottomPayB;

  @NonNull
  public final LinearLayout flBottomUpdate;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final FrameLayout flConfirmB;

  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final FrameLayout flWxPayB;

  @NonNull
  public final FrameLayout flWxPayUpdate;

  @NonNull
  public final FrameLayout flZfbPay;

  @NonNull
  public final FrameLayout flZfbPayB;

  @NonNull
  public final FrameLayout flZfbPayUpdate;

  @NonNull
  public final ImageView ivAgreement;

  /**
   * Same view object as ivAgreement, since both are assigned from one constructor argument.
   * Visibility, listeners or images set through either name affect the same view.
   */
  @NonNull
  public final ImageView t;

  @NonNull
  public final ImageView ivAgreementB;

  /**
   * Same view object as ivAgreementB, assigned from the same constructor argument.
   */
  @NonNull
  public final ImageView u;

  @NonNull
  public final ImageView ivAgreementUpdate;

  /**
   * Same view object as ivAgreementUpdate, assigned from the same constructor argument.
   */
  @NonNull
  public final ImageView v;

  @NonNull
  public final ImageView ivClose;

  /**
   * This B field has no unsuffixed partner with the same stem. Each of the unsuffixed and B sets
   * instead has its own select marker: ivForeverSelectMarker and ivForeverSelectMarkerB.
   */
  @NonNull
  public final ImageView ivForeverMarkerB;

  @NonNull
  public final ImageView ivForeverSelectMarker;

  @NonNull
  public final ImageView ivForeverSelectMarkerB;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Same view object as ivHeader, assigned from the same constructor argument.
   */
  @NonNull
  public final ImageView B;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivPaywayWx;

  @NonNull
  public final ImageView ivPaywayWxB;

  @NonNull
  public final ImageView ivPaywayWxUpdate;

  @NonNull
  public final ImageView ivPaywayZfb;

  @NonNull
  public final ImageView ivPaywayZfbB;

  @NonNull
  public final ImageView ivPaywayZfbUpdate;

  @NonNull
  public final ImageView ivVipRight;

  /**
   * Same view object as ivVipRight, assigned from the same constructor argument.
   */
  @NonNull
  public final ImageView I;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final LinearLayout llConfirmUpdate;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llVipProtocol;

  @NonNull
  public final LinearLayout llVipProtocolB;

  @NonNull
  public final LinearLayout llVipProtocolUpdate;

  @NonNull
  public final TextView tvConfirmUpdate;

  @NonNull
  public final TextView tvCostUpdate;

  /**
   * Same TextView as tvCostUpdate. bind has no id lookup of its own for it; it comes from the
   * tv_cost_update lookup.
   */
  @NonNull
  public final TextView tvUpgradeOriginalPrice;

  /**
   * FontTextView comes from lib_core. bind reads these locals as FontTextView, so each matching
   * layout element must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FontTextView tvForeverContent;

  /**
   * Same view as tvForeverContent, found through tv_forever_content; there is no separate id.
   */
  @NonNull
  public final FontTextView tvForeverDesc;

  @NonNull
  public final FontTextView tvForeverContentB;

  /**
   * Same view as tvForeverContentB, found through tv_forever_content_b.
   */
  @NonNull
  public final FontTextView tvForeverDescB;

  @NonNull
  public final FontTextView tvForeverUnit;

  @NonNull
  public final FontTextView tvForeverUnitB;

  @NonNull
  public final FontTextView tvHighContent;

  /**
   * Same view as tvHighContent, found through tv_high_content.
   */
  @NonNull
  public final FontTextView tvHighTitle;

  @NonNull
  public final FontTextView tvHighUnit;

  @NonNull
  public final FontTextView tvMoneyUpdate;

  /**
   * Same view as tvMoneyUpdate, found through tv_money_update.
   */
  @NonNull
  public final FontTextView tvUpgradePrice;

  @NonNull
  public final FontTextView tvNormalContent;

  /**
   * Same view as tvNormalContent, found through tv_normal_content.
   */
  @NonNull
  public final FontTextView tvNormalTitle;

  @NonNull
  public final FontTextView tvNormalContentB;

  /**
   * Same view as tvNormalContentB, found through tv_normal_content_b.
   */
  @NonNull
  public final FontTextView tvNormalTitleB;

  @NonNull
  public final FontTextView tvNormalUnit;

  @NonNull
  public final FontTextView tvNormalUnitB;

  @NonNull
  public final FontTextView tvPriceForever;

  /**
   * Same view as tvPriceForever, found through tv_price_forever.
   */
  @NonNull
  public final FontTextView tvForeverPrice;

  @NonNull
  public final FontTextView tvPriceForeverB;

  /**
   * Same view as tvPriceForeverB, found through tv_price_forever_b.
   */
  @NonNull
  public final FontTextView tvForeverPriceB;

  @NonNull
  public final FontTextView tvPriceForeverCost;

  /**
   * Same view as tvPriceForeverCost, found through tv_price_forever_cost.
   */
  @NonNull
  public final FontTextView tvForeverOriginalPrice;

  @NonNull
  public final FontTextView tvPriceForeverCostB;

  /**
   * Same view as tvPriceForeverCostB, found through tv_price_forever_cost_b.
   */
  @NonNull
  public final FontTextView tvForeverOriginalPriceB;

  @NonNull
  public final FontTextView tvPriceHigh;

  /**
   * Same view as tvPriceHigh, found through tv_price_high.
   */
  @NonNull
  public final FontTextView tvHighPrice;

  @NonNull
  public final FontTextView tvPriceNormal;

  /**
   * Same view as tvPriceNormal, found through tv_price_normal.
   */
  @NonNull
  public final FontTextView tvNormalPrice;

  @NonNull
  public final FontTextView tvPriceNormalB;

  /**
   * Same view as tvPriceNormalB, found through tv_price_normal_b.
   */
  @NonNull
  public final FontTextView tvNormalPriceB;

  @NonNull
  public final TextView tvSelectNotify;

  /**
   * Same TextView as tvSelectNotify, found through tv_select_notify.
   */
  @NonNull
  public final TextView tvOpenTip;

  @NonNull
  public final TextView tvSelectNotifyB;

  /**
   * Same TextView as tvSelectNotifyB, found through tv_select_notify_b.
   */
  @NonNull
  public final TextView tvVipSelectTip;

  @NonNull
  public final TextView tvSelectedMoney;

  @NonNull
  public final TextView tvSelectedMoneyB;

  @NonNull
  public final TextView tvVipProtocol;

  @NonNull
  public final TextView tvVipProtocolB;

  @NonNull
  public final TextView tvVipProtocolUpdate;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * These three share the cl prefix of the ConstraintLayout fields above, but they are declared
   * and looked up as LinearLayout. The layout elements with these ids must therefore be
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final LinearLayout clContentB;

  @NonNull
  public final LinearLayout clContentUpdate;

  /**
   * Takes one argument per distinct view and stores it. It runs no lookups or null checks of its
   * own, so calling it directly skips bind's missing-view check. Many neighbouring parameters
   * share a type, so swapped arguments would compile and silently wire the wrong views.
   */
  public DialogVipOpenBBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipForever, @NonNull ConstraintLayout clVipForeverB,
      @NonNull ConstraintLayout clVipHigh, @NonNull ConstraintLayout clVipNormal,
      @NonNull ConstraintLayout clVipNormalB, @NonNull LinearLayout flBottom,
      @NonNull LinearLayout flBottomB, @NonNull FrameLayout flBottomPay,
      @NonNull FrameLayout flBottomPayB, @NonNull LinearLayout flBottomUpdate,
      @NonNull FrameLayout flConfirm, @NonNull FrameLayout flConfirmB,
      @NonNull FrameLayout flWxPay, @NonNull FrameLayout flWxPayB,
      @NonNull FrameLayout flWxPayUpdate, @NonNull FrameLayout flZfbPay,
      @NonNull FrameLayout flZfbPayB, @NonNull FrameLayout flZfbPayUpdate,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivAgreementB,
      @NonNull ImageView ivAgreementUpdate, @NonNull ImageView ivClose,
      @NonNull ImageView ivForeverMarkerB, @NonNull ImageView ivForeverSelectMarker,
      @NonNull ImageView ivForeverSelectMarkerB, @NonNull ImageView ivHeader,
      @NonNull ImageView ivNotify, @NonNull ImageView ivPaywayWx,
      @NonNull ImageView ivPaywayWxB, @NonNull ImageView ivPaywayWxUpdate,
      @NonNull ImageView ivPaywayZfb, @NonNull ImageView ivPaywayZfbB,
      @NonNull ImageView ivPaywayZfbUpdate, @NonNull ImageView ivVipRight,
      @NonNull FrameLayout layoutHeader, @NonNull LinearLayout llConfirmUpdate,
      @NonNull LinearLayout llUpdate, @NonNull LinearLayout llVipProtocol,
      @NonNull LinearLayout llVipProtocolB, @NonNull LinearLayout llVipProtocolUpdate,
      @NonNull TextView tvConfirmUpdate, @NonNull TextView tvCostUpdate,
      @NonNull FontTextView tvForeverContent, @NonNull FontTextView tvForeverContentB,
      @NonNull FontTextView tvForeverUnit, @NonNull FontTextView tvForeverUnitB,
      @NonNull FontTextView tvHighContent, @NonNull FontTextView tvHighUnit,
      @NonNull FontTextView tvMoneyUpdate, @NonNull FontTextView tvNormalContent,
      @NonNull FontTextView tvNormalContentB, @NonNull FontTextView tvNormalUnit,
      @NonNull FontTextView tvNormalUnitB, @NonNull FontTextView tvPriceForever,
      @NonNull FontTextView tvPriceForeverB, @NonNull FontTextView tvPriceForeverCost,
      @NonNull FontTextView tvPriceForeverCostB, @NonNull FontTextView tvPriceHigh,
      @NonNull FontTextView tvPriceNormal, @NonNull FontTextView tvPriceNormalB,
      @NonNull TextView tvSelectNotify, @NonNull TextView tvSelectNotifyB,
      @NonNull TextView tvSelectedMoney, @NonNull TextView tvSelectedMoneyB,
      @NonNull TextView tvVipProtocol, @NonNull TextView tvVipProtocolB,
      @NonNull TextView tvVipProtocolUpdate, @NonNull TextView tvVipTitle, @NonNull LinearLayout clContent, @NonNull LinearLayout clContentB, @NonNull LinearLayout clContentUpdate) {
    this.rootView = rootView;
    this.clVipForever = clVipForever;
    this.clVipForeverB = clVipForeverB;
    this.clVipHigh = clVipHigh;
    this.clVipNormal = clVipNormal;
    this.clVipNormalB = clVipNormalB;
    this.flBottom = flBottom;
    this.flBottomB = flBottomB;
    this.flBottomPay = flBottomPay;
    this.flBottomPayB = flBottomPayB;
    this.flBottomUpdate = flBottomUpdate;
    this.flConfirm = flConfirm;
    this.flConfirmB = flConfirmB;
    this.flWxPay = flWxPay;
    this.flWxPayB = flWxPayB;
    this.flWxPayUpdate = flWxPayUpdate;
    this.flZfbPay = flZfbPay;
    this.flZfbPayB = flZfbPayB;
    this.flZfbPayUpdate = flZfbPayUpdate;
    this.ivAgreement = ivAgreement;
    this.t = ivAgreement;
    this.ivAgreementB = ivAgreementB;
    this.u = ivAgreementB;
    this.ivAgreementUpdate = ivAgreementUpdate;
    this.v = ivAgreementUpdate;
    this.ivClose = ivClose;
    this.ivForeverMarkerB = ivForeverMarkerB;
    this.ivForeverSelectMarker = ivForeverSelectMarker;
    this.ivForeverSelectMarkerB = ivForeverSelectMarkerB;
    this.ivHeader = ivHeader;
    this.B = ivHeader;
    this.ivNotify = ivNotify;
    this.ivPaywayWx = ivPaywayWx;
    this.ivPaywayWxB = ivPaywayWxB;
    this.ivPaywayWxUpdate = ivPaywayWxUpdate;
    this.ivPaywayZfb = ivPaywayZfb;
    this.ivPaywayZfbB = ivPaywayZfbB;
    this.ivPaywayZfbUpdate = ivPaywayZfbUpdate;
    this.ivVipRight = ivVipRight;
    this.I = ivVipRight;
    this.layoutHeader = layoutHeader;
    this.llConfirmUpdate = llConfirmUpdate;
    this.llUpdate = llUpdate;
    this.llVipProtocol = llVipProtocol;
    this.llVipProtocolB = llVipProtocolB;
    this.llVipProtocolUpdate = llVipProtocolUpdate;
    this.tvConfirmUpdate = tvConfirmUpdate;
    this.tvCostUpdate = tvCostUpdate;
    // From here on, several arguments fill two fields each. For example, tvCostUpdate and
    // tvUpgradeOriginalPrice both end up as the one TextView found under tv_cost_update. The
    // constructor has no separate parameter for the second name.
    this.tvUpgradeOriginalPrice = tvCostUpdate;
    this.tvForeverContent = tvForeverContent;
    this.tvForeverDesc = tvForeverContent;
    this.tvForeverContentB = tvForeverContentB;
    this.tvForeverDescB = tvForeverContentB;
    this.tvForeverUnit = tvForeverUnit;
    this.tvForeverUnitB = tvForeverUnitB;
    this.tvHighContent = tvHighContent;
    this.tvHighTitle = tvHighContent;
    this.tvHighUnit = tvHighUnit;
    this.tvMoneyUpdate = tvMoneyUpdate;
    this.tvUpgradePrice = tvMoneyUpdate;
    this.tvNormalContent = tvNormalContent;
    this.tvNormalTitle = tvNormalContent;
    this.tvNormalContentB = tvNormalContentB;
    this.tvNormalTitleB = tvNormalContentB;
    this.tvNormalUnit = tvNormalUnit;
    this.tvNormalUnitB = tvNormalUnitB;
    this.tvPriceForever = tvPriceForever;
    this.tvForeverPrice = tvPriceForever;
    this.tvPriceForeverB = tvPriceForeverB;
    this.tvForeverPriceB = tvPriceForeverB;
    this.tvPriceForeverCost = tvPriceForeverCost;
    this.tvForeverOriginalPrice = tvPriceForeverCost;
    this.tvPriceForeverCostB = tvPriceForeverCostB;
    this.tvForeverOriginalPriceB = tvPriceForeverCostB;
    this.tvPriceHigh = tvPriceHigh;
    this.tvHighPrice = tvPriceHigh;
    this.tvPriceNormal = tvPriceNormal;
    this.tvNormalPrice = tvPriceNormal;
    this.tvPriceNormalB = tvPriceNormalB;
    this.tvNormalPriceB = tvPriceNormalB;
    this.tvSelectNotify = tvSelectNotify;
    this.tvOpenTip = tvSelectNotify;
    this.tvSelectNotifyB = tvSelectNotifyB;
    this.tvVipSelectTip = tvSelectNotifyB;
    this.tvSelectedMoney = tvSelectedMoney;
    this.tvSelectedMoneyB = tvSelectedMoneyB;
    this.tvVipProtocol = tvVipProtocol;
    this.tvVipProtocolB = tvVipProtocolB;
    this.tvVipProtocolUpdate = tvVipProtocolUpdate;
    this.tvVipTitle = tvVipTitle;
    this.clContent = clContent;
    this.clContentB = clContentB;
    this.clContentUpdate = clContentUpdate;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument. Every call gives that same
   * object; no new lookup or inflation takes place.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With a null parent, LayoutInflater builds no
   * layout params for the root, so the caller decides them when adding the root to a container.
   */
  @NonNull
  public static DialogVipOpenBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_vip_open_b and binds it. When attachToParent is true, parent must be non-null,
   * because the code calls parent.addView on it directly.
   */
  @NonNull
  public static DialogVipOpenBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets LayoutInflater build the root's layout
    // params for that parent's type. It still returns the layout's own root rather than the
    // parent, and the root is attached by hand below.
    View root = inflater.inflate(R.layout.dialog_vip_open_b, parent, false);
    // The root is added before bind runs. If bind then throws for a missing view, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works from the root alone, so the same lookups run whether or not a parent was given.
    return bind(root);
  }

  /**
   * Either returns a binding with every field filled or throws; it never returns null. The given
   * view must be a ConstraintLayout, because the return statement casts it before calling the
   * constructor.
   */
  @NonNull
  public static DialogVipOpenBBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early so the failing id can be reported below.
    int id;
    // The lookups run in declaration order, so only the first missing id is reported. For example,
    // if both cl_vip_high and iv_close are absent, the message names cl_vip_high and iv_close is
    // never searched for.
    missingId: {
      // id must be set before each search, not after, so that when the search fails the break
      // leaves with id already naming the view that was just sought.
      id = R.id.cl_vip_forever;
      // findChildViewById searches the descendants of rootView for the id. The result is cast to
      // the local's declared type, so a view with this id but a different class throws
      // ClassCastException here instead of yielding null.
      ConstraintLayout clVipForever = ViewBindings.findChildViewById(rootView, id);
      if (clVipForever == null) {
        break missingId;
      }

      id = R.id.cl_vip_forever_b;
      ConstraintLayout clVipForeverB = ViewBindings.findChildViewById(rootView, id);
      if (clVipForeverB == null) {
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

      id = R.id.cl_vip_normal_b;
      ConstraintLayout clVipNormalB = ViewBindings.findChildViewById(rootView, id);
      if (clVipNormalB == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      LinearLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_bottom_b;
      LinearLayout flBottomB = ViewBindings.findChildViewById(rootView, id);
      if (flBottomB == null) {
        break missingId;
      }

      id = R.id.fl_bottom_pay;
      FrameLayout flBottomPay = ViewBindings.findChildViewById(rootView, id);
      if (flBottomPay == null) {
        break missingId;
      }

      id = R.id.fl_bottom_pay_b;
      FrameLayout flBottomPayB = ViewBindings.findChildViewById(rootView, id);
      if (flBottomPayB == null) {
        break missingId;
      }

      id = R.id.fl_bottom_update;
      LinearLayout flBottomUpdate = ViewBindings.findChildViewById(rootView, id);
      if (flBottomUpdate == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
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

      id = R.id.fl_wx_pay_b;
      FrameLayout flWxPayB = ViewBindings.findChildViewById(rootView, id);
      if (flWxPayB == null) {
        break missingId;
      }

      id = R.id.fl_wx_pay_update;
      FrameLayout flWxPayUpdate = ViewBindings.findChildViewById(rootView, id);
      if (flWxPayUpdate == null) {
        break missingId;
      }

      id = R.id.fl_zfb_pay;
      FrameLayout flZfbPay = ViewBindings.findChildViewById(rootView, id);
      if (flZfbPay == null) {
        break missingId;
      }

      id = R.id.fl_zfb_pay_b;
      FrameLayout flZfbPayB = ViewBindings.findChildViewById(rootView, id);
      if (flZfbPayB == null) {
        break missingId;
      }

      id = R.id.fl_zfb_pay_update;
      FrameLayout flZfbPayUpdate = ViewBindings.findChildViewById(rootView, id);
      if (flZfbPayUpdate == null) {
        break missingId;
      }

      // This single lookup supplies both ivAgreement and t; neither has a separate id.
      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_agreement_b;
      ImageView ivAgreementB = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementB == null) {
        break missingId;
      }

      id = R.id.iv_agreement_update;
      ImageView ivAgreementUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementUpdate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_forever_marker_b;
      ImageView ivForeverMarkerB = ViewBindings.findChildViewById(rootView, id);
      if (ivForeverMarkerB == null) {
        break missingId;
      }

      id = R.id.iv_forever_select_marker;
      ImageView ivForeverSelectMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivForeverSelectMarker == null) {
        break missingId;
      }

      id = R.id.iv_forever_select_marker_b;
      ImageView ivForeverSelectMarkerB = ViewBindings.findChildViewById(rootView, id);
      if (ivForeverSelectMarkerB == null) {
        break missingId;
      }

      // Supplies both ivHeader and B through the constructor.
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.iv_payway_wx;
      ImageView ivPaywayWx = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywayWx == null) {
        break missingId;
      }

      id = R.id.iv_payway_wx_b;
      ImageView ivPaywayWxB = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywayWxB == null) {
        break missingId;
      }

      id = R.id.iv_payway_wx_update;
      ImageView ivPaywayWxUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywayWxUpdate == null) {
        break missingId;
      }

      id = R.id.iv_payway_zfb;
      ImageView ivPaywayZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywayZfb == null) {
        break missingId;
      }

      id = R.id.iv_payway_zfb_b;
      ImageView ivPaywayZfbB = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywayZfbB == null) {
        break missingId;
      }

      id = R.id.iv_payway_zfb_update;
      ImageView ivPaywayZfbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywayZfbUpdate == null) {
        break missingId;
      }

      id = R.id.iv_vip_right;
      ImageView ivVipRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRight == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.ll_confirm_update;
      LinearLayout llConfirmUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmUpdate == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_vip_protocol;
      LinearLayout llVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llVipProtocol == null) {
        break missingId;
      }

      id = R.id.ll_vip_protocol_b;
      LinearLayout llVipProtocolB = ViewBindings.findChildViewById(rootView, id);
      if (llVipProtocolB == null) {
        break missingId;
      }

      id = R.id.ll_vip_protocol_update;
      LinearLayout llVipProtocolUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llVipProtocolUpdate == null) {
        break missingId;
      }

      id = R.id.tv_confirm_update;
      TextView tvConfirmUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmUpdate == null) {
        break missingId;
      }

      // Supplies tvCostUpdate and tvUpgradeOriginalPrice; a layout without tv_cost_update fails
      // here for both names.
      id = R.id.tv_cost_update;
      TextView tvCostUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCostUpdate == null) {
        break missingId;
      }

      // Locals from here are typed FontTextView, so a plain TextView under one of these ids in the
      // layout would fail the cast rather than the null check.
      id = R.id.tv_forever_content;
      FontTextView tvForeverContent = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverContent == null) {
        break missingId;
      }

      id = R.id.tv_forever_content_b;
      FontTextView tvForeverContentB = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverContentB == null) {
        break missingId;
      }

      id = R.id.tv_forever_unit;
      FontTextView tvForeverUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverUnit == null) {
        break missingId;
      }

      id = R.id.tv_forever_unit_b;
      FontTextView tvForeverUnitB = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverUnitB == null) {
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

      id = R.id.tv_money_update;
      FontTextView tvMoneyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUpdate == null) {
        break missingId;
      }

      id = R.id.tv_normal_content;
      FontTextView tvNormalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalContent == null) {
        break missingId;
      }

      id = R.id.tv_normal_content_b;
      FontTextView tvNormalContentB = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalContentB == null) {
        break missingId;
      }

      id = R.id.tv_normal_unit;
      FontTextView tvNormalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalUnit == null) {
        break missingId;
      }

      id = R.id.tv_normal_unit_b;
      FontTextView tvNormalUnitB = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalUnitB == null) {
        break missingId;
      }

      // Supplies tvPriceForever and tvForeverPrice; the _cost lookups below likewise supply the
      // OriginalPrice names.
      id = R.id.tv_price_forever;
      FontTextView tvPriceForever = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceForever == null) {
        break missingId;
      }

      id = R.id.tv_price_forever_b;
      FontTextView tvPriceForeverB = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceForeverB == null) {
        break missingId;
      }

      id = R.id.tv_price_forever_cost;
      FontTextView tvPriceForeverCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceForeverCost == null) {
        break missingId;
      }

      id = R.id.tv_price_forever_cost_b;
      FontTextView tvPriceForeverCostB = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceForeverCostB == null) {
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

      id = R.id.tv_price_normal_b;
      FontTextView tvPriceNormalB = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNormalB == null) {
        break missingId;
      }

      // Supplies tvSelectNotify and tvOpenTip; the _b lookup below supplies tvSelectNotifyB and
      // tvVipSelectTip.
      id = R.id.tv_select_notify;
      TextView tvSelectNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNotify == null) {
        break missingId;
      }

      id = R.id.tv_select_notify_b;
      TextView tvSelectNotifyB = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNotifyB == null) {
        break missingId;
      }

      id = R.id.tv_selected_money;
      TextView tvSelectedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMoney == null) {
        break missingId;
      }

      id = R.id.tv_selected_money_b;
      TextView tvSelectedMoneyB = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMoneyB == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol;
      TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol_b;
      TextView tvVipProtocolB = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocolB == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol_update;
      TextView tvVipProtocolUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocolUpdate == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }
      // Read as LinearLayout, as the field declares. The local's type decides the cast, not the cl
      // prefix that the ConstraintLayout ids above also use.
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_content_b;
      LinearLayout clContentB = ViewBindings.findChildViewById(rootView, id);
      if (clContentB == null) {
        break missingId;
      }

      id = R.id.cl_content_update;
      LinearLayout clContentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clContentUpdate == null) {
        break missingId;
      }


      // Reached only when every lookup found its view. The arguments must stay in the
      // constructor's parameter order, since many neighbours share a type and a swap would
      // compile. The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new DialogVipOpenBBinding((ConstraintLayout) rootView, clVipForever, clVipForeverB,
          clVipHigh, clVipNormal, clVipNormalB, flBottom, flBottomB, flBottomPay, flBottomPayB,
          flBottomUpdate, flConfirm, flConfirmB, flWxPay, flWxPayB, flWxPayUpdate, flZfbPay,
          flZfbPayB, flZfbPayUpdate, ivAgreement, ivAgreementB, ivAgreementUpdate, ivClose,
          ivForeverMarkerB, ivForeverSelectMarker, ivForeverSelectMarkerB, ivHeader, ivNotify,
          ivPaywayWx, ivPaywayWxB, ivPaywayWxUpdate, ivPaywayZfb, ivPaywayZfbB, ivPaywayZfbUpdate,
          ivVipRight, layoutHeader, llConfirmUpdate, llUpdate, llVipProtocol, llVipProtocolB,
          llVipProtocolUpdate, tvConfirmUpdate, tvCostUpdate, tvForeverContent, tvForeverContentB,
          tvForeverUnit, tvForeverUnitB, tvHighContent, tvHighUnit, tvMoneyUpdate, tvNormalContent,
          tvNormalContentB, tvNormalUnit, tvNormalUnitB, tvPriceForever, tvPriceForeverB,
          tvPriceForeverCost, tvPriceForeverCostB, tvPriceHigh, tvPriceNormal, tvPriceNormalB,
          tvSelectNotify, tvSelectNotifyB, tvSelectedMoney, tvSelectedMoneyB, tvVipProtocol,
          tvVipProtocolB, tvVipProtocolUpdate, tvVipTitle, clContent, clContentB, clContentUpdate);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns it into the package:type/entry form, for example a name ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example "Missing
    // required view with ID: " and then a name ending in id/iv_close. bind never returns null in
    // place of this exception, which matches its @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
