/*
 * Binds the explanation video screen's layout to final fields: a ConstraintLayout root holding an
 * ImageView, a JzvdStdSpeed player and a WebView. inflate inflates the layout and passes its root
 * to bind. bind looks up the three children by id in order and throws, naming the first one that
 * is absent. The returned object only carries the references for callers to use.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;
import com.elnovik.mod_main.widget.video.JzvdStdSpeed;

@SuppressWarnings("all")
public final class ActivityExplanationVideoPlayLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final JzvdStdSpeed videoPlayer;

  @NonNull
  public final WebView webView;

  public ActivityExplanationVideoPlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVip, @NonNull JzvdStdSpeed videoPlayer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.videoPlayer = videoPlayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplanationVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplanationVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root, not parent. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_explanation_video_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplanationVideoPlayLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id in "id" for the error.
    int id;
    // A break jumps to the throw with id still set to the failed lookup. For example, if only
    // web_view is missing, iv_vip and video_player are found and id is R.id.web_view.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.video_player;
      JzvdStdSpeed videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivityExplanationVideoPlayLayoutBinding((ConstraintLayout) rootView, ivVip,
          videoPlayer, webView);
    }
    // Converts the int id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
