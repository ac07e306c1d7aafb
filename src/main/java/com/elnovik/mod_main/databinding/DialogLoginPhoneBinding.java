/*
 * Holds the views of the dialog_login_phone layout: two EditTexts, a FrameLayout, three ImageViews
 * and eight TextViews under a LinearLayout root. Either inflate overload builds the tree and
 * passes its root to bind, which resolves the fourteen ids in a fixed order. A binding exists only
 * when all fourteen are found. The first absent id stops the search and is named in a
 * NullPointerException, so a layout missing several views reports just one per attempt.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for dialog_login_phone.xml: the views LoginPhoneDialog reads.
 */
public final class DialogLoginPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up first in bind, ahead of etPhone, so a missing et_code is reported even if et_phone
   * is absent too.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flOtherLogin;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginCode;

  @NonNull
  public final TextView tvLoginWx;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up last; its absence is reported only when the other thirteen were found.
   */
  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Parameters follow the lookup order in bind. Eight TextViews come in a row, so a swapped pair
   * still compiles but binds the wrong text to each field.
   */
  public DialogLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull FrameLayout flOtherLogin, @NonNull ImageView ivAgreement,
      @NonNull ImageView ivClose, @NonNull ImageView ivDown, @NonNull TextView tvCode,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginCode, @NonNull TextView tvLoginWx,
      @NonNull TextView tvNotify, @NonNull TextView tvPrivacy, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.flOtherLogin = flOtherLogin;
    this.ivAgreement = ivAgreement;
    this.ivClose = ivClose;
    this.ivDown = ivDown;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvLoginCode = tvLoginCode;
    this.tvLoginWx = tvLoginWx;
    this.tvNotify = tvNotify;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root. Attaching is done by hand below and
    // requires parent to be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // Walks the fourteen ids from et_code to tv_user_agreement. If, say, iv_down and tv_title are
    // both absent, iv_down is named because it comes first. The root must be a LinearLayout for
    // the final cast.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_other_login;
      FrameLayout flOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (flOtherLogin == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_code;
      TextView tvLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode == null) {
        break missingId;
      }

      id = R.id.tv_login_wx;
      TextView tvLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWx == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so each constructor argument is non-null.
      return new DialogLoginPhoneBinding((LinearLayout) rootView, etCode, etPhone, flOtherLogin,
          ivAgreement, ivClose, ivDown, tvCode, tvLogin, tvLoginCode, tvLoginWx, tvNotify,
          tvPrivacy, tvTitle, tvUserAgreement);
    }
    // The failed id becomes its package:id/name form, e.g. a message ending in ':id/tv_code'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
