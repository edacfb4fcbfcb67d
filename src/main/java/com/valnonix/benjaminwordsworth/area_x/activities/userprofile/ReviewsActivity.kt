/*
 * Shows a user's review list. onCreate builds a ReviewsViewModel from the list passed in the
 * intent and a user coordinator, attaches a ReviewsAdapter whose selector is this activity, and
 * then loads data. Taps on a review arrive through ReviewsListener and open either a
 * ReviewFragment under SEARCH_FRAG_TAG or an action sheet. The sort/filter, action sheet, edit and
 * rate-game screens are modal fragments tagged FILTER_FRAG_TAG. selectedRating and selectedGame
 * carry the tapped item from displayReviewOptions to actionSheetSelected, and every full load ends
 * in reloadView.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.ratings.ReviewsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ReviewOption
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ActionSheetFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ActionSheetItem
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.RateGameFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.SortFilterFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateRatingsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.review.EditReviewFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.review.ReviewFragment
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.ReviewsViewModel

class ReviewsActivity: UserListActivity(), SortFilterFragment.SortFilterListener,
    ReviewsListener, ActionSheetFragment.ActionSheetListener, CreateRatingsFragment.CreateRatingsFragmentListener {

    /**
     * onCreate also assigns this to the inherited viewModel, so both names refer to the same
     * object.
     */
    lateinit var reviewsViewModel: ReviewsViewModel
    lateinit var adapter: ReviewsAdapter
    /**
     * Set by displayReviewOptions together with selectedRating and cleared by
     * actionSheetCancelled; actionSheetSelected cancels if either is null.
     */
    private var selectedGame: Game? = null
    private var selectedRating: UserRating? = null
    /**
     * Game id taken from the intent's ITEM_ID. reloadView consumes it once a matching game and
     * review are loaded, then sets it to null so later reloads don't reopen the review.
     */
    private var selectedReviewGameId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(AnalyticType.REVIEWS_VIEWED, null)
        // Throws if the intent has no extras or no list under EXTRA_LIST_KEY, so the launcher must
        // supply it.
        val userList = intent.extras!!.getParcelable<UserList>("EXTRA_LIST_KEY")!!

        // get coordinator
        val userBundle = CachedValues.cachedUserBundle ?: UserBundle(
            LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser,
            LoggedInUser.steamUser, false, LoggedInUser.settings
        )

        // Uses the bundle cached by actionSheetSelected's edit path when present, otherwise one
        // built from LoggedInUser.
        val userCoordinator = UserHelper.userCoordinatorFromBundle(userBundle)

        // setup list icon
        findViewById<ImageView>(R.id.list_icon_image_view).apply {
            // Giving the icon the list id as its transition name lets a shared-element transition
            // match it with the launching screen's view.
            this.transitionName = userList.id
            this.setImageResource(userList.type.iconResourceColor())
        }

        // create view models
        reviewsViewModel = ReviewsViewModel(
            userList, userCoordinator.localSettings.reviewsFilter, userCoordinator)
        viewModel = reviewsViewModel

        adapter = ReviewsAdapter(reviewsViewModel, reviewsViewModel.gameCache)
        // Receives the adapter's review taps via ReviewsListener. onDestroy clears it so the
        // adapter stops referencing a destroyed activity.
        adapter.selector = this

        intent.extras?.getString("ITEM_ID")?.let {
            selectedReviewGameId = it
        }

        // setup recycler view
        recyclerView.apply {
            this.layoutManager = LinearLayoutManager(this@ReviewsActivity)
            this.adapter = this@ReviewsActivity.adapter
        }

        viewModel.gameImageRecyclerView = recyclerView

        subtitleTextView.visibility = View.VISIBLE

        checkReorderState()
        setupToolbarActions(viewModel.listActions())
        setEmptyStateText(UserListType.REVIEWS)
        reloadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.selector = null
    }

    override fun reloadData() {
        // Shows the pull-to-refresh spinner only when nothing is listed yet, so reloads over
        // existing content stay quiet.
        if (reviewsViewModel.sortedReviews.isEmpty()) {
            refresh.isRefreshing = true
        }

        reviewsViewModel.reloadData {
            refresh.isRefreshing = false
            reloadView()
        }
    }

    /**
     * Unlike reloadData, this swaps the adapter data without scrolling to the top or updating the
     * subtitle. It then forwards the update to an open CreateRatingsFragment or ReviewFragment.
     */
    override fun userUpdated() {
        reviewsViewModel.reloadData {
            adapter.data = reviewsViewModel.sortedReviews
            adapter.notifyDataSetChanged()
            checkReorderState()
        }

        // If no fragment is tagged SEARCH_FRAG_TAG, there is nothing more to refresh.
        val frag = supportFragmentManager.findFragmentByTag(SEARCH_FRAG_TAG) ?: return

        if (frag is CreateRatingsFragment) {
            frag.reloadData()
        } else if (frag is ReviewFragment) {
            frag.reloadData()
        }
    }

    override fun displayFilterMenu() {
        val filterFragment = SortFilterFragment.newInstance(
            reviewsViewModel.sortFilterContent, getString(R.string.sort_filter), getString(R.string.save), false
        )

        // Puts the filter sheet into modal_fragment_layout; sortFilterCancelled and
        // sortFilterFinished remove it by tag.
        supportFragmentManager.beginTransaction()
            .addToBackStack(FILTER_FRAG_TAG)
            .replace(R.id.modal_fragment_layout, filterFragment, FILTER_FRAG_TAG )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Blocks touches while the view model deletes. On success it closes any open review detail,
     * reloads and shows a toast; on failure it shows an alert with the error's message, or an
     * empty message if there is none.
     */
    fun deleteReview(rating: UserRating) {
        enableView(false)

        reviewsViewModel.deleteReview(rating) {
            enableView(true)
            val err = it.exceptionOrNull()

            if (err == null) {
                cancelFragementWithTag(SEARCH_FRAG_TAG)
                reloadData()
                Toast.makeText(this, getString(R.string.review_deleted), Toast.LENGTH_SHORT).show()

            } else {
                displayAlert(getString(R.string.review_delete_failed_title),
                    err.localizedMessage ?: "")
            }
        }
    }

    /**
     * false shows the spinner and makes the window ignore touches; true hides the spinner and
     * restores touch.
     */
    private fun enableView(enableView: Boolean) {
        val spinner = findViewById<ProgressBar>(R.id.loading_spinner)

        if (enableView) {
            spinner.visibility = View.INVISIBLE

            window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            spinner.visibility = View.VISIBLE

            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    override fun displayReview(rating: UserRating, game: Game) {
        // Caches the cover image under the game id before the detail fragment opens.
        CachedValues.cacheGameCover(game.id, viewModel.gameImageOfType(ImageType.COVER, game))
        val reviewFrag = ReviewFragment.newInstance(rating, game, false, false)

        // Slides the detail up into search_fragment_layout under SEARCH_FRAG_TAG, the tag that
        // userUpdated and deleteReview look for.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            .replace(R.id.search_fragment_layout, reviewFrag, SEARCH_FRAG_TAG)
            .addToBackStack(null).commit()
    }

    override fun displayReviewOptions(rating: UserRating, game: Game) {
        selectedRating = rating
        selectedGame = game

        // Adds one sheet entry per ReviewOption in declaration order. actionSheetSelected maps
        // position 0 to edit and 1 to delete, so the two orders must match.
        val filterSearchFragment = ActionSheetFragment.newInstance(
            game.name, ArrayList(ReviewOption.values().map { ActionSheetItem(it.title(), it.actionType) })
        )

        supportFragmentManager.beginTransaction()
            .addToBackStack(FILTER_FRAG_TAG)
            .replace(R.id.modal_fragment_layout, filterSearchFragment, FILTER_FRAG_TAG )
            .addToBackStack(null).commit()
    }

    // Sort and filter fragment listeners

    override fun sortFilterCancelled() {
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    override fun sortFilterFinished(result: SortFilterResult) {
        // The view model reports whether the result changed anything; the list is rebuilt and
        // scrolled to the top only in that case.
        val reloadView = reviewsViewModel.reloadWithUpdatedSortFilter(result)

        if (reloadView) {
            reloadView()
        }

        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    // Action sheet fragment listeners
    override fun actionSheetSelected(value: String, position: Int) {
        // Copied into locals so the block below works with non-null values even if the fields
        // change in the meantime.
        val selectedFinRating = selectedRating
        val selectedFinGame = selectedGame

        if (selectedFinRating == null || selectedFinGame == null) {
            actionSheetCancelled()
            return
        }

        // The block is passed to cancelFragmentWithTag along with the sheet's tag. Position 0
        // opens the editor in the same modal container, and position 1 deletes.
        cancelFragmentWithTag(FILTER_FRAG_TAG) {
            when (position) {
                0 -> {
                    // onCreate prefers this cached bundle over LoggedInUser when it builds a
                    // coordinator.
                    CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()
                    val editFrag = EditReviewFragment.newInstance(
                        selectedFinRating, selectedFinGame, false)

                    supportFragmentManager.beginTransaction()
                        .addToBackStack(FILTER_FRAG_TAG)
                        .replace(R.id.modal_fragment_layout, editFrag, FILTER_FRAG_TAG)
                        .addToBackStack(null).commit()
                }

                1 -> {
                    deleteReview(selectedFinRating)
                }
            }
        }
    }

    override fun actionSheetCancelled() {
        selectedGame = null
        selectedRating = null
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    /**
     * Called from CreateRatingsFragment; shows RateGameFragment in the modal container under
     * FILTER_FRAG_TAG.
     */
    override fun createRatingsForGame(game: Game) {
        val rateGameFrag = RateGameFragment.newInstance(game, false)

        supportFragmentManager.beginTransaction()
            .addToBackStack(FILTER_FRAG_TAG)
            .replace(R.id.modal_fragment_layout, rateGameFrag, FILTER_FRAG_TAG)
            .commit()
    }

    /**
     * Scrolls to the top, updates the subtitle and adapter, and rechecks the reorder state. If
     * ITEM_ID named a game, it then opens that game's review once both the game and a review for
     * it exist. For example, with ITEM_ID "g1" and games loaded but no review for "g1", it returns
     * early and keeps the id for the next reload.
     */
    private fun reloadView() {
        recyclerView.scrollToPosition(0)
        subtitleTextView.text = reviewsViewModel.sortFilterSubtitle()
        adapter.data = reviewsViewModel.sortedReviews
        adapter.notifyDataSetChanged()
        checkReorderState()

        val selectedReviewGameIdFin = selectedReviewGameId ?: return
        val game = reviewsViewModel.games.firstOrNull { it.id == selectedReviewGameIdFin } ?: return
        val item = reviewsViewModel.sortedReviews.firstOrNull { it.rating.gameId == selectedReviewGameIdFin } ?: return
        selectedReviewGameId = null

        if (selectedReviewGameIdFin.isNotEmpty()) {
            // Open the requested review after a short delay
            Handler().postDelayed({ displayReview( item.rating, game ) }, 200)
        }
    }
}
