/*
 * Wraps a layout whose root is a ConstraintLayout and exposes only that root; no child views are
 * looked up. inflate builds the view tree and hands it to bind, which checks the root for null and
 * casts it.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valnonix.benjaminwordsworth.R;

/**
 * A view binding class for the layout file activity_backlog
 */
public final class ActivityBacklogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityBacklogBinding(
        @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBacklogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBacklogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater take the root's layout params from that
        // parent without attaching it. addView does the attaching, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_backlog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @NonNull
    public static ActivityBacklogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ActivityBacklogBinding((ConstraintLayout) rootView);
    }
}
