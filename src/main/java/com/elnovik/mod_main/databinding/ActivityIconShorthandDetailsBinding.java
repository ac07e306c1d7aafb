/*
 * Holds typed references to the views of the activity_icon_shorthand_details layout: a root
 * ConstraintLayout, an included title layout wrapped in its own binding, and a WebView. The
 * inflate overloads build the view tree and then hand it to bind. bind looks up each required
 * child by id in a fixed order. It either returns a fully populated instance or throws, naming the
 * first id it could not find. Callers use getRoot as the content view and reach the children
 * through the public final fields.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_base.databinding.IncludeTitleLayoutBinding;
import com.elnovik.mod_main.R;

public final class ActivityIconShorthandDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleLayoutBinding layoutTitle;

  @NonNull
  public final WebView webView;

  public ActivityIconShorthandDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleLayoutBinding layoutTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconShorthandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconShorthandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout parameters. Attachment is
    // done explicitly below, so the same path serves both cases. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_icon_shorthand_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconShorthandDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      IncludeTitleLayoutBinding binding_layoutTitle = IncludeTitleLayoutBinding.bind(layoutTitle);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityIconShorthandDetailsBinding((ConstraintLayout) rootView,
          binding_layoutTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
