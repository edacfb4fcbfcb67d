/*
 * Gives typed access to five views of the text screen layout: a background view, a title, the
 * content text, a scroll view and an inner content layout. Inflating calls bind on the new layout
 * root. bind resolves the ids one by one, in a fixed order, and stops at the first missing one.
 * The instance only keeps references, so the views belong to whatever hierarchy the caller
 * attaches the root to.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class FragmentTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final RelativeLayout mainContentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleTextView;

    private FragmentTextBinding(
            @NonNull RelativeLayout rootView,
            @NonNull View backgroundView,
            @NonNull TextView contentTextView,
            @NonNull RelativeLayout mainContentLayout,
            @NonNull ScrollView scrollView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.contentTextView = contentTextView;
        this.mainContentLayout = mainContentLayout;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching. The caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the return value equal to the layout root even when a parent is
        // given, which bind relies on.
        View root = inflater.inflate(R.layout.fragment_text, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, so a null parent fails here, before any
            // binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTextBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The checks run in the order background, content text, main content layout, scroll view,
        // title. If both content_text_view and title_text_view were missing, the message would
        // name content_text_view, since it is checked first.
        missingId: {
            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.content_text_view;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.main_content_layout;
            // findChildViewById searches the whole hierarchy under rootView, so this nested layout
            // is found even though it is not a direct child.
            RelativeLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainContentLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout. A layout whose root is another type fails here
            // even when all five children exist.
            return new FragmentTextBinding((RelativeLayout) rootView, backgroundView,
                    contentTextView, mainContentLayout, scrollView, titleTextView);
        }
        // Only reached through a break, so id holds the one lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
