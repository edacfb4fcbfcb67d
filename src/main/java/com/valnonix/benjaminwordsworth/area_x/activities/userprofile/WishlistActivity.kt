/*
 * Shows a wishlist in a recycler view, built from a list passed in the launching intent and a user
 * bundle taken from the cache or rebuilt from the logged-in user. onCreate must set
 * wishlistViewModel and the inherited viewModel before reloadData runs, because a reload reads
 * games and sort data from it and hands reloadView back as the completion callback. The
 * sort-filter sheet and platform picker open as fragments in the modal layout, and their callbacks
 * close the filter fragment by tag before acting. Adapter actions such as reordering, removing or
 * moving a game go straight to the view model.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.wishlist.WishlistAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.SortFilterFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateWishlistFragment
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.WishlistViewModel

class WishlistActivity: UserListActivity(),
    CreateWishlistFragment.CreateWishlistFragmentListener,
    WishlistAdapter.WishlistAdapterListener,
    SortFilterFragment.SortFilterListener {

    override var notificationKey: String = "wishlist"
    private lateinit var adapter : WishlistAdapter
    lateinit var wishlistViewModel : WishlistViewModel

    /**
     * Config
     * */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(AnalyticType.WISHLIST_VIEWED, null)

        // Both non-null assertions throw if the extras or the list under "EXTRA_LIST_KEY" are
        // missing, so the activity cannot open without a list.
        val userList = intent.extras!!.getParcelable<com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList>(
            "EXTRA_LIST_KEY")!!

        // A cached bundle is used first; only when none exists is one assembled from the
        // LoggedInUser fields.
        val userBundle = CachedValues.cachedUserBundle ?: UserBundle(
            LoggedInUser.user,
            LoggedInUser.psnUser,
            LoggedInUser.xblUser,
            LoggedInUser.steamUser,
            false,
            LoggedInUser.settings
        )
        val userCoordinator = UserHelper.userCoordinatorFromBundle(userBundle)

        val listIconImageView = findViewById<ImageView>(R.id.list_icon_image_view)
        // The list id becomes the icon's transition name, which a shared-element transition must
        // match to pair this icon with the one on the launching screen.
        listIconImageView.transitionName = userList.id
        listIconImageView.setImageResource(userList.type.iconResourceColor())
        // The view model starts from the wishlist filter kept in local settings, so the last saved
        // sort and filter apply on open.
        wishlistViewModel = WishlistViewModel(userList, userCoordinator.localSettings.wishlistFilter, userCoordinator)
        // The base class field points at the same instance, so inherited members such as
        // listActions and gameImageRecyclerView work on this wishlist.
        viewModel = wishlistViewModel
        setEmptyStateText(UserListType.WISHLIST)
        // The adapter starts empty and gets rows only when reloadView runs.
        adapter = WishlistAdapter(ArrayList(), wishlistViewModel, wishlistViewModel.gameCache)
        adapter.listener = this

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        viewModel.gameImageRecyclerView = recyclerView
        subtitleTextView.visibility = View.VISIBLE
        checkReorderState()
        setupToolbarActions(viewModel.listActions())

        reloadData()
    }

    override fun reloadData() {
        // The spinner appears only when no games are shown yet, so reloading over existing rows
        // keeps them visible without it.
        if ( wishlistViewModel.filteredGames.isEmpty() ) {
            refresh.isRefreshing = true
        }
        subtitleTextView.text = wishlistViewModel.currentSortFilterData.sortType.sortedByTitle
        wishlistViewModel.reloadData(this::reloadView)
    }

    override fun displayFilterMenu() {
        recyclerView.scrollToPosition(0)
        val filters = wishlistViewModel.sortFilterContent
        val title = getString(R.string.sort_filter)
        val positive = getString(R.string.save)
        // The fragment is tagged FILTER_FRAG_TAG, the tag every close call below uses to find and
        // remove it.
        val fragment = SortFilterFragment.newInstance(filters, title, positive, false)
        val transaction = supportFragmentManager.beginTransaction()
            .addToBackStack(FILTER_FRAG_TAG)
        transaction.replace(R.id.modal_fragment_layout, fragment, FILTER_FRAG_TAG).addToBackStack(null).commit()
    }

    /**
     * Runs after each reload or sort change: stops the spinner, returns to the top, swaps in the
     * filtered games, then rechecks reorder state for the new rows.
     */
    fun reloadView() {
        refresh.isRefreshing = false
        recyclerView.scrollToPosition(0)
        adapter.updateData(wishlistViewModel.filteredGames)
        checkReorderState()
    }

    /**
     * Create Wishlist Fragment Listener
     * */

    override fun createWishlistChoosePlatform(game: Game, cover: Bitmap?) {
        // The cover is cached under the game id before the platform picker opens.
        CachedValues.cacheGameCover(game.id, cover)

        val mutPlatforms = game.platforms
        // A game with no platforms of its own is offered every platform in
        // PlatformType.VALUES_IN_USE.
        if ( mutPlatforms.isEmpty() ) {
            displayPlatformSelect(PlatformType.VALUES_IN_USE, game)
        } else {
            displayPlatformSelect(mutPlatforms, game)
        }
    }

    /**
     * Platform Filter Listener
     * */

    override fun platformFiltersSelected(platforms: ArrayList<PlatformType>, game: Game?, list: UserList?) {
        val fragment = supportFragmentManager.findFragmentByTag(SEARCH_FRAG_TAG)
        // Only the first chosen platform is used, and only when the search fragment is a
        // CreateWishlistFragment and a game came back; the filter closes in every case.
        if ( fragment is CreateWishlistFragment && platforms.isNotEmpty() && game != null) {
            fragment.platformSelected(platforms.first(), game)
        }
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    override fun closePlatformFilters() {
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    /**
     * Sort Filter Listener
     * */

    override fun sortFilterCancelled() {
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    override fun sortFilterFinished(result: SortFilterResult) {
        cancelFragementWithTag(FILTER_FRAG_TAG)
        val needsUpdate = wishlistViewModel.reloadWithUpdatedSortFilter(result)
        // The list is redrawn only when the view model reports a change, so saving unchanged
        // settings leaves it as it is.
        if ( needsUpdate ) {
            reloadView()
        }
    }

    /**
     * Wishlist Adapter Listener
     * */

    override fun wishlistGameSelected(game: Game, platform: PlatformType, imageView: ImageView) {
        // The cover comes from the view model and is passed with the tapped image view.
        val gameCover = wishlistViewModel.gameImageOfType(ImageType.COVER, game)
        gameSelected(game, platform, gameCover, imageView)
    }

    override fun updateWishlistOrder(newOrder: List<Game>) {
        // The new order replaces the view model's games as a mutable copy before reorderWishlist
        // runs, so it works on the order just set.
        wishlistViewModel.games = newOrder.toMutableList()
        wishlistViewModel.reorderWishlist()
    }

    override fun removeGameFromWishlist(game: Game) {
        wishlistViewModel.deleteGame(game)
    }

    override fun moveGameFromWishlistToCollection(game: Game, platform: PlatformType) {
        wishlistViewModel.moveGameToCollection(game, platform)
    }
}
