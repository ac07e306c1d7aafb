/*
 * Gives the location screen typed access to the views in its layout so callers need no repeated
 * lookups. Callers get an instance from inflate, which builds the tree from
 * activity_location_layout, or from bind, which takes a tree that already exists. Both paths end
 * in bind, which finds every required child by ID and passes them all to the constructor. Several
 * views are exposed under two field names that hold the same object, so a change made through one
 * name shows through the other.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.elnovik.mod_base.databinding.IncludeTitleLayoutBinding;
import com.elnovik.mod_base.widgets.SideBar;
import com.elnovik.mod_main.R;

/**
 * Every field is final and set once, so an instance always refers to the views of the single tree
 * it was bound from.
 */
public final class ActivityLocationLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same AppBarLayout object as appBarLayout, because the constructor fills both from one
   * parameter; the layout has only one app bar.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Nested binding for the included title layout, built from the include_title view rather than
   * kept as a plain View.
   */
  @NonNull
  public final IncludeTitleLayoutBinding includeTitle;

  @NonNull
  public final EditText inputSearch;

  /**
   * Alias of inputSearch: both fields point at the one EditText found under input_search.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  /**
   * Alias of layoutEmpty, filled from the same constructor argument.
   */
  @NonNull
  public final ConstraintLayout emptyLayoutView;

  @NonNull
  public final ConstraintLayout layoutHot;

  /**
   * Alias of layoutHot, filled from the same constructor argument.
   */
  @NonNull
  public final ConstraintLayout hotLayout;

  @NonNull
  public final LinearLayout layoutNowLocation;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView rvAllCity;

  /**
   * Alias of rvAllCity; setting an adapter through either name affects the same RecyclerView.
   */
  @NonNull
  public final RecyclerView allCityRv;

  @NonNull
  public final RecyclerView rvHotCity;

  /**
   * Alias of rvHotCity, filled from the same constructor argument.
   */
  @NonNull
  public final RecyclerView hotCityRv;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Alias of rvSearch, filled from the same constructor argument.
   */
  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final SideBar sideBar;

  /**
   * Alias of sideBar; only the letter case of the name differs, and both hold the same SideBar.
   */
  @NonNull
  public final SideBar sidebar;

  /**
   * Bound as an ImageView from tv_empty, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView tvEmpty;

  @NonNull
  public final TextView tvHotCityTitle;

  @NonNull
  public final TextView tvIndex;

  /**
   * Alias of tvIndex, filled from the same constructor argument.
   */
  @NonNull
  public final TextView centerLetterTv;

  @NonNull
  public final TextView tvLocationNowContent;

  @NonNull
  public final TextView tvLocationNowTitle;

  @NonNull
  public final TextView tvLocationRefresh;

  /**
   * Takes one argument per distinct view and fills each alias field from the same argument as its
   * partner, so there are more fields than parameters. It does no lookups of its own.
   */
  public ActivityLocationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull IncludeTitleLayoutBinding includeTitle,
      @NonNull EditText inputSearch, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout layoutEmpty, @NonNull ConstraintLayout layoutHot,
      @NonNull LinearLayout layoutNowLocation, @NonNull ConstraintLayout layoutSearch,
      @NonNull RecyclerView rvAllCity, @NonNull RecyclerView rvHotCity,
      @NonNull RecyclerView rvSearch, @NonNull SideBar sideBar, @NonNull ImageView tvEmpty,
      @NonNull TextView tvHotCityTitle, @NonNull TextView tvIndex,
      @NonNull TextView tvLocationNowContent, @NonNull TextView tvLocationNowTitle,
      @NonNull TextView tvLocationRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appbarLayout = appBarLayout;
    this.includeTitle = includeTitle;
    this.inputSearch = inputSearch;
    this.searchEt = inputSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.layoutEmpty = layoutEmpty;
    this.emptyLayoutView = layoutEmpty;
    this.layoutHot = layoutHot;
    this.hotLayout = layoutHot;
    this.layoutNowLocation = layoutNowLocation;
    this.layoutSearch = layoutSearch;
    this.rvAllCity = rvAllCity;
    this.allCityRv = rvAllCity;
    this.rvHotCity = rvHotCity;
    this.hotCityRv = rvHotCity;
    this.rvSearch = rvSearch;
    this.searchRv = rvSearch;
    this.sideBar = sideBar;
    this.sidebar = sideBar;
    this.tvEmpty = tvEmpty;
    this.tvHotCityTitle = tvHotCityTitle;
    this.tvIndex = tvIndex;
    this.centerLetterTv = tvIndex;
    this.tvLocationNowContent = tvLocationNowContent;
    this.tvLocationNowTitle = tvLocationNowTitle;
    this.tvLocationRefresh = tvLocationRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true. Passing parent still lets the
    // inflater build layout parameters for the root. Attaching is done by hand below, so a null
    // parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLocationLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any break leaves this block and drops to the error path. Reaching the return means every
    // required view was present.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included layout is checked through its own binding, which can throw for views missing
      // inside it.
      IncludeTitleLayoutBinding binding_includeTitle = IncludeTitleLayoutBinding.bind(includeTitle);

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_hot;
      ConstraintLayout layoutHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutHot == null) {
        break missingId;
      }

      id = R.id.layout_now_location;
      LinearLayout layoutNowLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNowLocation == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv_all_city;
      RecyclerView rvAllCity = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCity == null) {
        break missingId;
      }

      id = R.id.rv_hot_city;
      RecyclerView rvHotCity = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCity == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      ImageView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_hot_city_title;
      TextView tvHotCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_location_now_content;
      TextView tvLocationNowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNowContent == null) {
        break missingId;
      }

      id = R.id.tv_location_now_title;
      TextView tvLocationNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNowTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_refresh;
      TextView tvLocationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationRefresh == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new ActivityLocationLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          binding_includeTitle, inputSearch, ivClear, ivSearch, layoutEmpty, layoutHot,
          layoutNowLocation, layoutSearch, rvAllCity, rvHotCity, rvSearch, sideBar, tvEmpty,
          tvHotCityTitle, tvIndex, tvLocationNowContent, tvLocationNowTitle, tvLocationRefresh);
    }
    // Turns the numeric ID into its resource name in the package:type/entry form, so the message
    // names the view. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
