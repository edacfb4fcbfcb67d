/*
 * Holds direct, typed references to the views of the activity_game layout, so callers can reach
 * them without looking each one up. The static inflate methods build the view tree from
 * R.layout.activity_game and hand its root to bind. bind can also be called on its own for a tree
 * inflated elsewhere. bind looks up each required child by its R.id in a fixed order, stops at the
 * first one that is absent, and reports it by resource name in a NullPointerException; if all are
 * present it passes them to the private constructor in one call. Nothing here sets text, images,
 * adapters, listeners or visibility; that work belongs to whatever code holds the binding.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNTrophiesView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Implements ViewBinding, whose only contract is getRoot; the public final fields make up the rest
 * of what callers use. The constructor is private, so instances come only from bind, either
 * directly or through an inflate overload. A caller therefore never receives a binding with a
 * field left unset.
 */
public final class ActivityGameBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, unlike the child views. It is the exact View
     * passed to bind, narrowed by the cast in bind, so the layout's top element has to be a
     * ConstraintLayout or bind throws ClassCastException after all the lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each field is named as the camelCase form of its view id: add_button_image becomes
     * addButtonImage, and community_gotys_empty becomes communityGotysEmpty. Changing an id
     * changes the R.id constant bind uses, so the field, the constructor parameter, the assignment
     * and the lookup have to change together.
     */
    @NonNull
    public final ImageView addButtonImage;
    /**
     * The add, cover and rate buttons each come as a RelativeLayout container plus an ImageView
     * and a TextView, each found under its own id. No listener is registered here, so any click
     * handling is attached by the code that holds the binding.
     */
    @NonNull
    public final RelativeLayout addButtonLayout;
    @NonNull
    public final TextView addButtonTextView;
    @NonNull
    public final ImageView artworkImage;
    /**
     * A ConstraintLayout Barrier, a helper that positions against the outermost edge of the views
     * it references. It is bound and required like the visible views, so a tree without it also
     * fails bind.
     */
    @NonNull
    public final Barrier barrier;
    /**
     * First of a pattern shared by the goty, lists, ratings and reviews sections: a
     * ConstraintLayout container, a title, a RecyclerView, an empty TextView and a ProgressBar
     * spinner, each under its own id. The binding keeps them as independent references, and
     * callers decide which of them is shown at a time.
     */
    @NonNull
    public final ConstraintLayout communityGotyLayout;
    @NonNull
    public final RecyclerView communityGotyRecyclerView;
    @NonNull
    public final TextView communityGotyTitle;
    /**
     * Uses the plural gotys here and in the spinner id, against the singular goty in the layout,
     * recycler and title ids; each field follows its own id exactly.
     */
    @NonNull
    public final TextView communityGotysEmpty;
    @NonNull
    public final ProgressBar communityGotysProgressSpinner;
    /**
     * A container separate from the section containers. bind checks only that each id resolves
     * beneath the root, not how the views nest inside one another.
     */
    @NonNull
    public final ConstraintLayout communityLayout;
    @NonNull
    public final TextView communityListsEmpty;
    @NonNull
    public final ConstraintLayout communityListsLayout;
    @NonNull
    public final ProgressBar communityListsProgressSpinner;
    @NonNull
    public final RecyclerView communityListsRecyclerView;
    @NonNull
    public final TextView communityListsTitle;
    /**
     * Singular rating, separate from the plural communityRatingsLayout section below. These are
     * different ids and different views, so changes to one leave the other untouched.
     */
    @NonNull
    public final ConstraintLayout communityRatingLayout;
    @NonNull
    public final TextView communityRatingPercentageTextView;
    /**
     * The only field typed CircularProgressBar, from the com.mikhaellopez.circularprogressbar
     * library. The assignment of the lookup result to this type is what checks the view's class.
     */
    @NonNull
    public final CircularProgressBar communityRatingProgress;
    @NonNull
    public final TextView communityRatingTitle;
    @NonNull
    public final TextView communityRatingsEmpty;
    @NonNull
    public final ConstraintLayout communityRatingsLayout;
    @NonNull
    public final ProgressBar communityRatingsProgressSpinner;
    @NonNull
    public final RecyclerView communityRatingsRecyclerView;
    @NonNull
    public final TextView communityRatingsTitle;
    @NonNull
    public final TextView communityReviewsEmpty;
    @NonNull
    public final ConstraintLayout communityReviewsLayout;
    @NonNull
    public final ProgressBar communityReviewsProgressSpinner;
    @NonNull
    public final RecyclerView communityReviewsRecyclerView;
    @NonNull
    public final TextView communityReviewsTitle;
    @NonNull
    public final TextView communityTextView;
    /**
     * A vertical ScrollView. By a platform rule it hosts one direct child, which this class does
     * not check.
     */
    @NonNull
    public final ScrollView contentScrollView;
    @NonNull
    public final ImageView coverButtonImage;
    @NonNull
    public final RelativeLayout coverButtonLayout;
    @NonNull
    public final TextView coverButtonTextView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView description;
    @NonNull
    public final LinearLayout descriptionLayout;
    @NonNull
    public final TextView descriptionTitle;
    @NonNull
    public final ConstraintLayout detailsLayout;
    @NonNull
    public final TextView detailsTextView;
    @NonNull
    public final LinearLayout externalGamesLayout;
    @NonNull
    public final RecyclerView externalGamesRecyclerView;
    @NonNull
    public final TextView externalGamesTitle;
    /**
     * A RelativeLayout container, as modalFragmentLayout below is. The binding only hands back the
     * reference, and anything placed inside it is managed by other code.
     */
    @NonNull
    public final RelativeLayout filterFragmentLayout;
    @NonNull
    public final LinearLayout franchisesLayout;
    @NonNull
    public final RecyclerView franchisesRecyclerView;
    @NonNull
    public final TextView franchisesTitle;
    @NonNull
    public final RelativeLayout modalFragmentLayout;
    @NonNull
    public final TextView name;
    /**
     * The profile sections repeat the container, title and RecyclerView pattern but have no
     * per-section spinners. The only ProgressBar fields are the four community spinners and the
     * top-level progressSpinner.
     */
    @NonNull
    public final TextView profileAwardsEmpty;
    @NonNull
    public final ConstraintLayout profileAwardsLayout;
    @NonNull
    public final RecyclerView profileAwardsRecyclerView;
    @NonNull
    public final TextView profileAwardsTitle;
    @NonNull
    public final TextView profileGamerscore;
    @NonNull
    public final ImageView profileGamerscoreIcon;
    @NonNull
    public final ConstraintLayout profileLayout;
    /**
     * profileListsLayout and profileStatsLayout have no empty TextView, unlike the awards, ratings
     * and review sections.
     */
    @NonNull
    public final ConstraintLayout profileListsLayout;
    @NonNull
    public final RecyclerView profileListsRecyclerView;
    @NonNull
    public final TextView profileListsTitle;
    @NonNull
    public final ConstraintLayout profilePsnLayout;
    @NonNull
    public final TextView profilePsnTitle;
    /**
     * Typed as the app's own PSNTrophiesView. A view of another class under id
     * profile_psn_trophies makes bind throw ClassCastException rather than the missing-view
     * NullPointerException.
     */
    @NonNull
    public final PSNTrophiesView profilePsnTrophies;
    @NonNull
    public final TextView profileRatingsEmpty;
    @NonNull
    public final ConstraintLayout profileRatingsLayout;
    @NonNull
    public final RecyclerView profileRatingsRecyclerView;
    @NonNull
    public final TextView profileRatingsTitle;
    /**
     * The review block differs from the list sections: it has no RecyclerView. It has body and tag
     * RelativeLayouts, the review text, a tagline, a title, an empty TextView and its own
     * ConstraintLayout container.
     */
    @NonNull
    public final TextView profileReview;
    @NonNull
    public final RelativeLayout profileReviewBodyLayout;
    @NonNull
    public final TextView profileReviewEmpty;
    @NonNull
    public final ConstraintLayout profileReviewLayout;
    @NonNull
    public final RelativeLayout profileReviewTagLayout;
    @NonNull
    public final TextView profileReviewTagline;
    @NonNull
    public final TextView profileReviewTitle;
    @NonNull
    public final ConstraintLayout profileStatsLayout;
    @NonNull
    public final RecyclerView profileStatsRecyclerView;
    @NonNull
    public final TextView profileStatsTitle;
    @NonNull
    public final TextView profileTextView;
    @NonNull
    public final ConstraintLayout profileXbnLayout;
    @NonNull
    public final TextView profileXbnTitle;
    /**
     * The only ProgressBar without a section prefix, separate from the four community spinners.
     * Because it has a different id, showing or hiding it has no effect on the others.
     */
    @NonNull
    public final ProgressBar progressSpinner;
    @NonNull
    public final ImageView rateButtonImage;
    @NonNull
    public final RelativeLayout rateButtonLayout;
    @NonNull
    public final TextView rateButtonTextView;
    /**
     * A LinearLayout, unlike the ConstraintLayout containers of the community and profile
     * sections. The ratings, releases, screenshots, franchises, external games, description and
     * videos containers are all LinearLayouts.
     */
    @NonNull
    public final LinearLayout ratingsLayout;
    @NonNull
    public final RecyclerView ratingsRecyclerView;
    @NonNull
    public final TextView ratingsTitle;
    /**
     * The release date title and value are two TextViews, so each one receives its own text.
     */
    @NonNull
    public final TextView releaseDateTitle;
    @NonNull
    public final TextView releaseDateValue;
    @NonNull
    public final LinearLayout releasesLayout;
    @NonNull
    public final RecyclerView releasesRecyclerView;
    @NonNull
    public final TextView releasesTitle;
    /**
     * A second Barrier, distinct from barrier; both are required by bind.
     */
    @NonNull
    public final Barrier reviewBarrier;
    @NonNull
    public final LinearLayout screenshotsLayout;
    @NonNull
    public final RecyclerView screenshotsRecyclerView;
    @NonNull
    public final TextView screenshotsTitle;
    /**
     * The three tab images are found separately, with tabsTextLayout after them. Because bind
     * checks ids in sorted order, a tree missing both tab_left and tab_right reports tab_left.
     */
    @NonNull
    public final ImageView tabCenter;
    @NonNull
    public final ImageView tabLeft;
    @NonNull
    public final ImageView tabRight;
    @NonNull
    public final LinearLayout tabsTextLayout;
    @NonNull
    public final LinearLayout videosLayout;
    /**
     * A second LinearLayout in the videos group, separate from videosLayout. It sits alongside the
     * HorizontalScrollView videosScrollView, which, like ScrollView, takes a single direct child.
     */
    @NonNull
    public final LinearLayout videosLinLayout;
    @NonNull
    public final HorizontalScrollView videosScrollView;
    @NonNull
    public final TextView videosTitle;

    /**
     * Private and called only at the end of bind. The parameters are positional and many share a
     * type, TextView especially, so swapping two arguments in the call from bind still compiles
     * and silently binds the wrong views. The parameter list, the field list and the argument list
     * all keep the same id-sorted order, which makes such a swap easy to spot.
     */
    private ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addButtonImage,
            @NonNull RelativeLayout addButtonLayout, @NonNull TextView addButtonTextView,
            @NonNull ImageView artworkImage, @NonNull Barrier barrier,
            @NonNull ConstraintLayout communityGotyLayout,
            @NonNull RecyclerView communityGotyRecyclerView, @NonNull TextView communityGotyTitle,
            @NonNull TextView communityGotysEmpty, @NonNull ProgressBar communityGotysProgressSpinner,
            @NonNull ConstraintLayout communityLayout, @NonNull TextView communityListsEmpty,
            @NonNull ConstraintLayout communityListsLayout,
            @NonNull ProgressBar communityListsProgressSpinner,
            @NonNull RecyclerView communityListsRecyclerView, @NonNull TextView communityListsTitle,
            @NonNull ConstraintLayout communityRatingLayout,
            @NonNull TextView communityRatingPercentageTextView,
            @NonNull CircularProgressBar communityRatingProgress,
            @NonNull TextView communityRatingTitle, @NonNull TextView communityRatingsEmpty,
            @NonNull ConstraintLayout communityRatingsLayout,
            @NonNull ProgressBar communityRatingsProgressSpinner,
            @NonNull RecyclerView communityRatingsRecyclerView,
            @NonNull TextView communityRatingsTitle, @NonNull TextView communityReviewsEmpty,
            @NonNull ConstraintLayout communityReviewsLayout,
            @NonNull ProgressBar communityReviewsProgressSpinner,
            @NonNull RecyclerView communityReviewsRecyclerView,
            @NonNull TextView communityReviewsTitle, @NonNull TextView communityTextView,
            @NonNull ScrollView contentScrollView, @NonNull ImageView coverButtonImage,
            @NonNull RelativeLayout coverButtonLayout, @NonNull TextView coverButtonTextView,
            @NonNull ImageView coverImage, @NonNull TextView description,
            @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionTitle,
            @NonNull ConstraintLayout detailsLayout, @NonNull TextView detailsTextView,
            @NonNull LinearLayout externalGamesLayout,
            @NonNull RecyclerView externalGamesRecyclerView, @NonNull TextView externalGamesTitle,
            @NonNull RelativeLayout filterFragmentLayout, @NonNull LinearLayout franchisesLayout,
            @NonNull RecyclerView franchisesRecyclerView, @NonNull TextView franchisesTitle,
            @NonNull RelativeLayout modalFragmentLayout, @NonNull TextView name,
            @NonNull TextView profileAwardsEmpty, @NonNull ConstraintLayout profileAwardsLayout,
            @NonNull RecyclerView profileAwardsRecyclerView,
            @NonNull TextView profileAwardsTitle, @NonNull TextView profileGamerscore,
            @NonNull ImageView profileGamerscoreIcon,
            @NonNull ConstraintLayout profileLayout,
            @NonNull ConstraintLayout profileListsLayout,
            @NonNull RecyclerView profileListsRecyclerView, @NonNull TextView profileListsTitle,
            @NonNull ConstraintLayout profilePsnLayout, @NonNull TextView profilePsnTitle,
            @NonNull PSNTrophiesView profilePsnTrophies, @NonNull TextView profileRatingsEmpty,
            @NonNull ConstraintLayout profileRatingsLayout,
            @NonNull RecyclerView profileRatingsRecyclerView,
            @NonNull TextView profileRatingsTitle, @NonNull TextView profileReview,
            @NonNull RelativeLayout profileReviewBodyLayout,
            @NonNull TextView profileReviewEmpty, @NonNull ConstraintLayout profileReviewLayout,
            @NonNull RelativeLayout profileReviewTagLayout,
            @NonNull TextView profileReviewTagline, @NonNull TextView profileReviewTitle,
            @NonNull ConstraintLayout profileStatsLayout,
            @NonNull RecyclerView profileStatsRecyclerView, @NonNull TextView profileStatsTitle,
            @NonNull TextView profileTextView, @NonNull ConstraintLayout profileXbnLayout,
            @NonNull TextView profileXbnTitle, @NonNull ProgressBar progressSpinner,
            @NonNull ImageView rateButtonImage, @NonNull RelativeLayout rateButtonLayout,
            @NonNull TextView rateButtonTextView, @NonNull LinearLayout ratingsLayout,
            @NonNull RecyclerView ratingsRecyclerView, @NonNull TextView ratingsTitle,
            @NonNull TextView releaseDateTitle, @NonNull TextView releaseDateValue,
            @NonNull LinearLayout releasesLayout, @NonNull RecyclerView releasesRecyclerView,
            @NonNull TextView releasesTitle, @NonNull Barrier reviewBarrier,
            @NonNull LinearLayout screenshotsLayout,
            @NonNull RecyclerView screenshotsRecyclerView, @NonNull TextView screenshotsTitle,
            @NonNull ImageView tabCenter, @NonNull ImageView tabLeft, @NonNull ImageView tabRight,
            @NonNull LinearLayout tabsTextLayout, @NonNull LinearLayout videosLayout,
            @NonNull LinearLayout videosLinLayout,
            @NonNull HorizontalScrollView videosScrollView, @NonNull TextView videosTitle) {
        // These are plain assignments with no null checks. The non-null guarantee comes from bind,
        // which reaches this constructor only after every lookup has returned a view.
        this.rootView = rootView;
        this.addButtonImage = addButtonImage;
        this.addButtonLayout = addButtonLayout;
        this.addButtonTextView = addButtonTextView;
        this.artworkImage = artworkImage;
        this.barrier = barrier;
        this.communityGotyLayout = communityGotyLayout;
        this.communityGotyRecyclerView = communityGotyRecyclerView;
        this.communityGotyTitle = communityGotyTitle;
        this.communityGotysEmpty = communityGotysEmpty;
        this.communityGotysProgressSpinner = communityGotysProgressSpinner;
        this.communityLayout = communityLayout;
        this.communityListsEmpty = communityListsEmpty;
        this.communityListsLayout = communityListsLayout;
        this.communityListsProgressSpinner = communityListsProgressSpinner;
        this.communityListsRecyclerView = communityListsRecyclerView;
        this.communityListsTitle = communityListsTitle;
        this.communityRatingLayout = communityRatingLayout;
        this.communityRatingPercentageTextView = communityRatingPercentageTextView;
        this.communityRatingProgress = communityRatingProgress;
        this.communityRatingTitle = communityRatingTitle;
        this.communityRatingsEmpty = communityRatingsEmpty;
        this.communityRatingsLayout = communityRatingsLayout;
        this.communityRatingsProgressSpinner = communityRatingsProgressSpinner;
        this.communityRatingsRecyclerView = communityRatingsRecyclerView;
        this.communityRatingsTitle = communityRatingsTitle;
        this.communityReviewsEmpty = communityReviewsEmpty;
        this.communityReviewsLayout = communityReviewsLayout;
        this.communityReviewsProgressSpinner = communityReviewsProgressSpinner;
        this.communityReviewsRecyclerView = communityReviewsRecyclerView;
        this.communityReviewsTitle = communityReviewsTitle;
        this.communityTextView = communityTextView;
        this.contentScrollView = contentScrollView;
        this.coverButtonImage = coverButtonImage;
        this.coverButtonLayout = coverButtonLayout;
        this.coverButtonTextView = coverButtonTextView;
        this.coverImage = coverImage;
        this.description = description;
        this.descriptionLayout = descriptionLayout;
        this.descriptionTitle = descriptionTitle;
        this.detailsLayout = detailsLayout;
        this.detailsTextView = detailsTextView;
        this.externalGamesLayout = externalGamesLayout;
        this.externalGamesRecyclerView = externalGamesRecyclerView;
        this.externalGamesTitle = externalGamesTitle;
        this.filterFragmentLayout = filterFragmentLayout;
        this.franchisesLayout = franchisesLayout;
        this.franchisesRecyclerView = franchisesRecyclerView;
        this.franchisesTitle = franchisesTitle;
        this.modalFragmentLayout = modalFragmentLayout;
        this.name = name;
        this.profileAwardsEmpty = profileAwardsEmpty;
        this.profileAwardsLayout = profileAwardsLayout;
        this.profileAwardsRecyclerView = profileAwardsRecyclerView;
        this.profileAwardsTitle = profileAwardsTitle;
        this.profileGamerscore = profileGamerscore;
        this.profileGamerscoreIcon = profileGamerscoreIcon;
        this.profileLayout = profileLayout;
        this.profileListsLayout = profileListsLayout;
        this.profileListsRecyclerView = profileListsRecyclerView;
        this.profileListsTitle = profileListsTitle;
        this.profilePsnLayout = profilePsnLayout;
        this.profilePsnTitle = profilePsnTitle;
        this.profilePsnTrophies = profilePsnTrophies;
        this.profileRatingsEmpty = profileRatingsEmpty;
        this.profileRatingsLayout = profileRatingsLayout;
        this.profileRatingsRecyclerView = profileRatingsRecyclerView;
        this.profileRatingsTitle = profileRatingsTitle;
        this.profileReview = profileReview;
        this.profileReviewBodyLayout = profileReviewBodyLayout;
        this.profileReviewEmpty = profileReviewEmpty;
        this.profileReviewLayout = profileReviewLayout;
        this.profileReviewTagLayout = profileReviewTagLayout;
        this.profileReviewTagline = profileReviewTagline;
        this.profileReviewTitle = profileReviewTitle;
        this.profileStatsLayout = profileStatsLayout;
        this.profileStatsRecyclerView = profileStatsRecyclerView;
        this.profileStatsTitle = profileStatsTitle;
        this.profileTextView = profileTextView;
        this.profileXbnLayout = profileXbnLayout;
        this.profileXbnTitle = profileXbnTitle;
        this.progressSpinner = progressSpinner;
        this.rateButtonImage = rateButtonImage;
        this.rateButtonLayout = rateButtonLayout;
        this.rateButtonTextView = rateButtonTextView;
        this.ratingsLayout = ratingsLayout;
        this.ratingsRecyclerView = ratingsRecyclerView;
        this.ratingsTitle = ratingsTitle;
        this.releaseDateTitle = releaseDateTitle;
        this.releaseDateValue = releaseDateValue;
        this.releasesLayout = releasesLayout;
        this.releasesRecyclerView = releasesRecyclerView;
        this.releasesTitle = releasesTitle;
        this.reviewBarrier = reviewBarrier;
        this.screenshotsLayout = screenshotsLayout;
        this.screenshotsRecyclerView = screenshotsRecyclerView;
        this.screenshotsTitle = screenshotsTitle;
        this.tabCenter = tabCenter;
        this.tabLeft = tabLeft;
        this.tabRight = tabRight;
        this.tabsTextLayout = tabsTextLayout;
        this.videosLayout = videosLayout;
        this.videosLinLayout = videosLinLayout;
        this.videosScrollView = videosScrollView;
        this.videosTitle = videosTitle;
    }

    /**
     * Narrows ViewBinding's View getRoot to ConstraintLayout, which Java allows as a covariant
     * return. It returns the very object bind received, not a copy or a re-inflated view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent. With a null parent, LayoutInflater builds no
     * LayoutParams from the root's layout_ attributes, so whoever later adds the root to a
     * container decides its sizing.
     */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the activity_game tree and binds it. parent may be null only when attachToParent is
     * false; with attachToParent true and a null parent, the addView call throws
     * NullPointerException before bind runs.
     */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when parent is given. parent still supplies the
        // LayoutParams for the root, and the call returns the inflated root itself. Attaching here
        // instead would make inflate return parent, which bind could not use as the root.
        View root = inflater.inflate(R.layout.activity_game, parent, false);
        // Attachment happens here, through addView, which adds the root as the last child of
        // parent. This runs before bind, so if bind then throws, the tree stays attached to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any lookup failure, or a root that is not a ConstraintLayout, reaches the caller as the
        // exception bind throws; this method does not catch it.
        return bind(root);
    }

    /**
     * Checks the ids one by one, in the same id-sorted order as the fields, each with
     * ViewBindings.findChildViewById beneath rootView, and builds the binding only when all are
     * found. rootView must be the root of a tree that carries every one of these ids. A view from
     * a different layout fails at its first missing id.
     */
    @NonNull
    public static ActivityGameBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The labeled block gives every lookup a single exit: break missingId skips the remaining
        // lookups and the return, and lands on the error code after the block. Java keeps labels
        // and local variable names in separate namespaces, so the later String missingId does not
        // clash with this label.
        missingId: {
            // Example: if the root has add_button_image but lacks add_button_layout, this check
            // passes. The next one sets id to R.id.add_button_layout, finds null and breaks, so
            // the message names add_button_layout. When several ids are missing, only the first in
            // this order is reported.
            id = R.id.add_button_image;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. It is generic in its return type, so assigning the result to
            // ImageView is an unchecked cast. A view of another class under this id throws
            // ClassCastException here, not the missing-view NullPointerException.
            ImageView addButtonImage = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view beneath rootView carries this id. A hidden view still
            // counts as found, because the lookup goes by id and not by visibility.
            if (addButtonImage == null) {
                break missingId;
            }

            // Containers are looked up like any other view. The check does not require
            // add_button_image to sit inside add_button_layout.
            id = R.id.add_button_layout;
            RelativeLayout addButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (addButtonLayout == null) {
                break missingId;
            }

            id = R.id.add_button_text_view;
            TextView addButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (addButtonTextView == null) {
                break missingId;
            }

            id = R.id.artwork_image;
            ImageView artworkImage = ViewBindings.findChildViewById(rootView, id);
            if (artworkImage == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // The community lookups start here. Every one of their views is required, so a tree
            // that drops a section, even one that is never shown, fails bind.
            id = R.id.community_goty_layout;
            ConstraintLayout communityGotyLayout = ViewBindings.findChildViewById(rootView, id);
            if (communityGotyLayout == null) {
                break missingId;
            }

            id = R.id.community_goty_recycler_view;
            RecyclerView communityGotyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (communityGotyRecyclerView == null) {
                break missingId;
            }

            id = R.id.community_goty_title;
            TextView communityGotyTitle = ViewBindings.findChildViewById(rootView, id);
            if (communityGotyTitle == null) {
                break missingId;
            }

            id = R.id.community_gotys_empty;
            TextView communityGotysEmpty = ViewBindings.findChildViewById(rootView, id);
            if (communityGotysEmpty == null) {
                break missingId;
            }

            id = R.id.community_gotys_progress_spinner;
            ProgressBar communityGotysProgressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (communityGotysProgressSpinner == null) {
                break missingId;
            }

            id = R.id.community_layout;
            ConstraintLayout communityLayout = ViewBindings.findChildViewById(rootView, id);
            if (communityLayout == null) {
                break missingId;
            }

            id = R.id.community_lists_empty;
            TextView communityListsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (communityListsEmpty == null) {
                break missingId;
            }

            id = R.id.community_lists_layout;
            ConstraintLayout communityListsLayout = ViewBindings.findChildViewById(rootView, id);
            if (communityListsLayout == null) {
                break missingId;
            }

            id = R.id.community_lists_progress_spinner;
            ProgressBar communityListsProgressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (communityListsProgressSpinner == null) {
                break missingId;
            }

            id = R.id.community_lists_recycler_view;
            RecyclerView communityListsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (communityListsRecyclerView == null) {
                break missingId;
            }

            id = R.id.community_lists_title;
            TextView communityListsTitle = ViewBindings.findChildViewById(rootView, id);
            if (communityListsTitle == null) {
                break missingId;
            }

            id = R.id.community_rating_layout;
            ConstraintLayout communityRatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (communityRatingLayout == null) {
                break missingId;
            }

            // The same snake_case to camelCase rule gives community_rating_percentage_text_view as
            // the local and field communityRatingPercentageTextView.
            id = R.id.community_rating_percentage_text_view;
            TextView communityRatingPercentageTextView = ViewBindings.findChildViewById(rootView, id);
            if (communityRatingPercentageTextView == null) {
                break missingId;
            }

            id = R.id.community_rating_progress;
            // The assignment to CircularProgressBar is the type check for this id, so a plain
            // ProgressBar placed under community_rating_progress would throw ClassCastException
            // here.
            CircularProgressBar communityRatingProgress = ViewBindings.findChildViewById(rootView, id);
            if (communityRatingProgress == null) {
                break missingId;
            }

            id = R.id.community_rating_title;
            TextView communityRatingTitle = ViewBindings.findChildViewById(rootView, id);
            if (communityRatingTitle == null) {
                break missingId;
            }

            id = R.id.community_ratings_empty;
            TextView communityRatingsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (communityRatingsEmpty == null) {
                break missingId;
            }

            id = R.id.community_ratings_layout;
            ConstraintLayout communityRatingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (communityRatingsLayout == null) {
                break missingId;
            }

            id = R.id.community_ratings_progress_spinner;
            ProgressBar communityRatingsProgressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (communityRatingsProgressSpinner == null) {
                break missingId;
            }

            id = R.id.community_ratings_recycler_view;
            RecyclerView communityRatingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (communityRatingsRecyclerView == null) {
                break missingId;
            }

            id = R.id.community_ratings_title;
            TextView communityRatingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (communityRatingsTitle == null) {
                break missingId;
            }

            id = R.id.community_reviews_empty;
            TextView communityReviewsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (communityReviewsEmpty == null) {
                break missingId;
            }

            id = R.id.community_reviews_layout;
            ConstraintLayout communityReviewsLayout = ViewBindings.findChildViewById(rootView, id);
            if (communityReviewsLayout == null) {
                break missingId;
            }

            id = R.id.community_reviews_progress_spinner;
            ProgressBar communityReviewsProgressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (communityReviewsProgressSpinner == null) {
                break missingId;
            }

            id = R.id.community_reviews_recycler_view;
            RecyclerView communityReviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (communityReviewsRecyclerView == null) {
                break missingId;
            }

            id = R.id.community_reviews_title;
            TextView communityReviewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (communityReviewsTitle == null) {
                break missingId;
            }

            id = R.id.community_text_view;
            TextView communityTextView = ViewBindings.findChildViewById(rootView, id);
            if (communityTextView == null) {
                break missingId;
            }

            // Scroll containers are checked only for presence and type; their scroll position and
            // child are not examined.
            id = R.id.content_scroll_view;
            ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (contentScrollView == null) {
                break missingId;
            }

            id = R.id.cover_button_image;
            ImageView coverButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (coverButtonImage == null) {
                break missingId;
            }

            id = R.id.cover_button_layout;
            RelativeLayout coverButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverButtonLayout == null) {
                break missingId;
            }

            id = R.id.cover_button_text_view;
            TextView coverButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (coverButtonTextView == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // Short ids such as description and name are looked up the same way as the longer
            // ones.
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.description_layout;
            LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.description_title;
            TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTitle == null) {
                break missingId;
            }

            id = R.id.details_layout;
            ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.details_text_view;
            TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
            if (detailsTextView == null) {
                break missingId;
            }

            id = R.id.external_games_layout;
            LinearLayout externalGamesLayout = ViewBindings.findChildViewById(rootView, id);
            if (externalGamesLayout == null) {
                break missingId;
            }

            id = R.id.external_games_recycler_view;
            RecyclerView externalGamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (externalGamesRecyclerView == null) {
                break missingId;
            }

            id = R.id.external_games_title;
            TextView externalGamesTitle = ViewBindings.findChildViewById(rootView, id);
            if (externalGamesTitle == null) {
                break missingId;
            }

            // Both fragment-named RelativeLayout containers, this one and modal_fragment_layout,
            // are required like any other view, even when they have no children.
            id = R.id.filter_fragment_layout;
            RelativeLayout filterFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterFragmentLayout == null) {
                break missingId;
            }

            id = R.id.franchises_layout;
            LinearLayout franchisesLayout = ViewBindings.findChildViewById(rootView, id);
            if (franchisesLayout == null) {
                break missingId;
            }

            id = R.id.franchises_recycler_view;
            RecyclerView franchisesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (franchisesRecyclerView == null) {
                break missingId;
            }

            id = R.id.franchises_title;
            TextView franchisesTitle = ViewBindings.findChildViewById(rootView, id);
            if (franchisesTitle == null) {
                break missingId;
            }

            id = R.id.modal_fragment_layout;
            RelativeLayout modalFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (modalFragmentLayout == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.profile_awards_empty;
            TextView profileAwardsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (profileAwardsEmpty == null) {
                break missingId;
            }

            id = R.id.profile_awards_layout;
            ConstraintLayout profileAwardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileAwardsLayout == null) {
                break missingId;
            }

            id = R.id.profile_awards_recycler_view;
            RecyclerView profileAwardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (profileAwardsRecyclerView == null) {
                break missingId;
            }

            id = R.id.profile_awards_title;
            TextView profileAwardsTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileAwardsTitle == null) {
                break missingId;
            }

            id = R.id.profile_gamerscore;
            TextView profileGamerscore = ViewBindings.findChildViewById(rootView, id);
            if (profileGamerscore == null) {
                break missingId;
            }

            id = R.id.profile_gamerscore_icon;
            ImageView profileGamerscoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileGamerscoreIcon == null) {
                break missingId;
            }

            // profile_layout is checked on its own, with no check that the profile sections lie
            // inside it.
            id = R.id.profile_layout;
            ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.profile_lists_layout;
            ConstraintLayout profileListsLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileListsLayout == null) {
                break missingId;
            }

            id = R.id.profile_lists_recycler_view;
            RecyclerView profileListsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (profileListsRecyclerView == null) {
                break missingId;
            }

            id = R.id.profile_lists_title;
            TextView profileListsTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileListsTitle == null) {
                break missingId;
            }

            id = R.id.profile_psn_layout;
            ConstraintLayout profilePsnLayout = ViewBindings.findChildViewById(rootView, id);
            if (profilePsnLayout == null) {
                break missingId;
            }

            id = R.id.profile_psn_title;
            TextView profilePsnTitle = ViewBindings.findChildViewById(rootView, id);
            if (profilePsnTitle == null) {
                break missingId;
            }

            id = R.id.profile_psn_trophies;
            // A view under this id that is not a PSNTrophiesView fails at this assignment with
            // ClassCastException.
            PSNTrophiesView profilePsnTrophies = ViewBindings.findChildViewById(rootView, id);
            if (profilePsnTrophies == null) {
                break missingId;
            }

            id = R.id.profile_ratings_empty;
            TextView profileRatingsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (profileRatingsEmpty == null) {
                break missingId;
            }

            id = R.id.profile_ratings_layout;
            ConstraintLayout profileRatingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileRatingsLayout == null) {
                break missingId;
            }

            id = R.id.profile_ratings_recycler_view;
            RecyclerView profileRatingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (profileRatingsRecyclerView == null) {
                break missingId;
            }

            id = R.id.profile_ratings_title;
            TextView profileRatingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileRatingsTitle == null) {
                break missingId;
            }

            id = R.id.profile_review;
            TextView profileReview = ViewBindings.findChildViewById(rootView, id);
            if (profileReview == null) {
                break missingId;
            }

            id = R.id.profile_review_body_layout;
            RelativeLayout profileReviewBodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileReviewBodyLayout == null) {
                break missingId;
            }

            id = R.id.profile_review_empty;
            TextView profileReviewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (profileReviewEmpty == null) {
                break missingId;
            }

            id = R.id.profile_review_layout;
            ConstraintLayout profileReviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileReviewLayout == null) {
                break missingId;
            }

            id = R.id.profile_review_tag_layout;
            RelativeLayout profileReviewTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileReviewTagLayout == null) {
                break missingId;
            }

            id = R.id.profile_review_tagline;
            TextView profileReviewTagline = ViewBindings.findChildViewById(rootView, id);
            if (profileReviewTagline == null) {
                break missingId;
            }

            id = R.id.profile_review_title;
            TextView profileReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileReviewTitle == null) {
                break missingId;
            }

            // profile_stats and profile_lists have no _empty id, so bind checks three ids for each
            // of them, against four for awards and ratings.
            id = R.id.profile_stats_layout;
            ConstraintLayout profileStatsLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileStatsLayout == null) {
                break missingId;
            }

            id = R.id.profile_stats_recycler_view;
            RecyclerView profileStatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (profileStatsRecyclerView == null) {
                break missingId;
            }

            id = R.id.profile_stats_title;
            TextView profileStatsTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileStatsTitle == null) {
                break missingId;
            }

            id = R.id.profile_text_view;
            TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
            if (profileTextView == null) {
                break missingId;
            }

            id = R.id.profile_xbn_layout;
            ConstraintLayout profileXbnLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileXbnLayout == null) {
                break missingId;
            }

            id = R.id.profile_xbn_title;
            TextView profileXbnTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileXbnTitle == null) {
                break missingId;
            }

            // progress_spinner sorts after the profile_ ids because "prog" comes after "prof",
            // which is why it sits here rather than next to the community spinners.
            id = R.id.progress_spinner;
            ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (progressSpinner == null) {
                break missingId;
            }

            id = R.id.rate_button_image;
            ImageView rateButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (rateButtonImage == null) {
                break missingId;
            }

            id = R.id.rate_button_layout;
            RelativeLayout rateButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateButtonLayout == null) {
                break missingId;
            }

            id = R.id.rate_button_text_view;
            TextView rateButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (rateButtonTextView == null) {
                break missingId;
            }

            // ratings_layout differs from community_ratings_layout and profile_ratings_layout only
            // by prefix. All three are separate, required ids.
            id = R.id.ratings_layout;
            LinearLayout ratingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingsLayout == null) {
                break missingId;
            }

            id = R.id.ratings_recycler_view;
            RecyclerView ratingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ratingsRecyclerView == null) {
                break missingId;
            }

            id = R.id.ratings_title;
            TextView ratingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratingsTitle == null) {
                break missingId;
            }

            id = R.id.release_date_title;
            TextView releaseDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (releaseDateTitle == null) {
                break missingId;
            }

            id = R.id.release_date_value;
            TextView releaseDateValue = ViewBindings.findChildViewById(rootView, id);
            if (releaseDateValue == null) {
                break missingId;
            }

            id = R.id.releases_layout;
            LinearLayout releasesLayout = ViewBindings.findChildViewById(rootView, id);
            if (releasesLayout == null) {
                break missingId;
            }

            id = R.id.releases_recycler_view;
            RecyclerView releasesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (releasesRecyclerView == null) {
                break missingId;
            }

            id = R.id.releases_title;
            TextView releasesTitle = ViewBindings.findChildViewById(rootView, id);
            if (releasesTitle == null) {
                break missingId;
            }

            // A Barrier is a view in ConstraintLayout's hierarchy, so it is found by id like any
            // other child.
            id = R.id.review_barrier;
            Barrier reviewBarrier = ViewBindings.findChildViewById(rootView, id);
            if (reviewBarrier == null) {
                break missingId;
            }

            id = R.id.screenshots_layout;
            LinearLayout screenshotsLayout = ViewBindings.findChildViewById(rootView, id);
            if (screenshotsLayout == null) {
                break missingId;
            }

            id = R.id.screenshots_recycler_view;
            RecyclerView screenshotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (screenshotsRecyclerView == null) {
                break missingId;
            }

            id = R.id.screenshots_title;
            TextView screenshotsTitle = ViewBindings.findChildViewById(rootView, id);
            if (screenshotsTitle == null) {
                break missingId;
            }

            // The tab ids sort as tab_center, tab_left, tab_right, then tabs_text_layout, since
            // "_" comes before "s".
            id = R.id.tab_center;
            ImageView tabCenter = ViewBindings.findChildViewById(rootView, id);
            if (tabCenter == null) {
                break missingId;
            }

            id = R.id.tab_left;
            ImageView tabLeft = ViewBindings.findChildViewById(rootView, id);
            if (tabLeft == null) {
                break missingId;
            }

            id = R.id.tab_right;
            ImageView tabRight = ViewBindings.findChildViewById(rootView, id);
            if (tabRight == null) {
                break missingId;
            }

            id = R.id.tabs_text_layout;
            LinearLayout tabsTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsTextLayout == null) {
                break missingId;
            }

            id = R.id.videos_layout;
            LinearLayout videosLayout = ViewBindings.findChildViewById(rootView, id);
            if (videosLayout == null) {
                break missingId;
            }

            id = R.id.videos_lin_layout;
            LinearLayout videosLinLayout = ViewBindings.findChildViewById(rootView, id);
            if (videosLinLayout == null) {
                break missingId;
            }

            // The HorizontalScrollView is looked up between videos_lin_layout and videos_title in
            // sorted order.
            id = R.id.videos_scroll_view;
            HorizontalScrollView videosScrollView = ViewBindings.findChildViewById(rootView, id);
            if (videosScrollView == null) {
                break missingId;
            }

            id = R.id.videos_title;
            // This is the last lookup. Once it passes, every required id has resolved, so control
            // falls through to the return and never reaches the error code.
            TextView videosTitle = ViewBindings.findChildViewById(rootView, id);
            if (videosTitle == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all the lookups, so a root of the
            // wrong class throws ClassCastException even when every child is present. The
            // arguments follow the constructor's parameter order exactly.
            return new ActivityGameBinding((ConstraintLayout) rootView, addButtonImage,
                    addButtonLayout, addButtonTextView, artworkImage, barrier, communityGotyLayout,
                    communityGotyRecyclerView, communityGotyTitle, communityGotysEmpty,
                    communityGotysProgressSpinner, communityLayout, communityListsEmpty,
                    communityListsLayout, communityListsProgressSpinner, communityListsRecyclerView,
                    communityListsTitle, communityRatingLayout, communityRatingPercentageTextView,
                    communityRatingProgress, communityRatingTitle, communityRatingsEmpty,
                    communityRatingsLayout, communityRatingsProgressSpinner,
                    communityRatingsRecyclerView, communityRatingsTitle, communityReviewsEmpty,
                    communityReviewsLayout, communityReviewsProgressSpinner,
                    communityReviewsRecyclerView, communityReviewsTitle, communityTextView,
                    contentScrollView, coverButtonImage, coverButtonLayout, coverButtonTextView,
                    coverImage, description, descriptionLayout, descriptionTitle, detailsLayout,
                    detailsTextView, externalGamesLayout, externalGamesRecyclerView,
                    externalGamesTitle, filterFragmentLayout, franchisesLayout,
                    franchisesRecyclerView, franchisesTitle, modalFragmentLayout, name,
                    profileAwardsEmpty, profileAwardsLayout, profileAwardsRecyclerView,
                    profileAwardsTitle, profileGamerscore, profileGamerscoreIcon, profileLayout,
                    profileListsLayout, profileListsRecyclerView, profileListsTitle,
                    profilePsnLayout, profilePsnTitle, profilePsnTrophies, profileRatingsEmpty,
                    profileRatingsLayout, profileRatingsRecyclerView, profileRatingsTitle,
                    profileReview, profileReviewBodyLayout, profileReviewEmpty, profileReviewLayout,
                    profileReviewTagLayout, profileReviewTagline, profileReviewTitle,
                    profileStatsLayout, profileStatsRecyclerView, profileStatsTitle, profileTextView,
                    profileXbnLayout, profileXbnTitle, progressSpinner, rateButtonImage,
                    rateButtonLayout, rateButtonTextView, ratingsLayout, ratingsRecyclerView,
                    ratingsTitle, releaseDateTitle, releaseDateValue, releasesLayout,
                    releasesRecyclerView, releasesTitle, reviewBarrier, screenshotsLayout,
                    screenshotsRecyclerView, screenshotsTitle, tabCenter, tabLeft, tabRight,
                    tabsTextLayout, videosLayout, videosLinLayout, videosScrollView, videosTitle);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        // getResourceName gives the full "package:type/entry" form. For example, a missing
        // videos_title is reported as "com.valnonix.benjaminwordsworth:id/videos_title". If the id
        // were unknown to these resources, getResourceName would throw Resources.NotFoundException
        // instead of this message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a binding is never handed out half filled.
        // NullPointerException is unchecked, so neither bind nor inflate declares it and callers
        // are not forced to handle it. When inflate attached the root first, the root stays in
        // parent after this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
