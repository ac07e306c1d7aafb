/*
 * Binds the activity_icon_shorthand_layout layout, whose ConstraintLayout root contains an
 * included title layout and a RecyclerView. inflate builds the tree and delegates to bind. bind
 * finds the title first and wraps it in IncludeTitleLayoutBinding, then finds the list. It either
 * returns all three references together or throws for the first id not found. No state beyond the
 * final fields is kept, so one instance stays tied to one view tree.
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

import com.elnovik.mod_base.databinding.IncludeTitleLayoutBinding;
import com.elnovik.mod_main.R;

public final class ActivityIconShorthandLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleLayoutBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityIconShorthandLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleLayoutBinding layoutTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconShorthandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconShorthandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. When attachToParent is true the root is added
    // afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_icon_shorthand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconShorthandLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      IncludeTitleLayoutBinding binding_layoutTitle = IncludeTitleLayoutBinding.bind(layoutTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityIconShorthandLayoutBinding((ConstraintLayout) rootView,
          binding_layoutTitle, recyclerView);
    }
    // Only reached by a break, so id is the lookup that failed; e.g. if the title is present but
    // recycler_view is not, the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
