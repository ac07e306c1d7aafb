/*
 * Wraps activity_setting_privacy in a holder with one typed field per view: four FrameLayouts and
 * an ImageView under a LinearLayout root. Construction goes inflate, then bind: the view tree is
 * created first, then searched by id for each child. A missing child aborts binding with an
 * exception that names its resource, so a holder never carries null views.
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

import com.elnovik.mod_main.R;

/**
 * View binding for activity_setting_privacy.xml: the views SettingPrivacyActivity reads.
 */
public final class ActivitySettingPrivacyBinding implements ViewBinding {
  /**
   * getRoot hands this back; bind casts its argument to LinearLayout to fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDestroyAccount;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flUserAgreement;

  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final ImageView ivDiySwitch;

  /**
   * Stores the references as given, with no lookup or null check; bind is the path that verifies
   * each view exists before calling this.
   */
  public ActivitySettingPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDestroyAccount, @NonNull FrameLayout flPrivacy,
      @NonNull FrameLayout flUserAgreement, @NonNull FrameLayout flUserInfo,
      @NonNull ImageView ivDiySwitch) {
    this.rootView = rootView;
    this.flDestroyAccount = flDestroyAccount;
    this.flPrivacy = flPrivacy;
    this.flUserAgreement = flUserAgreement;
    this.flUserInfo = flUserInfo;
    this.ivDiySwitch = ivDiySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // The optional addView below keeps attaching separate from inflation.
    View root = inflater.inflate(R.layout.activity_setting_privacy, parent, false);
    if (attachToParent) {
      // parent is not null-checked, so attachToParent set to true needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before testing its result, so after a break the variable holds
      // exactly the failed id. For example, if fl_privacy is absent, the checks for
      // fl_user_agreement onward never run and the error names fl_privacy.
      id = R.id.fl_destroy_account;
      FrameLayout flDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (flDestroyAccount == null) {
        break missingId;
      }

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

      id = R.id.fl_user_info;
      FrameLayout flUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (flUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_diy_switch;
      // An ImageView subclass under this id also fits; any other view type throws
      // ClassCastException on assignment rather than the missing-view error.
      ImageView ivDiySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDiySwitch == null) {
        break missingId;
      }

      // Four arguments are FrameLayouts, so their order can be mixed up without a compile error;
      // it must match the constructor's parameters.
      return new ActivitySettingPrivacyBinding((LinearLayout) rootView, flDestroyAccount, flPrivacy,
          flUserAgreement, flUserInfo, ivDiySwitch);
    }
    // getResourceName resolves the stored id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
