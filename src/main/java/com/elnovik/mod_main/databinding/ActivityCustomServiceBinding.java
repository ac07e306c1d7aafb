/*
 * Binds the activity_custom_service layout, a ConstraintLayout screen. Its binding holds two
 * EditTexts, two ImageViews, two nested ConstraintLayouts, three RecyclerViews and five TextViews.
 * inflate builds the tree from the layout and passes it to bind, and bind can also be called on a
 * tree made elsewhere. bind searches for all fourteen children in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ActivityCustomServiceBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final TextView tvWxCode;

  /**
   * The constructor only stores references and checks nothing. bind is the path that fills every
   * field with views found under the same root.
   */
  public ActivityCustomServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull EditText inputContent, @NonNull ImageView ivBack,
      @NonNull ImageView ivSend, @NonNull ConstraintLayout layoutInput,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTitle, @NonNull TextView tvFeedback,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle, @NonNull TextView tvTitleRight,
      @NonNull TextView tvWxCode) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.inputContent = inputContent;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.layoutInput = layoutInput;
    this.layoutTitle = layoutTitle;
    this.rvChat = rvChat;
    this.rvList = rvList;
    this.rvTitle = rvTitle;
    this.tvFeedback = tvFeedback;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
    this.tvWxCode = tvWxCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the inflated root. Attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_custom_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomServiceBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return straight to the error path, with id
    // still holding the ID that was being searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.input_content;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layout_input;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // For instance, if rv_chat and tv_wx_code are both absent, the block is left here with id
      // equal to R.id.rv_chat, and tv_wx_code is never searched.
      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // This is the last lookup; its position only decides which ID is reported when several are
      // missing.
      id = R.id.tv_wx_code;
      TextView tvWxCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCode == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups succeed. The cast is the last check,
      // and a root of another type throws a ClassCastException here.
      return new ActivityCustomServiceBinding((ConstraintLayout) rootView, etSearch, inputContent,
          ivBack, ivSend, layoutInput, layoutTitle, rvChat, rvList, rvTitle, tvFeedback, tvPhone,
          tvTitle, tvTitleRight, tvWxCode);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
