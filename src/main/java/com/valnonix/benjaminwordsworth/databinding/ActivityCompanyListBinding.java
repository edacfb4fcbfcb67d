/*
 * Gives typed access to a fading-edge container, a header text view, a loading spinner, a recycler
 * view and a swipe-to-refresh layout under a ConstraintLayout root. inflate builds the tree
 * without attaching it, adds it to the parent when asked, then calls bind. bind looks up the five
 * ids in a fixed order, and a binding is only created once all five are found. Its fields are
 * final and set once in the private constructor.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

/**
 * A view binding class for the layout file activity_company_list
 */
public final class ActivityCompanyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * If the view found under fading_edge_layout is of another type, the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final FadingEdgeLayout fadingEdgeLayout;

    @NonNull
    public final TextView headerTextView;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    private ActivityCompanyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull TextView headerTextView,
            @NonNull ProgressBar loadingSpinner, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refresh) {
        this.rootView = rootView;
        this.fadingEdgeLayout = fadingEdgeLayout;
        this.headerTextView = headerTextView;
        this.loadingSpinner = loadingSpinner;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses the parent for layout params.
        // attachToParent true with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.activity_company_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @NonNull
    public static ActivityCompanyListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. For example, if loading_spinner
        // is missing, id holds R.id.loading_spinner when the block exits, and recycler_view and
        // refresh are never searched.
        missingId: {
            id = R.id.fading_edge_layout;
            FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fadingEdgeLayout == null) {
                break missingId;
            }

            id = R.id.header_text_view;
            TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // Reached only when all five lookups return a view.
            return new ActivityCompanyListBinding((ConstraintLayout) rootView, fadingEdgeLayout,
                    headerTextView, loadingSpinner, recyclerView, refresh);
        }
        // The message carries the resource name rather than the raw integer, so a missing view
        // reads as its declared id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
