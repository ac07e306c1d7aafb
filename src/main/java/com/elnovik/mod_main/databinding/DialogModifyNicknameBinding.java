/*
 * Binds the dialog_modify_nickname layout: an EditText, three TextViews and the LinearLayout root.
 * inflate builds the tree and hands it to bind. bind returns a binding only when all four ids are
 * found and otherwise throws, naming the first missing one.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for dialog_modify_nickname.xml: the views ModifyNicknameDialog reads.
 */
public final class DialogModifyNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The editable field; tvNickname below is a separate TextView found by its own id.
   */
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNickname;

  /**
   * Three TextView parameters follow one another, so their order must match bind's call, or fields
   * get the wrong views without a compile error.
   */
  public DialogModifyNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root comes back. A non-null parent only lends layout params
    // until addView attaches the root below, and attaching with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyNicknameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // Lookup order is et_nickname, tv_cancel, tv_confirm, tv_nickname. With tv_cancel and
    // tv_nickname both absent, only tv_cancel is named. The root must be a LinearLayout for the
    // final cast.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new DialogModifyNicknameBinding((LinearLayout) rootView, etNickname, tvCancel,
          tvConfirm, tvNickname);
    }
    // A missing tv_confirm, for example, gives a message ending in ':id/tv_confirm'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
