/*
 * Wraps the activity_verify_code_login_layout layout in final, typed view fields: two EditTexts,
 * four ImageViews, three LinearLayouts and five TextViews under a ConstraintLayout root. Callers
 * get an instance through inflate, which creates the tree and delegates to bind, or through bind
 * on a view that is already inflated. bind resolves fourteen ids one after another and calls the
 * constructor only after the last one succeeds. The first id that is not found stops the search
 * and is named in a NullPointerException.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ActivityVerifyCodeLoginLayoutBinding implements ViewBinding {
  /**
   * Root view handed to bind, returned from getRoot typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final EditText inputVerify;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutVerify;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies the root and the fourteen child views into final fields with no checks. Argument order
   * must match the field list, because several parameters share a type and a swap would still
   * compile.
   */
  public ActivityVerifyCodeLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputMobile, @NonNull EditText inputVerify, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheck, @NonNull ImageView ivHeader, @NonNull ImageView ivRecord,
      @NonNull LinearLayout layoutAgreement, @NonNull LinearLayout layoutMobile,
      @NonNull LinearLayout layoutVerify, @NonNull TextView tvAgreement,
      @NonNull TextView tvContent, @NonNull TextView tvLogin, @NonNull TextView tvSend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.inputMobile = inputMobile;
    this.inputVerify = inputVerify;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivHeader = ivHeader;
    this.ivRecord = ivRecord;
    this.layoutAgreement = layoutAgreement;
    this.layoutMobile = layoutMobile;
    this.layoutVerify = layoutVerify;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvLogin = tvLogin;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  /**
   * The narrowed return type lets callers use the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is unparented and has no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityVerifyCodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so layout params fit it, yet never lets the inflater attach. bind runs
   * on the root whether or not addView ran, and a true attachToParent with a null parent throws at
   * addView.
   */
  @NonNull
  public static ActivityVerifyCodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_code_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go input_mobile, input_verify, the four ImageViews, the three LinearLayouts, then the
   * TextViews ending with tv_title. If input_mobile is missing, id is R.id.input_mobile when the
   * block is left, and none of the other thirteen lookups run.
   */
  @NonNull
  public static ActivityVerifyCodeLoginLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      id = R.id.input_mobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_verify;
      EditText inputVerify = ViewBindings.findChildViewById(rootView, id);
      if (inputVerify == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_verify;
      LinearLayout layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; a root other than ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ActivityVerifyCodeLoginLayoutBinding((ConstraintLayout) rootView, inputMobile,
          inputVerify, ivBack, ivCheck, ivHeader, ivRecord, layoutAgreement, layoutMobile,
          layoutVerify, tvAgreement, tvContent, tvLogin, tvSend, tvTitle);
    }
    // The exception message reports the resource name of the first missing id, and the caller
    // receives no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
