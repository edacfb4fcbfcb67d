/*
 * Exposes typed references to a nav bar RelativeLayout, its text view, a progress spinner and a
 * recycler view inside a ConstraintLayout root. inflate builds the tree, attaches it to the parent
 * only on request, and passes it to bind. bind searches for the four ids one after another. It
 * constructs the binding only when every lookup returns a view; otherwise it throws with the first
 * missing id's name.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

/**
 * A view binding class for the layout file activity_data_export
 */
public final class ActivityDataExportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Here nav_bar_layout must be a RelativeLayout. If the view under that id is of another type,
     * bind throws ClassCastException at the lookup.
     */
    @NonNull
    public final RelativeLayout navBarLayout;

    @NonNull
    public final TextView navBarTextView;

    @NonNull
    public final ProgressBar progressSpinner;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityDataExportBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout navBarLayout, @NonNull TextView navBarTextView,
            @NonNull ProgressBar progressSpinner, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.navBarLayout = navBarLayout;
        this.navBarTextView = navBarTextView;
        this.progressSpinner = progressSpinner;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDataExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDataExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false sizes the root from the parent's layout
        // params without attaching it.
        View root = inflater.inflate(R.layout.activity_data_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @NonNull
    public static ActivityDataExportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup, so a break leaves it on the id that failed. For
            // example, a missing progress_spinner stops the search before recycler_view.
            id = R.id.nav_bar_layout;
            RelativeLayout navBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (navBarLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_text_view;
            TextView navBarTextView = ViewBindings.findChildViewById(rootView, id);
            if (navBarTextView == null) {
                break missingId;
            }

            id = R.id.progress_spinner;
            ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (progressSpinner == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // All four views are non-null at this point, matching the @NonNull fields.
            return new ActivityDataExportBinding((ConstraintLayout) rootView, navBarLayout,
                    navBarTextView, progressSpinner, recyclerView);
        }
        // Resolves the failing id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
