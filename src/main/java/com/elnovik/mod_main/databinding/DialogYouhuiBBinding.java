/*
 * Wraps the dialog_youhui_b layout, whose FrameLayout root holds two pay containers, two pay-way
 * icons, cancel and confirm texts and the tv_num text. inflate creates the tree and defers to
 * bind. bind resolves seven ids in a fixed order, throws on the first one not found, and otherwise
 * builds the binding. Three fields, wxPayIcon, zfbPayIcon and numText, are extra names for views
 * already held under another field.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class DialogYouhuiBBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final FrameLayout flZfbPay;

  @NonNull
  public final ImageView ivPaywayWx;

  /**
   * wxPayIcon is set from the same argument as ivPaywayWx, so both names reach a single ImageView.
   */
  @NonNull
  public final ImageView wxPayIcon;

  @NonNull
  public final ImageView ivPaywayZfb;

  /**
   * zfbPayIcon shares its object with ivPaywayZfb.
   */
  @NonNull
  public final ImageView zfbPayIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  /**
   * numText shares its object with tvNum.
   */
  @NonNull
  public final TextView numText;

  public DialogYouhuiBBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWxPay,
      @NonNull FrameLayout flZfbPay, @NonNull ImageView ivPaywayWx, @NonNull ImageView ivPaywayZfb,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flWxPay = flWxPay;
    this.flZfbPay = flZfbPay;
    this.ivPaywayWx = ivPaywayWx;
    this.wxPayIcon = ivPaywayWx;
    this.ivPaywayZfb = ivPaywayZfb;
    this.zfbPayIcon = ivPaywayZfb;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
    this.numText = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouhuiBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouhuiBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater only takes layout params from parent. The addView
    // below does the attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_youhui_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouhuiBBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the statements below, so if both fl_wx_pay and tv_num are
    // absent, the error names fl_wx_pay.
    missingId: {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogYouhuiBBinding((FrameLayout) rootView, flWxPay, flZfbPay, ivPaywayWx,
          ivPaywayZfb, tvCancel, tvConfirm, tvNum);
    }
    // id still holds the id that failed, which is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
