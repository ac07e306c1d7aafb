/*
 * Wraps the dialog_unbind_wx layout so callers reach its views through typed final fields instead
 * of repeated id lookups. Callers either call inflate, which creates the view tree and hands it to
 * bind, or call bind on a tree they already hold. bind looks for eight required children in a
 * fixed order, stops at the first one it cannot find and throws, and otherwise builds the binding.
 * Four fields are filled from the same constructor argument as another field, so thirteen fields
 * reference nine view objects.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.lib_pswinput.MNPasswordEditText;
import com.elnovik.mod_main.R;

public final class DialogUnbindWxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MNPasswordEditText etCode;

  /**
   * passwordInput is assigned the same object as etCode in the constructor, so text or listeners
   * set through either name act on one view.
   */
  @NonNull
  public final MNPasswordEditText passwordInput;

  @NonNull
  public final LinearLayout llCommonChoose;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContent;

  /**
   * contentText refers to the same TextView as tvContent.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPhone;

  /**
   * phoneText refers to the same TextView as tvPhone.
   */
  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final FontTextView tvTips;

  /**
   * tipsText refers to the same FontTextView as tvTips.
   */
  @NonNull
  public final FontTextView tipsText;

  /**
   * Takes nine views and fills thirteen fields, copying four arguments into a second field each.
   * It checks nothing itself; bind is the path that confirms each view was actually found.
   */
  public DialogUnbindWxBinding(@NonNull FrameLayout rootView, @NonNull MNPasswordEditText etCode,
      @NonNull LinearLayout llCommonChoose, @NonNull TextView tvCode, @NonNull TextView tvContent,
      @NonNull TextView tvNegative, @NonNull TextView tvPhone, @NonNull TextView tvPositive,
      @NonNull FontTextView tvTips) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.passwordInput = etCode;
    this.llCommonChoose = llCommonChoose;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.contentText = tvContent;
    this.tvNegative = tvNegative;
    this.tvPhone = tvPhone;
    this.phoneText = tvPhone;
    this.tvPositive = tvPositive;
    this.tvTips = tvTips;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding it. The root is then added by hand only when asked. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_unbind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindWxBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on breaking out of this block it holds the first view
    // not found, and later views are never searched.
    missingId: {
      id = R.id.et_code;
      MNPasswordEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_common_choose;
      LinearLayout llCommonChoose = ViewBindings.findChildViewById(rootView, id);
      if (llCommonChoose == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      FontTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type fails here with
      // a ClassCastException, even after all lookups succeed.
      return new DialogUnbindWxBinding((FrameLayout) rootView, etCode, llCommonChoose, tvCode,
          tvContent, tvNegative, tvPhone, tvPositive, tvTips);
    }
    // Reached only through a break. The failed id is turned into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
