/*
 * Binds the item_live_list card, a CardView with a thumbnail image, a VIP logo image and a number
 * text, to typed fields. inflate builds the view and hands it to bind, which resolves the three
 * children in order and throws with the name of the first unresolved id.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ItemLiveListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final TextView tvNum;

  public ItemLiveListBinding(@NonNull CardView rootView, @NonNull ImageView ivThumb,
      @NonNull ImageView ivVipLogo, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVipLogo = ivVipLogo;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only measures against parent here; attaching is left to the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run iv_thumb, iv_vip_logo, tv_num; a null breaks out with id still pointing at the
    // failed lookup, so a missing iv_vip_logo is reported even if tv_num is also absent.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reaching here means all three children resolved; the root must be a CardView for the cast.
      return new ItemLiveListBinding((CardView) rootView, ivThumb, ivVipLogo, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
