/*
 * Binds the item_chat_question resource, a ConstraintLayout root that holds one nested
 * RecyclerView under rv_question, stored as questionList. inflate inflates it, attaches it to a
 * parent only when asked, and passes the root to bind. bind finds the list and builds the binding,
 * or throws an exception naming rv_question.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ItemChatQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView questionList;

  public ItemChatQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView questionList) {
    this.rootView = rootView;
    this.questionList = questionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, since it is used to add the
   * root.
   */
  @NonNull
  public static ItemChatQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root, so bind searches that
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_chat_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuestionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      // Setting id before the search lets a failed lookup break out with rv_question ready for the
      // error message.
      id = R.id.rv_question;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup has
      // already succeeded.
      return new ItemChatQuestionBinding((ConstraintLayout) rootView, questionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
