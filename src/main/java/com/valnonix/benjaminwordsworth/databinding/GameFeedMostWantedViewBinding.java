/*
 * Binds the game feed's most-wanted section layout: a header container, its title text and a
 * RecyclerView, under a RelativeLayout root. A caller inflates the layout through this class or
 * hands an inflated view to bind. bind finds the three children by id, in header, list, title
 * order. The first id that returns null becomes the exception message, and a complete set produces
 * the binding.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class GameFeedMostWantedViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout gameFeedPlatformHeaderLayout;

    @NonNull
    public final RecyclerView gameFeedPlatformRecyclerView;

    @NonNull
    public final TextView gameFeedPlatformTitleTextView;

    private GameFeedMostWantedViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout gameFeedPlatformHeaderLayout,
            @NonNull RecyclerView gameFeedPlatformRecyclerView,
            @NonNull TextView gameFeedPlatformTitleTextView) {
        this.rootView = rootView;
        this.gameFeedPlatformHeaderLayout = gameFeedPlatformHeaderLayout;
        this.gameFeedPlatformRecyclerView = gameFeedPlatformRecyclerView;
        this.gameFeedPlatformTitleTextView = gameFeedPlatformTitleTextView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFeedMostWantedViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Produces a detached view. The caller must attach getRoot() itself before it can be
        // displayed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFeedMostWantedViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag passed to the inflater stays false, so the returned view is the layout root
        // that bind expects to cast to RelativeLayout.
        View root = inflater.inflate(R.layout.game_feed_most_wanted_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFeedMostWantedViewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each failed lookup jumps past the return below with id left on the failing lookup. If
        // the recycler view were missing, for example, the message would name
        // game_feed_platform_recycler_view and the title would never be checked.
        missingId: {
            id = R.id.game_feed_platform_header_layout;
            // Typed as RelativeLayout here, while the platform view layout binds a header with the
            // same id as a LinearLayout. Each class follows its own layout.
            RelativeLayout gameFeedPlatformHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameFeedPlatformHeaderLayout == null) {
                break missingId;
            }

            id = R.id.game_feed_platform_recycler_view;
            // Only the reference is kept. Adapter and layout manager setup is left to the caller.
            RecyclerView gameFeedPlatformRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (gameFeedPlatformRecyclerView == null) {
                break missingId;
            }

            id = R.id.game_feed_platform_title_text_view;
            TextView gameFeedPlatformTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (gameFeedPlatformTitleTextView == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the layout root is not a RelativeLayout, even
            // when all three children were found.
            return new GameFeedMostWantedViewBinding((RelativeLayout) rootView,
                    gameFeedPlatformHeaderLayout, gameFeedPlatformRecyclerView,
                    gameFeedPlatformTitleTextView);
        }
        // Only reached after a break, so id is always one of the three looked-up ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
