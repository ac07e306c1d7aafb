/*
 * Binds the dialog_skill_setting layout, whose root is a FrameLayout, to twenty-two final fields
 * named b through w. There are six ImageViews, four LinearLayouts and twelve TextViews. The
 * inflate overloads create the view tree, optionally attach it to a parent, and call bind. bind
 * resolves each id in the same order as the constructor's parameters, one field per id. It builds
 * the binding only if every id is found; otherwise it throws a NullPointerException naming the
 * first id not found. Because the names give no hint of the ids, the mapping in bind is the only
 * link between a field and its view.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

/**
 * View binding for dialog_skill_setting.xml: the views SkillSettingDialog reads.
 */
public final class DialogSkillSettingBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, the root here is the FrameLayout that bind casts and
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set by bind from R.id.iv_auto_skip_switch.
   */
  @NonNull
  public final ImageView b;

  /**
   * Set by bind from R.id.iv_theme_normal.
   */
  @NonNull
  public final ImageView c;

  /**
   * Set by bind from R.id.iv_theme_huyan.
   */
  @NonNull
  public final ImageView d;

  /**
   * Set by bind from R.id.iv_sound_switch.
   */
  @NonNull
  public final ImageView e;

  /**
   * Set by bind from R.id.iv_setting_down.
   */
  @NonNull
  public final ImageView f;

  /**
   * Set by bind from R.id.iv_theme_night.
   */
  @NonNull
  public final ImageView g;

  /**
   * Set by bind from R.id.ll_theme_normal.
   */
  @NonNull
  public final LinearLayout h;

  /**
   * Set by bind from R.id.ll_setting_content.
   */
  @NonNull
  public final LinearLayout i;

  /**
   * Set by bind from R.id.ll_theme_huyan.
   */
  @NonNull
  public final LinearLayout j;

  /**
   * Set by bind from R.id.ll_theme_night.
   */
  @NonNull
  public final LinearLayout k;

  /**
   * Set by bind from R.id.tv_theme_normal.
   */
  @NonNull
  public final TextView l;

  /**
   * Set by bind from R.id.tv_theme_huyan.
   */
  @NonNull
  public final TextView m;

  /**
   * Set by bind from R.id.tv_text_size_title.
   */
  @NonNull
  public final TextView n;

  /**
   * Set by bind from R.id.tv_auto_skip_title.
   */
  @NonNull
  public final TextView o;

  /**
   * Set by bind from R.id.tv_size_standard.
   */
  @NonNull
  public final TextView p;

  /**
   * Set by bind from R.id.tv_size_large.
   */
  @NonNull
  public final TextView q;

  /**
   * Set by bind from R.id.tv_size_larger.
   */
  @NonNull
  public final TextView r;

  /**
   * Set by bind from R.id.tv_size_largest.
   */
  @NonNull
  public final TextView s;

  /**
   * Set by bind from R.id.tv_sound_title.
   */
  @NonNull
  public final TextView t;

  /**
   * Set by bind from R.id.tv_finish.
   */
  @NonNull
  public final TextView u;

  /**
   * Set by bind from R.id.tv_theme_night.
   */
  @NonNull
  public final TextView v;

  /**
   * Set by bind from R.id.tv_theme_title.
   */
  @NonNull
  public final TextView w;

  /**
   * Parameters are positional, and many share a type: swapping two TextView arguments in bind's
   * call still compiles but binds each field to the wrong view.
   */
  public DialogSkillSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView b,
      @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull ImageView f,
      @NonNull ImageView g, @NonNull LinearLayout h, @NonNull LinearLayout i,
      @NonNull LinearLayout j, @NonNull LinearLayout k, @NonNull TextView l, @NonNull TextView m,
      @NonNull TextView n, @NonNull TextView o, @NonNull TextView p, @NonNull TextView q,
      @NonNull TextView r, @NonNull TextView s, @NonNull TextView t, @NonNull TextView u,
      @NonNull TextView v, @NonNull TextView w) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkillSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the FrameLayout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.dialog_skill_setting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // There are twenty-two lookups in field order, b first and w last. A layout lacking only
    // tv_theme_title passes twenty-one checks before failing on the last.
    missingId: {
      id = R.id.iv_auto_skip_switch;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.iv_theme_normal;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.iv_theme_huyan;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.iv_sound_switch;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.iv_setting_down;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.iv_theme_night;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.ll_theme_normal;
      // LinearLayout lookups start here; a view with one of these ids that is not a LinearLayout
      // throws ClassCastException on assignment instead of taking the break.
      LinearLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.ll_setting_content;
      LinearLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.ll_theme_huyan;
      LinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.ll_theme_night;
      LinearLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.tv_theme_normal;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.tv_theme_huyan;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.tv_text_size_title;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.tv_auto_skip_title;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.tv_size_standard;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.tv_size_large;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.tv_size_larger;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.tv_size_largest;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.tv_sound_title;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.tv_theme_night;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.tv_theme_title;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException. The argument order
      // must match the constructor's parameter order.
      return new DialogSkillSettingBinding((FrameLayout) rootView, b, c, d, e, f, g, h, i, j, k, l,
          m, n, o, p, q, r, s, t, u, v, w);
    }
    // Reached only by a break, with id holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
