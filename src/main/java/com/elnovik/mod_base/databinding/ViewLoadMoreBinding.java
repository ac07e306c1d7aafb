/*
 * Binds the view_load_more layout: a LinearLayout root and four TextViews stored as
 * tvBottomLoading, tvBottomLoadingComplete, tvBottomLoadingEnd and tvBottomLoadingFail. inflate
 * creates the tree and hands its root to bind, which fills all four fields or throws. Each field
 * is found through a load_more_loading ID whose name differs from the field name. Keep that
 * mapping in mind when changing the layout.
 */
package com.elnovik.mod_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_base.R;

public final class ViewLoadMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvBottomLoading;

    @NonNull
    public final TextView tvBottomLoadingComplete;

    @NonNull
    public final TextView tvBottomLoadingEnd;

    @NonNull
    public final TextView tvBottomLoadingFail;

    public ViewLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBottomLoading,
      @NonNull TextView tvBottomLoadingComplete, @NonNull TextView tvBottomLoadingEnd,
      @NonNull TextView tvBottomLoadingFail) {
        this.rootView = rootView;
        this.tvBottomLoading = tvBottomLoading;
        this.tvBottomLoadingComplete = tvBottomLoadingComplete;
        this.tvBottomLoadingEnd = tvBottomLoadingEnd;
        this.tvBottomLoadingFail = tvBottomLoadingFail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only to build the root's LayoutParams. The addView
        // below attaches the root, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadMoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing required view.
        int id;
        missingId: {
            // The four lookups stop at the first null and leave id on that ID. If
            // load_more_loading_end and load_more_loading_fail are both absent, only the end one
            // is reported.
            id = R.id.load_more_loading;
            TextView tvBottomLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomLoading == null) {
                break missingId;
            }

            id = R.id.load_more_loading_complete;
            TextView tvBottomLoadingComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomLoadingComplete == null) {
                break missingId;
            }

            id = R.id.load_more_loading_end;
            TextView tvBottomLoadingEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomLoadingEnd == null) {
                break missingId;
            }

            id = R.id.load_more_loading_fail;
            TextView tvBottomLoadingFail = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomLoadingFail == null) {
                break missingId;
            }

            // The LinearLayout cast happens only once every TextView was found. Another root type
            // throws ClassCastException.
            return new ViewLoadMoreBinding((LinearLayout) rootView, tvBottomLoading,
              tvBottomLoadingComplete, tvBottomLoadingEnd, tvBottomLoadingFail);
        }
        // The message carries the full resource name, such as one ending in
        // id/load_more_loading_fail, rather than the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
