/*
 * Gives typed access to the activity_userinfo layout: three FrameLayouts, one ImageView and four
 * FontTextViews under a LinearLayout root. Either inflate overload creates the view tree and calls
 * bind. bind fetches the eight child ids in a fixed order and builds the binding only if none is
 * missing. All fields are final and set once by the constructor, so the binding stays bound to the
 * tree it was made from.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_main.R;

public final class ActivityUserinfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting its own argument, so it is the same object the
   * caller passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNickname;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final FrameLayout flWxBind;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FontTextView tvNickname;

  @NonNull
  public final FontTextView tvPhone;

  @NonNull
  public final FontTextView tvUid;

  @NonNull
  public final FontTextView tvWxCode;

  /**
   * Assigns the nine views as given without checks; only bind verifies that each child exists.
   */
  public ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNickname,
      @NonNull FrameLayout flPhone, @NonNull FrameLayout flWxBind, @NonNull ImageView ivAvatar,
      @NonNull FontTextView tvNickname, @NonNull FontTextView tvPhone, @NonNull FontTextView tvUid,
      @NonNull FontTextView tvWxCode) {
    this.rootView = rootView;
    this.flNickname = flNickname;
    this.flPhone = flPhone;
    this.flWxBind = flWxBind;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvUid = tvUid;
    this.tvWxCode = tvWxCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for layout params only. The explicit addView runs just when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried from fl_nickname through tv_wx_code. If the first six are found and tv_uid is
   * missing, id is R.id.tv_uid when the block is left, tv_wx_code is never searched, and the
   * message names tv_uid.
   */
  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      id = R.id.fl_nickname;
      FrameLayout flNickname = ViewBindings.findChildViewById(rootView, id);
      if (flNickname == null) {
        break missingId;
      }

      id = R.id.fl_phone;
      FrameLayout flPhone = ViewBindings.findChildViewById(rootView, id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.fl_wx_bind;
      FrameLayout flWxBind = ViewBindings.findChildViewById(rootView, id);
      if (flWxBind == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      FontTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      FontTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      FontTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_wx_code;
      FontTextView tvWxCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCode == null) {
        break missingId;
      }

      // All eight children were found; the root cast throws ClassCastException unless the layout's
      // root is a LinearLayout.
      return new ActivityUserinfoBinding((LinearLayout) rootView, flNickname, flPhone, flWxBind,
          ivAvatar, tvNickname, tvPhone, tvUid, tvWxCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
