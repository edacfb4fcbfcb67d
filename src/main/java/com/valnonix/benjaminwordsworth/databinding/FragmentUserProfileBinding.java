/*
 * Wraps the user profile layout in an object with typed fields for its header view, background
 * image, options image, fading edge container and scrolling content. Callers get an instance from
 * inflate or bind. bind resolves six child ids in a fixed order and fails fast with the resource
 * name of the first one it cannot find. The root ConstraintLayout is exposed twice: privately
 * through getRoot, and publicly as the root field.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.ProfileHeaderView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class FragmentUserProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FadingEdgeLayout fadingEdgeLayout;

    @NonNull
    public final ImageView options;

    @NonNull
    public final ImageView profileHeaderBackgroundImageView;

    /**
     * Holds the same object as rootView, taken by casting the bound view instead of by id lookup,
     * so it can never be the cause of a missing-view error.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProfileHeaderView userProfileHeader;

    @NonNull
    public final ScrollView userProfileMainScrollView;

    @NonNull
    public final LinearLayout userProfileScrollLayout;

    private FragmentUserProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FadingEdgeLayout fadingEdgeLayout,
            @NonNull ImageView options,
            @NonNull ImageView profileHeaderBackgroundImageView,
            @NonNull ConstraintLayout root,
            @NonNull ProfileHeaderView userProfileHeader,
            @NonNull ScrollView userProfileMainScrollView,
            @NonNull LinearLayout userProfileScrollLayout) {
        this.rootView = rootView;
        this.fadingEdgeLayout = fadingEdgeLayout;
        this.options = options;
        this.profileHeaderBackgroundImageView = profileHeaderBackgroundImageView;
        this.root = root;
        this.userProfileHeader = userProfileHeader;
        this.userProfileMainScrollView = userProfileMainScrollView;
        this.userProfileScrollLayout = userProfileScrollLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the caller is responsible for placing getRoot() in
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the root is returned rather than the parent. That keeps the
        // value given to bind, and stored in both rootView and root, the layout's own root.
        View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Any lookup that returns null breaks to the error path after this block, with id naming
        // that lookup. For example, if options is absent, fading_edge_layout has already passed
        // and the message names options.
        missingId: {
            id = R.id.fading_edge_layout;
            // The lookup is typed by the declared variable. If the view with this id is some other
            // class, the assignment fails with a ClassCastException, not with the missing-view
            // error.
            FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fadingEdgeLayout == null) {
                break missingId;
            }

            id = R.id.options;
            ImageView options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.profile_header_background_image_view;
            ImageView profileHeaderBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (profileHeaderBackgroundImageView == null) {
                break missingId;
            }

            // This cast happens between lookups, so a root of the wrong type throws a
            // ClassCastException before the header, scroll view and scroll layout are checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.user_profile_header;
            // The app's own ProfileHeaderView is bound like any platform view. Its contents are
            // left to that class.
            ProfileHeaderView userProfileHeader = ViewBindings.findChildViewById(rootView, id);
            if (userProfileHeader == null) {
                break missingId;
            }

            id = R.id.user_profile_main_scroll_view;
            ScrollView userProfileMainScrollView = ViewBindings.findChildViewById(rootView, id);
            if (userProfileMainScrollView == null) {
                break missingId;
            }

            id = R.id.user_profile_scroll_layout;
            LinearLayout userProfileScrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (userProfileScrollLayout == null) {
                break missingId;
            }

            // rootView is cast again for the private field. Both this and the root argument refer
            // to the one view that was passed in.
            return new FragmentUserProfileBinding((ConstraintLayout) rootView, fadingEdgeLayout,
                    options, profileHeaderBackgroundImageView, root, userProfileHeader,
                    userProfileMainScrollView, userProfileScrollLayout);
        }
        // Turns the int id into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
