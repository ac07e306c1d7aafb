/*
 * Holds the three TextViews of fragment_game_driver, tvCenter, tvLocation and tvStart, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up tv_center,
 * tv_location and tv_start in that order, leaves at the first null result and throws a
 * NullPointerException naming that id. Otherwise it casts the root and builds the binding.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class FragmentGameDriverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStart;

  public FragmentGameDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCenter, @NonNull TextView tvLocation, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvCenter = tvCenter;
    this.tvLocation = tvLocation;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params. The root joins parent only through
    // the addView below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDriverBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_location is missing, the block ends after the second lookup, tv_start is
    // never searched, and the message names tv_location.
    missingId: {
      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; it is applied only after all three
      // views were found.
      return new FragmentGameDriverBinding((ConstraintLayout) rootView, tvCenter, tvLocation,
          tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
