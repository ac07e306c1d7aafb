/*
 * Holds direct references to the dialog_common layout's root LinearLayout, a nested LinearLayout
 * and six TextViews, so dialog code can set text and listeners without repeated lookups. The
 * inflate overloads inflate that layout and pass its root to bind, and bind is also the entry
 * point for a root inflated elsewhere. Every field is filled once in the constructor and never
 * reassigned. A binding exists only when all seven children were found.
 */
package com.elnovik.mod_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_base.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommonChoose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTips;

  public DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCommonChoose,
      @NonNull TextView tvContent, @NonNull TextView tvKnow, @NonNull TextView tvNegative,
      @NonNull TextView tvNotify, @NonNull TextView tvPositive, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llCommonChoose = llCommonChoose;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvNegative = tvNegative;
    this.tvNotify = tvNotify;
    this.tvPositive = tvPositive;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which gives a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent lets the root keep its XML layout params.
    // addView then attaches it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search. Later views are not checked,
      // and id names the first missing one.
      id = R.id.ll_common_choose;
      LinearLayout llCommonChoose = ViewBindings.findChildViewById(rootView, id);
      if (llCommonChoose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A different root
      // type throws ClassCastException instead of the missing-view error.
      return new DialogCommonBinding((LinearLayout) rootView, llCommonChoose, tvContent, tvKnow,
          tvNegative, tvNotify, tvPositive, tvTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing tv_tips yields a message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
