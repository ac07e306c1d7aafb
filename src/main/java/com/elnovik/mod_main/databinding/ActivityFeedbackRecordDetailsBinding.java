/*
 * Binds the feedback-record details layout to final fields: a LinearLayout root with a state
 * ImageView, an image RecyclerView, six TextViews and a divider View. inflate inflates the layout
 * and passes its root to bind. bind resolves nine children by id in order and throws, naming the
 * first one missing. contentLayout is the root itself, not a looked-up child, so it and rootView
 * are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

@SuppressWarnings("all")
public final class ActivityFeedbackRecordDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order puts ivState before contentLayout, unlike the field order. The call in
   * bind follows this parameter order, and any new caller must too.
   */
  public ActivityFeedbackRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivState, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView rvImage, @NonNull TextView tvContent, @NonNull TextView tvPhone,
      @NonNull TextView tvReply, @NonNull TextView tvReplyTitle, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivState = ivState;
    this.rvImage = rvImage;
    this.tvContent = tvContent;
    this.tvPhone = tvPhone;
    this.tvReply = tvReply;
    this.tvReplyTitle = tvReplyTitle;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_feedback_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackRecordDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id in "id" for the error.
    int id;
    // Each failed lookup breaks to the throw with id still naming it. For example, if
    // tv_reply_title is missing, iv_state through tv_reply are found and the exception names
    // tv_reply_title.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view error. A root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_title;
      TextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with ivState before contentLayout.
      return new ActivityFeedbackRecordDetailsBinding((LinearLayout) rootView, ivState,
          contentLayout, rvImage, tvContent, tvPhone, tvReply, tvReplyTitle, tvTime, tvType,
          viewLine);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
