/*
 * Wraps the item_vip_right layout: a LinearLayout root with an icon image, a lock image, name and
 * notify texts, and a plain View bound from view_lock_shadow. inflate builds the tree, and bind
 * fetches the five children before creating the binding. If any child is absent, no binding is
 * made and a NullPointerException names the first missing id.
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

public final class ItemVipRightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notifyText;

  /**
   * lockShadowView is typed as plain View, so bind accepts any view class under view_lock_shadow,
   * and only View methods are available without a cast.
   */
  @NonNull
  public final View lockShadowView;

  public ItemVipRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView lockImage, @NonNull TextView nameText, @NonNull TextView notifyText,
      @NonNull View lockShadowView) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.lockImage = lockImage;
    this.nameText = nameText;
    this.notifyText = notifyText;
    this.lockShadowView = lockShadowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, from iv_icon first to view_lock_shadow
      // last.
      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.view_lock_shadow;
      View lockShadowView = ViewBindings.findChildViewById(rootView, id);
      if (lockShadowView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind receives a root of another
      // class, even if all five children were found.
      return new ItemVipRightBinding((LinearLayout) rootView, iconImage, lockImage, nameText,
          notifyText, lockShadowView);
    }
    // This line is reached only through a break, so id then holds the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
