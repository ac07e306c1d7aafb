/*
 * Binds the item_live_avatar layout, whose whole content is a single ImageView. Unlike bindings
 * that search for children, bind here does no id lookup: the root view itself serves as both the
 * root and the avatar field.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovik.mod_main.R;

public final class ItemLiveAvatarBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView avatarView;

  public ItemLiveAvatarBinding(@NonNull ImageView rootView, @NonNull ImageView avatarView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAvatarBinding bind(@NonNull View rootView) {
    // An explicit null check, because the code below casts rootView instead of searching it and
    // would otherwise fail later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // avatarView is the same object as rootView; the cast throws ClassCastException if the given
    // view is not an ImageView.
    ImageView avatarView = (ImageView) rootView;

    return new ItemLiveAvatarBinding((ImageView) rootView, avatarView);
  }
}
