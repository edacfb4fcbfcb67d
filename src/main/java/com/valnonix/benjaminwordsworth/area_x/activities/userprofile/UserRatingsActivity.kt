/*
 * Lists the games a user has rated, using the recycler view, refresh control and toolbar inherited
 * from UserListActivity. onCreate resolves the list key and a UserBundle, builds a
 * UserRatingsViewModel from them and the stored ratings filter, then loads data; each full reload
 * ends in reloadView, which scrolls to the top, updates the sort subtitle and rebinds rows. The
 * sort/filter sheet and the rate-game sheet share FILTER_FRAG_TAG in the modal layout, so one
 * cancel call closes either. Rows read the view model's filteredGames and gameData by the same
 * position, and a swipe toward the start deletes a rating.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.RatingSortType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.RateGameFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.SortFilterFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateRatingsFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.UserRatingsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameRatingViewHolder

class UserRatingsActivity : UserListActivity(),
        CreateRatingsFragment.CreateRatingsFragmentListener,
        SortFilterFragment.SortFilterListener {

    /**
     * Same object as the inherited viewModel, kept with its concrete type for the ratings-specific
     * calls.
     */
    lateinit var userRatingsViewModel: UserRatingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent(AnalyticType.RATINGS_VIEWED, null)

        // Both the extras and the "EXTRA_LIST_KEY" list are required; if either is missing this
        // line throws.
        val key = intent.extras!!.getParcelable<UserList>("EXTRA_LIST_KEY")!!

        // Prefers the bundle cached by the profile screen and otherwise builds one from the
        // logged-in user.
        val userBundle = CachedValues.cachedUserBundle ?:
        UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, false, LoggedInUser.settings)

        val userCoordinator = UserHelper.userCoordinatorFromBundle(userBundle)
        val imageView = this.findViewById<ImageView>(R.id.list_icon_image_view)

        // The list id becomes the shared-element transition name of the icon.
        imageView.transitionName = key.id
        imageView.setImageResource(key.type.iconResourceColor())

        this.userRatingsViewModel = UserRatingsViewModel(
            key,
            userCoordinator.localSettings.ratingsFilter,
            userCoordinator)
        this.viewModel = userRatingsViewModel
        this.recyclerView.layoutManager = LinearLayoutManager(this)
        this.recyclerView.adapter = ViewAdapter()
        this.viewModel.gameImageRecyclerView = this.recyclerView
        this.subtitleTextView.visibility = View.VISIBLE

        // Reorder state and toolbar actions are set before the first load; reloadView checks the
        // reorder state again once data arrives.
        this.checkReorderState()
        this.setupToolbarActions(this.viewModel.listActions())
        this.setEmptyStateText(UserListType.TOP_RATED)
        this.reloadData()
    }

    /*
     *
     * [UserListActivity Methods]
     *
     */

    override fun reloadData() {
        // The spinner is forced on only when no rows are shown yet; a reload over existing rows
        // keeps them on screen until the callback stops the spinner.
        if (this.userRatingsViewModel.filteredGames.isEmpty()) {
            this.refresh.isRefreshing = true
        }

        this.userRatingsViewModel.reloadData {
            this.refresh.isRefreshing = false
            this.reloadView()
        }
    }

    override fun userUpdated() {
        // Reloads without reloadView, so the scroll position and subtitle stay as they are, then
        // refreshes an open CreateRatingsFragment found under SEARCH_FRAG_TAG.
        this.viewModel.reloadData { this.recyclerView.adapter?.notifyDataSetChanged(); this.checkReorderState() }
        val searchFragment  = supportFragmentManager.findFragmentByTag(SEARCH_FRAG_TAG)

        if (searchFragment is CreateRatingsFragment) {
            searchFragment.reloadData()
        }
    }

    override fun displayFilterMenu() {
        // The view model supplies the sheet content here and later the subtitle that describes the
        // chosen result.
        val content = this.userRatingsViewModel.getSortFilterContent()
        val title = getString(R.string.sort_filter)
        val button = getString(R.string.save)

        val filterFragment = SortFilterFragment.newInstance(
            content,
            title,
            button,
            false)

        this.supportFragmentManager.beginTransaction()
                .addToBackStack(FILTER_FRAG_TAG)
                .replace(R.id.modal_fragment_layout, filterFragment, FILTER_FRAG_TAG)
                .addToBackStack(null)
                .commit()
    }

    /*
     *
     * [CreateRatingsFragmentListener Methods]
     *
     */

    override fun createRatingsForGame(game: Game) {
        // Uses FILTER_FRAG_TAG as well, so sortFilterCancelled and sortFilterFinished close this
        // sheet too.
        val rateGameFragment = RateGameFragment.newInstance(game, false)

        this.supportFragmentManager.beginTransaction()
                .addToBackStack(FILTER_FRAG_TAG)
                .replace(R.id.modal_fragment_layout, rateGameFragment, FILTER_FRAG_TAG)
                .commit()
    }

    /*
     *
     * [SortFilterListener Methods]
     *
     */

    override fun sortFilterCancelled() {
        this.cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    override fun sortFilterFinished(result: SortFilterResult) {
        // The view is redrawn only when the view model reports that the result changed its data;
        // the sheet closes either way.
        if (this.userRatingsViewModel.reloadWithUpdatedSortFilter(result)) {
            this.reloadView()
        }

        this.cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    private fun reloadView() {
        // Scrolls first so a re-sorted list shows from its first row.
        this.recyclerView.scrollToPosition(0)
        this.subtitleTextView.text = this.userRatingsViewModel.sortFilterSubtitle()
        this.recyclerView.adapter?.notifyDataSetChanged()
        this.checkReorderState()
    }

    /*
     *
     * [RecyclerView Adapter]
     *
     */

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

        init {
            // Stable ids come from getItemId, which hashes each game id, so RecyclerView can match
            // rows to games across notifyDataSetChanged.
            this.setHasStableIds(true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = parent.inflate(R.layout.recycler_item_rating, false)

            return GameRatingViewHolder(view, this@UserRatingsActivity)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? GameRatingViewHolder)?.let { viewHolder ->
                val game = userRatingsViewModel.filteredGames[position]
                // gameData must line up with filteredGames position by position, since both are
                // read with the same index.
                val data = userRatingsViewModel.gameData[position]

                viewHolder.imageId = game.id
                viewHolder.titleTextView.text = game.name
                viewHolder.ratingTextView.text = data.rating.toString()
                ViewCompat.setTransitionName(viewHolder.imageView, game.id)

                // The order number shows only for descending sort; any other sort clears the side
                // text, which matters because holders are reused.
                if (userRatingsViewModel.currentSortFilterData.sortType == RatingSortType.DESC) {
                    viewHolder.sideTextView.text = data.order?.toString()
                } else {
                    viewHolder.sideTextView.text = ""
                }

                val imageBitmap = userRatingsViewModel.gameCover(game, position)
                viewHolder.imageView.setImageBitmap(imageBitmap)
                viewHolder.groupIconImageView.setImageResource(data.image)

                // Tapping the row or the rating opens the game the same way, passing its cover
                // image and the thumbnail view for the transition.
                viewHolder.backgroundView.setOnClickListener {
                    this@UserRatingsActivity.gameSelected(
                            game,
                            PlatformType.ALL,
                            userRatingsViewModel.gameImageOfType(ImageType.COVER, game),
                            viewHolder.imageView)
                }

                viewHolder.ratingView.setOnClickListener {
                    this@UserRatingsActivity.gameSelected(
                            game,
                            PlatformType.ALL,
                            userRatingsViewModel.gameImageOfType(ImageType.COVER, game),
                            viewHolder.imageView)
                }
            }
        }

        override fun getItemCount() = userRatingsViewModel.filteredGames.size

        override fun getItemId(position: Int) = userRatingsViewModel.filteredGames[position].id.hashCode().toLong()

        /*
         *
         * [ItemTouchHelperAdapter Methods]
         *
         */

        override fun deleteItemAt(position: Int, direction: Int) {
            // Acts only for a swipe toward the start with an in-range position; any other
            // direction or a stale position leaves the list as it is.
            if ((userRatingsViewModel.filteredGames.size > position) && (direction == ItemTouchHelper.START)) {
                val game = userRatingsViewModel.filteredGames[position]
                // The row leaves the shown list here, before the view model removes the rating
                // itself.
                userRatingsViewModel.filteredGames.removeAt(position)
                userRatingsViewModel.removeRatingForGame(game)

                // Animates the single removal first; the full refresh 500 ms later binds the rows
                // below again at their new positions, which moved up by one.
                this.notifyItemRemoved(position)

                Handler().postDelayed({
                    this.notifyDataSetChanged()
                }, 500)
            }
        }

        /**
         * Reordering and tap actions do nothing, so swipe-to-delete is the only touch action this
         * adapter handles.
         */
        override fun moveItem(from: Int, to: Int) {}
        override fun actionItemAt(position: Int) {}
        override fun moveCompleted() {}

        /**
         * Returns an empty title, and the same blue colour resource for every position.
         */
        override fun swipeRightTitle(): String {
            return ""
        }

        override fun swipeRightBackgrounColor(position: Int): Int {
            return R.color.blueColor
        }
    }
}
