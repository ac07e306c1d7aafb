/*
 * Wraps the fragment_third_subject_layout resource. Its root RecyclerView is also the only bound
 * view, so rootView and list always hold the same object. inflate creates the tree and attaches it
 * to a parent only when asked, then bind checks the root and casts it.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovik.mod_main.R;

public final class FragmentThirdSubjectLayoutBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  public FragmentThirdSubjectLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_third_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdSubjectLayoutBinding bind(@NonNull View rootView) {
    // Required because the cast below accepts null. Without the check, a null root would produce a
    // binding with null fields instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens: list is the root itself, and a root of any other type throws
    // ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentThirdSubjectLayoutBinding((RecyclerView) rootView, list);
  }
}
