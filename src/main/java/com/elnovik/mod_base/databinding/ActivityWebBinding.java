/*
 * Wraps the activity_web layout, exposing its root ConstraintLayout, a nested title binding, a
 * progress View and a WebView as final fields. The inflate overloads inflate the layout and pass
 * the root to bind, and bind can also wrap a root inflated elsewhere. bind resolves each child by
 * ID in a fixed order and hands the title subtree to IncludeTitleLayoutBinding.bind, so one
 * failure path covers both levels.
 */
package com.elnovik.mod_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_base.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleLayoutBinding layoutTitle;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final WebView webView;

  public ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleLayoutBinding layoutTitle, @NonNull View viewProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.viewProgress = viewProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build the root's LayoutParams
    // from its XML, while the addView below does the attaching. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binding the include here means a missing view inside the title layout, such as iv_back,
      // throws from the nested bind before view_progress or web_view is looked up.
      IncludeTitleLayoutBinding binding_layoutTitle = IncludeTitleLayoutBinding.bind(layoutTitle);

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type throws
      // ClassCastException here.
      return new ActivityWebBinding((ConstraintLayout) rootView, binding_layoutTitle, viewProgress,
          webView);
    }
    // id still holds the last ID tried. If both view_progress and web_view are missing, the
    // message names view_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
