/*
 * Wraps the activity_about_us layout as a view binding. inflate builds the view tree from that
 * layout and hands it to bind. bind finds the three required children by ID and stores them, with
 * the LinearLayout root, in final fields. Callers either inflate a fresh tree or call bind on one
 * they already have. In both cases a missing child ends in a NullPointerException naming its
 * resource.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_main.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flUserAgreement;

  @NonNull
  public final FontTextView tvVersion;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPrivacy,
      @NonNull FrameLayout flUserAgreement, @NonNull FontTextView tvVersion) {
    this.rootView = rootView;
    this.flPrivacy = flPrivacy;
    this.flUserAgreement = flUserAgreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block on a null keeps the missing view's ID.
    // For example, a tree lacking tv_version exits with id equal to R.id.tv_version.
    missingId: {
      id = R.id.fl_privacy;
      FrameLayout flPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacy == null) {
        break missingId;
      }

      id = R.id.fl_user_agreement;
      FrameLayout flUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (flUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version;
      FontTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, flPrivacy, flUserAgreement,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
