/*
 * Binds the item_live_roll_content row, a LinearLayout holding an avatar image, an icon image, a
 * content text and a nickname text, to typed fields. Both inflate overloads end in bind, which
 * resolves four children by id and also exposes the root a second time as rootLayout. The first id
 * that fails to resolve is named in a thrown exception, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ItemLiveRollContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  public ItemLiveRollContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivIcon, @NonNull LinearLayout rootLayout, @NonNull TextView tvContent,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; when it is true the view is added by hand, and
    // a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_live_roll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRollContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four ids are checked in the order iv_avatar, iv_icon, tv_content, tv_nickname, and each
      // break leaves id at the one that failed.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a looked-up child, so no id is set before it and it can
      // never trigger the throw below; it and rootView refer to the same LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout, so both fields hold the
      // same view.
      return new ItemLiveRollContentBinding((LinearLayout) rootView, ivAvatar, ivIcon, rootLayout,
          tvContent, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
