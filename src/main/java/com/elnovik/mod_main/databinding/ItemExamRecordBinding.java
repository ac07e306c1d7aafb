/*
 * Binds the item_exam_record layout: a LinearLayout root holding three FontTextViews, a tv_type
 * TextView and a View with id view_line. bind resolves the five children by id one after another.
 * It builds the binding only when all five exist; otherwise it throws, naming the id that failed.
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

import com.elnovik.lib_core.widget.FontTextView;
import com.elnovik.mod_main.R;

public final class ItemExamRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView tvExamTime;

  @NonNull
  public final FontTextView tvScore;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewLine;

  public ItemExamRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvExamTime, @NonNull FontTextView tvScore,
      @NonNull FontTextView tvTime, @NonNull TextView tvType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvExamTime = tvExamTime;
    this.tvScore = tvScore;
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
  public static ItemExamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so the returned root is always
    // the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.item_exam_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamRecordBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and reaches
    // the error message.
    int id;
    missingId: {
      // Lookups run in the order tv_exam_time, tv_score, tv_time, tv_type, view_line. For example,
      // if tv_score and tv_type are both missing, the block stops at tv_score and that name is
      // reported.
      id = R.id.tv_exam_time;
      FontTextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      FontTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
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

      // Each assignment above also casts to the field's type, so a child of another class throws
      // ClassCastException rather than the missing-id error.
      return new ItemExamRecordBinding((LinearLayout) rootView, tvExamTime, tvScore, tvTime, tvType,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
