/*
 * Gives typed access to the export-userinfo layout: a LinearLayout root with an avatar ImageView
 * and three TextViews. inflate builds the view tree and forwards its root to bind. bind resolves
 * the four children by id and stops at the first one not found, throwing a NullPointerException
 * that names it; otherwise it wraps them with the root in a new instance. Instances only hold
 * references, and getRoot returns the root to add to a window or parent.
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

@SuppressWarnings("all")
public final class ActivityExportUserinfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickname;

  public ActivityExportUserinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvExport, @NonNull TextView tvMobile, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvExport = tvExport;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind expects, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_export_userinfo, parent, false);
    // Passing attachToParent as true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportUserinfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id in "id" for the error.
    int id;
    // Every null lookup breaks to the throw below; on success, the return inside the block skips
    // it.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityExportUserinfoBinding((LinearLayout) rootView, ivAvatar, tvExport,
          tvMobile, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
