/*
 * Binds the dialog_quest_bank_download_choice layout under a LinearLayout root. It holds four
 * LinearLayout rows named llCartype1 to llCartype4, tvKemu1 and tvKemu4, and cancel and confirm
 * TextViews. inflate builds the tree and passes it to bind, which resolves the eight ids in a
 * fixed order and builds the binding only when every one is found. On the first absent id it stops
 * and throws with that id's resource name, so later views are not checked.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for dialog_quest_bank_download_choice.xml: the views QuestionBankDownloadChoiceDialog reads.
 */
public final class DialogQuestBankDownloadChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four row fields share the LinearLayout type with the root; each comes from its own id,
   * ll_cartype_1 to ll_cartype_4.
   */
  @NonNull
  public final LinearLayout llCartype1;

  @NonNull
  public final LinearLayout llCartype2;

  @NonNull
  public final LinearLayout llCartype3;

  @NonNull
  public final LinearLayout llCartype4;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only tvKemu1 and tvKemu4 are bound; tv_kemu_1 and tv_kemu_4 are the only two ids of that
   * pattern looked up.
   */
  @NonNull
  public final TextView tvKemu1;

  @NonNull
  public final TextView tvKemu4;

  /**
   * Four LinearLayout and four TextView parameters come in runs. Swapping two within a run
   * compiles but wires the wrong view to a field, so keep the order bind uses.
   */
  public DialogQuestBankDownloadChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCartype1, @NonNull LinearLayout llCartype2,
      @NonNull LinearLayout llCartype3, @NonNull LinearLayout llCartype4,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvKemu1,
      @NonNull TextView tvKemu4) {
    this.rootView = rootView;
    this.llCartype1 = llCartype1;
    this.llCartype2 = llCartype2;
    this.llCartype3 = llCartype3;
    this.llCartype4 = llCartype4;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvKemu1 = tvKemu1;
    this.tvKemu4 = tvKemu4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestBankDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestBankDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned. A given parent lends layout params, and
    // addView attaches only on request, which fails with a NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.dialog_quest_bank_download_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestBankDownloadChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // Rows are checked before the text views: with ll_cartype_3 and tv_confirm both absent, only
    // ll_cartype_3 is reported. rootView must itself be a LinearLayout for the final cast.
    missingId: {
      id = R.id.ll_cartype_1;
      LinearLayout llCartype1 = ViewBindings.findChildViewById(rootView, id);
      if (llCartype1 == null) {
        break missingId;
      }

      id = R.id.ll_cartype_2;
      LinearLayout llCartype2 = ViewBindings.findChildViewById(rootView, id);
      if (llCartype2 == null) {
        break missingId;
      }

      id = R.id.ll_cartype_3;
      LinearLayout llCartype3 = ViewBindings.findChildViewById(rootView, id);
      if (llCartype3 == null) {
        break missingId;
      }

      id = R.id.ll_cartype_4;
      LinearLayout llCartype4 = ViewBindings.findChildViewById(rootView, id);
      if (llCartype4 == null) {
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

      id = R.id.tv_kemu_1;
      TextView tvKemu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKemu1 == null) {
        break missingId;
      }

      id = R.id.tv_kemu_4;
      TextView tvKemu4 = ViewBindings.findChildViewById(rootView, id);
      if (tvKemu4 == null) {
        break missingId;
      }

      return new DialogQuestBankDownloadChoiceBinding((LinearLayout) rootView, llCartype1,
          llCartype2, llCartype3, llCartype4, tvCancel, tvConfirm, tvKemu1, tvKemu4);
    }
    // A missing tv_kemu_4, for example, gives a message ending in ':id/tv_kemu_4'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
