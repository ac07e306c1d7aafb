/*
 * Gives typed access to avatarImage, vipTypeImage and nameText in the item_vip_open_record layout,
 * whose root is a LinearLayout. Both inflate overloads create the tree and delegate to bind. bind
 * looks up the three children in a fixed order and builds the binding. If a child is absent, bind
 * ends with a NullPointerException that names the resource.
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

public final class ItemVipOpenRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView vipTypeImage;

  @NonNull
  public final TextView nameText;

  public ItemVipOpenRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView vipTypeImage, @NonNull TextView nameText) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.vipTypeImage = vipTypeImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * No parent is given, so the layout_ attributes on the XML root are not turned into layout
   * params until some container adds the view.
   */
  @NonNull
  public static ItemVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_open_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipOpenRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The order of these lookups decides which id is reported when several views are missing: only
    // the first one reached is named.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_type;
      ImageView vipTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemVipOpenRecordBinding((LinearLayout) rootView, avatarImage, vipTypeImage,
          nameText);
    }
    // getResourceName converts the numeric id left in id into its full resource name, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
