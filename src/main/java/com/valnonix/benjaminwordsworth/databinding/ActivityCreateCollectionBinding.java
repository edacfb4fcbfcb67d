/*
 * Binds a layout whose ConstraintLayout root holds one RelativeLayout, found by the
 * fragment_layout id and exposed as fragmentLayout. inflate creates the tree and calls bind. bind
 * either returns a binding with both views set or throws, naming the missing id.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

/**
 * A view binding class for the layout file activity_create_collection
 */
public final class ActivityCreateCollectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout fragmentLayout;

    private ActivityCreateCollectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout fragmentLayout) {
        this.rootView = rootView;
        this.fragmentLayout = fragmentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.activity_create_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @NonNull
    public static ActivityCreateCollectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_layout;
            // Only one id is checked, so on failure the message always names fragment_layout.
            RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLayout == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ActivityCreateCollectionBinding((ConstraintLayout) rootView, fragmentLayout);
        }
        // getResourceName converts the id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
