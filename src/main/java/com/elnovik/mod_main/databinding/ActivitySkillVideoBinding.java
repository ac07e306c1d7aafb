/*
 * Binds a screen layout built from a refresh container, an included title bar and a list. The
 * title bar is found as a plain view and wrapped in that included layout's own binding class. The
 * other children are kept as views. As in the other bindings, inflate leads to bind, which checks
 * ids in order and throws on the first one absent.
 */
package com.elnovik.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnovik.mod_base.databinding.IncludeTitleLayoutBinding;
import com.elnovik.mod_main.R;

public final class ActivitySkillVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout layoutSrl;

    /**
     * A nested binding rather than a view. Its views are reached through this object's own fields,
     * and its root is the included view found by id.
     */
    @NonNull
    public final IncludeTitleLayoutBinding layoutTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the nested title binding directly. Its root is not kept in a separate field here.
     */
    public ActivitySkillVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout layoutSrl, @NonNull IncludeTitleLayoutBinding layoutTitle,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutSrl = layoutSrl;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySkillVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySkillVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params at this point. Attaching happens through
        // addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_skill_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySkillVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.layout_srl;
            SmartRefreshLayout layoutSrl = ViewBindings.findChildViewById(rootView, id);
            if (layoutSrl == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Fetched as a plain View because only the include's root is needed here. Its typed
            // children come from the nested bind call.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Delegates to the included layout's binding class. Any checks on that layout's own
            // children happen inside that call, before recycler_view is looked up.
            IncludeTitleLayoutBinding binding_layoutTitle = IncludeTitleLayoutBinding.bind(layoutTitle);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout. Otherwise it builds
            // the binding from the three results.
            return new ActivitySkillVideoBinding((ConstraintLayout) rootView, layoutSrl,
                    binding_layoutTitle, recyclerView);
        }
        // The failed id is turned into its full resource name for an unchecked
        // NullPointerException, which fails binding immediately.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
