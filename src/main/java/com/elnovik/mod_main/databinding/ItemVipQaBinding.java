/*
 * Binds the item_vip_qa layout to typed fields: a ConstraintLayout root, qaIcon, and the title,
 * content and more text views. inflate creates the tree and hands it to bind, which resolves the
 * four children by id before calling the constructor. A binding is returned only when every child
 * was found, so fields set through bind are never null.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ItemVipQaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView qaIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  public ItemVipQaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qaIcon,
      @NonNull TextView contentText, @NonNull TextView moreText, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.qaIcon = qaIcon;
    this.contentText = contentText;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVipQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_qa, parent, false);
    // Adding the root here, rather than letting inflate attach it, keeps the return value of
    // inflate as the layout's own root, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipQaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_qa;
      ImageView qaIcon = ViewBindings.findChildViewById(rootView, id);
      if (qaIcon == null) {
        break missingId;
      }

      // ItemSwitchCarTypeLayoutBinding also looks up tv_content and tv_title. Lookups search only
      // under this rootView, so the same ids in other layouts do not clash.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemVipQaBinding((ConstraintLayout) rootView, qaIcon, contentText, moreText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
