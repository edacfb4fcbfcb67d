/*
 * Shows the signed-in user's Xbox Live achievement collection as a paged, sortable list, or an
 * empty state with a login button when no Xbox Live login exists. onCreate assigns the view fields
 * inherited from XboxLiveActivity and builds the view model from the stored sort type. It makes
 * this activity the adapter's selector, image fetcher and platform provider, and the view model
 * its game provider. Data flows from the view model's reloadData or nextPage callbacks into
 * adapter.updateData, and a sort picked in the list-selection fragment triggers a full reload. A
 * local broadcast receiver, registered in onCreate and removed in onDestroy, shows or hides the
 * updating label while XBLAchievementUpdater runs.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.xbl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XBLAchievementsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XBLAchievementsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XBLAchievementUpdater
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementSortType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.removeFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.xbl.XboxAchievementDetailsFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XBLAchievementSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveAchievementCollectionViewModel
import com.bosphere.fadingedgelayout.FadingEdgeLayout

/**
 * The implemented interfaces let the adapter and the sort fragment call back into this activity,
 * so one object answers image, platform, selection and sort requests.
 */
class XboxLiveAchievementCollectionActivity: XboxLiveActivity(), ListImageFetcher, ListSelectionFragment.ListSelectionListener, XBLAchievementSelector, XBLAchievementsAdapter.AchievementPlatformProvider {

    /**
     * Built at construction time, before any view exists; AsyncDifferConfig makes updateData diff
     * the new list against the old one on a background thread.
     */
    private val adapter = XBLAchievementsAdapter(AsyncDifferConfig.Builder(XBLAchievementsDiffUtil()).build(), true)
    /**
     * Assigned in onCreate before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: XboxLiveAchievementCollectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_xbox_live_achievement_collection)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Giving the icon the section's transitionName lets a shared-element transition pair it
        // with a view of the same name on the launching screen.
        findViewById<ImageView>(R.id.list_icon_image_view)!!.apply {
            transitionName = XboxLiveSectionType.COLLECTION.transitionName()
            setImageResource(XboxLiveSectionType.COLLECTION.iconResourceId())
        }

        // The !! throws if local settings hold no stored collection sort type, so one must exist
        // before this screen opens.
        viewModel = XboxLiveAchievementCollectionViewModel(LoggedInUserCoordinator(), LoggedInUser.localSettings.xblAchievementCollectionSortType!!)
        // These inherited fields must be set before setupToolbarActions,
        // adjustTopAndBottomPaddings and reloadView run, because reloadView reads them.
        recyclerView = findViewById(R.id.recycler_view)
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        titleTextView = findViewById(R.id.list_title_text_view)
        subtitleTextView = findViewById(R.id.list_subtitle_text_view)
        emptyStateView = findViewById(R.id.empty_state_view)

        titleTextView.setTypeface(Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf"))
        titleTextView.text = XboxLiveSectionType.COLLECTION.title()

        Analytics.logEvent(AnalyticType.XBL_ACHIEVEMENT_COLLECTION_VIEWED)
        setupToolbarActions(arrayListOf(ListActionType.FILTER))
        viewModel.gameImageRecyclerView = recyclerView
        adapter.gameProvider = viewModel
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.selector = this
        adapter.imageFetcher = this
        adapter.platformProvider = this
        recyclerView.enableItemAnimations(false)
        adjustTopAndBottomPaddings()
        emptyStateView.loginButton.setOnClickListener { loginToXboxLive() }

        // reloadData answers later through its callback, so reloadView runs right away to show
        // either the list or the login state first; the callback then calls reloadView again.
        reloadData()
        reloadView()
        setupScrollListener()
        registerForAchievementUpdates()
    }

    override fun reloadData() {
        // On completion the list jumps to the top and the adapter gets the full list; the second
        // argument lets the sort type decide whether rows show the unlock date.
        viewModel.reloadData {
            reloadView()
            recyclerView.scrollToPosition(0)
            adapter.updateData(viewModel.achievements, viewModel.currentSortType.displayUnlockedDateInAchievementList())
        }
    }

    /**
     * Offers four sort types, and passes the current one's value so the menu can mark it as
     * selected.
     */
    override fun sortFilterItems() = SortFilterBundle(
        arrayListOf(
            XBLAchievementSortType.RARITY,
            XBLAchievementSortType.COMMON,
            XBLAchievementSortType.EARNED_RECENT,
            XBLAchievementSortType.EARNED_FIRST
        ),
        getString(R.string.xbl_achievements_sort_title),
        viewModel.currentSortType.value
    )

    override fun displayFilterMenu() = displaySortFilterMenu()

    /**
     * Uses INVISIBLE rather than GONE, so the hidden views keep their space and the layout does
     * not shift when the login state changes.
     */
    fun reloadView() {
        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        if (!viewModel.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) {
            emptyStateView.visibility = View.VISIBLE
            fadingEdgeLayout.visibility = View.INVISIBLE
            buttonsToolbarRecyclerView.visibility = View.INVISIBLE
            subtitleTextView.visibility = View.INVISIBLE
        } else {
            emptyStateView.visibility = View.INVISIBLE
            buttonsToolbarRecyclerView.visibility = View.VISIBLE
            fadingEdgeLayout.visibility = View.VISIBLE
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.text = viewModel.currentSortType.sortedByTitle()
            // The updating label is checked only when logged in; otherwise it keeps whatever
            // visibility it last had.
            checkUpdatingStatusLabel()
        }
    }

    // ListImageFetcher
    override fun listImage(id: String, position: Int) = viewModel.achievementIcon(position)

    // XBLAchievementSelector
    override fun xboxAchievementSelected(achievement: XboxAchievement) {
        // Removing any existing details fragment first leaves at most one fragment under
        // DETAILS_FRAG_TAG.
        removeFragmentWithTag(DETAILS_FRAG_TAG)

        // If the view model finds no game for the achievement, no details are shown and only the
        // earlier removal takes effect.
        val game = viewModel.gameForAchievement(achievement) ?: return
        // The cover image for the id given here is cached before the fragment is built.
        CachedValues.cacheTrophyImage(viewModel.gameImageOfType(ImageType.COVER, achievement.id.toString()))
        val user = viewModel.userCoordinator.userBundle()
        val listFragment = XboxAchievementDetailsFragment.newInstance(achievement, game, user)
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
        ft.replace(R.id.modal_fragment_layout, listFragment, DETAILS_FRAG_TAG)
        // Adding to the back stack means Back pops the details fragment and the slide-out
        // animation plays.
        ft.addToBackStack(DETAILS_FRAG_TAG)
        ft.commit()
    }

    // AchievementPlatformProvider
    override fun devicesForAchievement(achievement: XboxAchievement) = viewModel.devicesForAchievement(achievement)

    // ListSelectionFragment.ListSelectionListener
    override fun listItemSelected(value: Int) {
        // Picking the sort already in use just closes the menu without reloading.
        val selected = XBLAchievementSortType.type(value)
        if (selected == viewModel.currentSortType) {
            cancelFragementWithTag(FILTER_FRAG_TAG)
            return
        }

        // Scrolling to the top before changing the sort keeps scroll events at the old position
        // from requesting a page under the new sort; the reload callback scrolls to the top again.
        recyclerView.scrollToPosition(0)
        viewModel.updateSortType(selected)
        cancelFragementWithTag(FILTER_FRAG_TAG)
        reloadData()
    }

    override fun listItemSelectionCancelled() { cancelFragementWithTag(FILTER_FRAG_TAG) }

    // private
    private fun nextPage() {
        // The adapter is given the view model's whole achievements list again, not only the new
        // page, and the differ applies only the rows that changed.
        viewModel.nextPage {
            adapter.updateData(viewModel.achievements, viewModel.currentSortType.displayUnlockedDateInAchievementList())
        }
    }

    // Requests the next page once the visible items come within 8 of the loaded end
    private fun setupScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val childCount = recyclerView.layoutManager?.childCount ?: 0
                // Example: with 50 loaded the threshold is 42, so a first visible position of 35
                // with 8 children gives 43 ≥ 42 and calls nextPage. With fewer than 8 loaded the
                // threshold is negative, so any scroll calls it.
                val loadedItemCount = viewModel.achievements.size - 8
                // Falls back to 0 if the layout manager is not a LinearLayoutManager, which makes
                // the check depend on childCount alone.
                val firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                if (childCount + firstVisibleItem >= loadedItemCount) {
                    nextPage()
                }
            }
        })
    }

    /**
     * The action is checked again here, although the IntentFilter registered below already limits
     * delivery to that action.
     */
    private val achievementsUpdatingStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "achs_updating_status") {
                checkUpdatingStatusLabel()
            }
        }
    }

    private fun registerForAchievementUpdates() {
        // Also registers the base class's own updates; onDestroy undoes both registrations.
        super.registerForUpdates()
        LocalBroadcastManager.getInstance(this).registerReceiver(achievementsUpdatingStatusReceiver, IntentFilter(
            "achs_updating_status"))
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy, so no status broadcast reaches an
        // activity that is being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(achievementsUpdatingStatusReceiver)
        unregisterFromUpdates()
        super.onDestroy()
    }

    private fun checkUpdatingStatusLabel() {
        // The safe call means nothing happens if the layout has no updating label.
        findViewById<TextView>(R.id.updating_trophies_text_view)?.apply {
            visibility = if (XBLAchievementUpdater.inProgress()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    companion object {
        /**
         * One tag is shared by the remove, replace and back-stack calls, so each of them targets
         * the same fragment.
         */
        const val DETAILS_FRAG_TAG = "ach_details"
    }
}
