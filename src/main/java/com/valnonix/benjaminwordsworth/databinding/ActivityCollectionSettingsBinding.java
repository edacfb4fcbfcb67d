/*
 * Holds typed references to a nav bar layout, its text view and a recycler view inside a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up each child
 * by id in a fixed order and builds the binding only if all three exist; otherwise it throws with
 * the name of the first missing id.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

/**
 * A view binding class for the layout file activity_collection_settings
 */
public final class ActivityCollectionSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout navBarLayout;

    @NonNull
    public final TextView navBarTextView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityCollectionSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout navBarLayout, @NonNull TextView navBarTextView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.navBarLayout = navBarLayout;
        this.navBarTextView = navBarTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root layout params from that parent without
        // attaching it. addView does the attaching, so a null parent with attachToParent true
        // fails there.
        View root = inflater.inflate(R.layout.activity_collection_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @NonNull
    public static ActivityCollectionSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on break it still holds the id that was not found. For
        // example, if nav_bar_text_view is absent, the block exits there and recycler_view is
        // never searched.
        missingId: {
            id = R.id.nav_bar_layout;
            ConstraintLayout navBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (navBarLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_text_view;
            TextView navBarTextView = ViewBindings.findChildViewById(rootView, id);
            if (navBarTextView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityCollectionSettingsBinding((ConstraintLayout) rootView, navBarLayout,
                    navBarTextView, recyclerView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
