/*
 * Wraps fragment_home_layout, a ConstraintLayout root holding an AppBarLayout, a
 * CollapsingToolbarLayout, a TabLayout, two TextViews and a ViewPager2, each in its own typed
 * field. Callers either call inflate, which builds the tree and calls bind, or call bind on an
 * existing root. bind resolves six ids in a fixed order and throws a NullPointerException naming
 * the first absent one. Only after all six are found does it cast the root and return the binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elnovik.mod_main.R;

public final class FragmentHomeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views without any checks; bind is the path that confirms each argument came from a
   * successful lookup.
   */
  public FragmentHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvLocation, @NonNull TextView tvSwitch,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingLayout = collapsingLayout;
    this.tabLayout = tabLayout;
    this.tvLocation = tvLocation;
    this.tvSwitch = tvSwitch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent.
    // The explicit addView then attaches it only on request, and throws if parent is null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow statement order: appBarLayout, collapsing_layout, tab_layout, tv_location,
    // tv_switch, view_pager. If both tab_layout and view_pager are absent, the break happens at
    // tab_layout and only that id is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; a root that is not a ConstraintLayout
      // fails the cast here.
      return new FragmentHomeLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingLayout, tabLayout, tvLocation, tvSwitch, viewPager);
    }
    // getResourceName yields the package-qualified name of the failed id, in the form
    // package:id/name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
