/*
 * Binds the feedback form layout to final fields: two EditTexts, two RecyclerViews and several
 * TextViews under a FrameLayout root. A caller goes through inflate, which passes the new root to
 * bind, or calls bind on an existing root. bind checks the nine children in order and either
 * builds the binding or throws, naming the first missing id. The binding holds only view
 * references and reads or writes no input itself.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

@SuppressWarnings("all")
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etEmail;

  /**
   * rvImage and rvList are distinct RecyclerViews, found by the separate ids rv_image and rv_list.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLeixing;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Values are assigned as given; only bind checks that none of the views were missing.
   */
  public ActivityFeedbackBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etEmail, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvList,
      @NonNull TextView tvLeixing, @NonNull TextView tvMs, @NonNull TextView tvNum,
      @NonNull TextView tvRecord, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etEmail = etEmail;
    this.rvImage = rvImage;
    this.rvList = rvList;
    this.tvLeixing = tvLeixing;
    this.tvMs = tvMs;
    this.tvNum = tvNum;
    this.tvRecord = tvRecord;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the FrameLayout root that bind
    // needs. Attachment, if asked for, happens right after.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id in "id" for the error.
    int id;
    // Lookups run in field order. For example, if et_email is absent, et_content is found first,
    // id becomes R.id.et_email, and the break sends control to the throw with that id.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_leixing;
      TextView tvLeixing = ViewBindings.findChildViewById(rootView, id);
      if (tvLeixing == null) {
        break missingId;
      }

      id = R.id.tv_ms;
      TextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ActivityFeedbackBinding((FrameLayout) rootView, etContent, etEmail, rvImage,
          rvList, tvLeixing, tvMs, tvNum, tvRecord, tvSubmit);
    }
    // getResourceName gives the id's resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
