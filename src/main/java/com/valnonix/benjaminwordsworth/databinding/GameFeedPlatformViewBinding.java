/*
 * Binds the game feed platform section: a header with a title and a filter button inside its own
 * layout, a RecyclerView for the items, and a separate linear layout for platforms, all under a
 * RelativeLayout root. Inflating always goes through bind. bind resolves six ids in a fixed order,
 * from filter button and filter layout through header, list and title to the platforms layout. It
 * stops at the first one absent from the hierarchy and reports its resource name.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class GameFeedPlatformViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button gameFeedPlatformFilterButton;

    @NonNull
    public final RelativeLayout gameFeedPlatformFilterLayout;

    @NonNull
    public final LinearLayout gameFeedPlatformHeaderLayout;

    @NonNull
    public final RecyclerView gameFeedPlatformRecyclerView;

    @NonNull
    public final TextView gameFeedPlatformTitleTextView;

    @NonNull
    public final LinearLayout gameFeedPlatformsLayout;

    private GameFeedPlatformViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button gameFeedPlatformFilterButton,
            @NonNull RelativeLayout gameFeedPlatformFilterLayout,
            @NonNull LinearLayout gameFeedPlatformHeaderLayout,
            @NonNull RecyclerView gameFeedPlatformRecyclerView,
            @NonNull TextView gameFeedPlatformTitleTextView,
            @NonNull LinearLayout gameFeedPlatformsLayout) {
        this.rootView = rootView;
        this.gameFeedPlatformFilterButton = gameFeedPlatformFilterButton;
        this.gameFeedPlatformFilterLayout = gameFeedPlatformFilterLayout;
        this.gameFeedPlatformHeaderLayout = gameFeedPlatformHeaderLayout;
        this.gameFeedPlatformRecyclerView = gameFeedPlatformRecyclerView;
        this.gameFeedPlatformTitleTextView = gameFeedPlatformTitleTextView;
        this.gameFeedPlatformsLayout = gameFeedPlatformsLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFeedPlatformViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the layout root comes back unattached and the caller must add it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFeedPlatformViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done separately below. This keeps the inflater's return value equal to the
        // inflated root, which bind casts to RelativeLayout.
        View root = inflater.inflate(R.layout.game_feed_platform_view, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFeedPlatformViewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Inside this block, id is reset before every lookup. The error path after the block
        // therefore names the lookup that failed, not an earlier one that succeeded.
        missingId: {
            id = R.id.game_feed_platform_filter_button;
            // findChildViewById searches all descendants, so the button is found even when it sits
            // inside the filter layout rather than directly under the root.
            Button gameFeedPlatformFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (gameFeedPlatformFilterButton == null) {
                break missingId;
            }

            id = R.id.game_feed_platform_filter_layout;
            RelativeLayout gameFeedPlatformFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameFeedPlatformFilterLayout == null) {
                break missingId;
            }

            id = R.id.game_feed_platform_header_layout;
            // Shares this id with the most-wanted view binding, which types it as a
            // RelativeLayout. Here the layout must declare a LinearLayout, or the assignment fails
            // with a ClassCastException.
            LinearLayout gameFeedPlatformHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameFeedPlatformHeaderLayout == null) {
                break missingId;
            }

            id = R.id.game_feed_platform_recycler_view;
            RecyclerView gameFeedPlatformRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (gameFeedPlatformRecyclerView == null) {
                break missingId;
            }

            id = R.id.game_feed_platform_title_text_view;
            TextView gameFeedPlatformTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (gameFeedPlatformTitleTextView == null) {
                break missingId;
            }

            id = R.id.game_feed_platforms_layout;
            // Checked last, so when several views are missing this one is reported only if all
            // five before it were found.
            LinearLayout gameFeedPlatformsLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameFeedPlatformsLayout == null) {
                break missingId;
            }

            // The root view is cast only here, after every child lookup has succeeded. A wrong
            // root type therefore fails after the id checks, not before them.
            return new GameFeedPlatformViewBinding((RelativeLayout) rootView,
                    gameFeedPlatformFilterButton, gameFeedPlatformFilterLayout,
                    gameFeedPlatformHeaderLayout, gameFeedPlatformRecyclerView,
                    gameFeedPlatformTitleTextView, gameFeedPlatformsLayout);
        }
        // Turns the failing int id into its package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
