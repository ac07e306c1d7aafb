/*
 * Binds the four views of a small layout whose root is a FrameLayout. Inflation and binding follow
 * the same path as the other bindings: inflate, then bind, which checks each required id in turn
 * and builds the holder only when all are present. Otherwise it throws, naming the first missing
 * id.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnovik.mod_main.R;

public final class ActivitySkillSecretBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivConfirm;

    /**
     * Despite its prefix, this field is a ScrollView, and bind accepts only that class for this
     * id.
     */
    @NonNull
    public final ScrollView rvScroll;

    @NonNull
    public final TextView tvKemu;

    /**
     * Copies the four looked-up views and the root into fields. Null checks happen only in bind.
     */
    public ActivitySkillSecretBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivConfirm, @NonNull ScrollView rvScroll, @NonNull TextView tvKemu) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivConfirm = ivConfirm;
        this.rvScroll = rvScroll;
        this.tvKemu = tvKemu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySkillSecretBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySkillSecretBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params here. It is attached below when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_skill_secret, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySkillSecretBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.rv_scroll;
            ScrollView rvScroll = ViewBindings.findChildViewById(rootView, id);
            if (rvScroll == null) {
                break missingId;
            }

            id = R.id.tv_kemu;
            TextView tvKemu = ViewBindings.findChildViewById(rootView, id);
            if (tvKemu == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ActivitySkillSecretBinding((FrameLayout) rootView, ivBg, ivConfirm,
                    rvScroll, tvKemu);
        }
        // Turns the failing id into its full resource name and throws, so a tree without one of
        // these views cannot be bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
