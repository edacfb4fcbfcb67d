/*
 * Shows the signed-in user's PSN trophies as a sorted, paged list, with a sort menu, trophy
 * details and a label for updates in progress. onCreate builds the view model from the stored
 * cabinet sort type, wires the views and adapter, then loads data, scrolls, and registers for
 * broadcasts. Choosing a new sort in the ListSelectionFragment callback reloads the list from the
 * top. Scrolling near the end loads the next page, and tapping a trophy opens a details fragment.
 * A local broadcast with action "trophies_updating_status" shows or hides the updating label until
 * onDestroy unregisters the receiver.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.trophies.PSNTrophiesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.trophies.PSNTrophiesDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNTrophyUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.PSNSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.removeFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.psn.PSNTrophyDetailsFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNTrophySelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNTrophyCabinetViewModel
import com.bosphere.fadingedgelayout.FadingEdgeLayout

/**
 * Acts as its own image fetcher, sort-menu listener and trophy selector, so the adapter and the
 * filter fragment call straight back into this activity.
 */
class PSNTrophyCabinetActivity : PSNActivity(), ListImageFetcher, ListSelectionFragment.ListSelectionListener, PSNTrophySelector {

    lateinit var viewModel: PSNTrophyCabinetViewModel
    /**
     * The adapter is created with the activity and uses PSNTrophiesDiffUtil through an
     * AsyncDifferConfig, so each updateData call is diffed against the previous list.
     */
    val adapter = PSNTrophiesAdapter(AsyncDifferConfig.Builder(PSNTrophiesDiffUtil()).build(), true)
    /**
     * These sort options appear in the filter menu in this order; their values are what
     * listItemSelected later receives.
     */
    private val sortItems = arrayListOf(PSNTrophySortType.RARITY, PSNTrophySortType.COMMON, PSNTrophySortType.EARNED_RECENT, PSNTrophySortType.EARNED_FIRST)

    /**
     * Registered only for the "trophies_updating_status" action in registerForTrophyUpdates, so
     * any other action falls through to the no-op branch.
     */
    private val trophyUpdatingStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "trophies_updating_status" -> checkUpdatingStatusLabel()
                else -> Unit
            }
        }
    }

    /**
     * The order of steps matters: the view model must exist before reloadData and reloadView use
     * it, and the view fields must be assigned before reloadView reads them. The stored
     * psnCabinetSortType is force-unwrapped, so a null setting throws here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // apply the current theme
        ThemeHelper.applyUserSelectedTheme(this)

        // layout file
        setContentView(R.layout.activity_psn_trophy_cabinet)

        // let the window extend beyond the screen bounds
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // set up the damn model
        viewModel = PSNTrophyCabinetViewModel(LoggedInUserCoordinator(), LoggedInUser.localSettings.psnCabinetSortType!!)

        // track
        Analytics.logEvent(AnalyticType.PSN_CABINET_VIEWED, mapOf(TrackKey.USER_OWNED to !(viewModel.userCoordinator.isExternalUser)))

        // list icon
        val listIconImageView = findViewById<ImageView>(R.id.list_icon_image_view)
        // Uses the cabinet section's transition name, so this icon can act as a shared element in
        // a transition.
        listIconImageView.transitionName = PSNSectionType.CABINET.transitionName()
        listIconImageView.setImageResource(PSNSectionType.CABINET.iconResourceId())

        // recyclerview
        recyclerView = findViewById(R.id.recycler_view)

        // buttons toolbar recyclerview
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)

        // title textview
        titleTextView = findViewById(R.id.list_title_text_view)

        // subtitle textview
        subtitleTextView = findViewById(R.id.list_subtitle_text_view)

        // empty state view
        emptyStateView = findViewById(R.id.empty_state_view)
        // The empty state is only shown when PSN is not logged in, so its button starts the PSN
        // login.
        emptyStateView.loginButton.setOnClickListener { loginToPSN() }

        // title
        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        titleTextView.text = getString(R.string.psn_section_cabinet)
        // Resolves the theme's mainTextColor attribute to a colour resource and falls back to
        // black_default when the attribute cannot be resolved.
        titleTextView.setTextColor(ContextCompat.getColor(this, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, this, R.color.black_default)))

        // recyclerview
        viewModel.gameImageRecyclerView = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.selector = this
        adapter.imageFetcher = this
        // The selector and image fetcher are set before the adapter is attached, so the first bind
        // can already call back into the activity.
        recyclerView.adapter = adapter
        recyclerView.enableItemAnimations(false)
        // Rows can differ in height as pages are appended, so the list is not declared fixed size.
        recyclerView.setHasFixedSize(false)

        // adjust paddings
        adjustTopAndBottomPaddings()

        // button toolbar actions
        setupToolbarActions(arrayListOf(ListActionType.FILTER))

        // fetch
        reloadData()

        // view
        reloadView()

        // scroll listener
        setupScrollListener()

        // register for trophy updates
        registerForTrophyUpdates()
    }

    /**
     * Runs the view model reload asynchronously. Its callback first refreshes the login-dependent
     * views, then jumps to the top, then hands the new list to the adapter, so a new sort order
     * starts at the first trophy.
     */
    override fun reloadData() {
        viewModel.reloadData {
            reloadView()

            // scroll to top
            recyclerView.scrollToPosition(0)

            // update adapter data
            adapter.updateData(viewModel.trophies)
        }
    }

    /**
     * Toggles between two states: the logged-out empty state, or the list with its toolbar and
     * subtitle. Called on create and again after every reload.
     */
    fun reloadView() {
        // fading edge layout
        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)

        // logged in?
        if (!viewModel.isLoggedIntoGameService(GameServiceType.PSN)) {
            // INVISIBLE rather than GONE keeps the hidden views' layout space, so the screen does
            // not shift when the login state changes.
            emptyStateView.visibility = View.VISIBLE
            fadingEdgeLayout.visibility = View.INVISIBLE
            buttonsToolbarRecyclerView.visibility = View.INVISIBLE
            subtitleTextView.visibility = View.INVISIBLE
        } else {
            // hide
            emptyStateView.visibility = View.INVISIBLE
            buttonsToolbarRecyclerView.visibility = View.VISIBLE
            fadingEdgeLayout.visibility = View.VISIBLE
            // The subtitle shows which sort is active, and the updating label is only checked
            // while logged in.
            subtitleTextView.visibility = View.VISIBLE

            // update subtitle label
            subtitleTextView.text = viewModel.currentSortType.sortedByTitle

            // check updating status label
            checkUpdatingStatusLabel()
        }
    }

    /**
     * Returns the `SortFilterBundle` for this list.
     * @returns `SortFilterBundle`.
     */
    override fun sortFilterItems(): SortFilterBundle {
        // The current sort value is passed along so the selection menu can mark which option is
        // active.
        return SortFilterBundle(sortItems, getString(R.string.psn_trophies_sort_title), viewModel.currentSortType.value)
    }

    // display the sort/filter view
    override fun displayFilterMenu() {
        displaySortFilterMenu()
    }

    /**
     * Returns a `Bitmap` for the given list item.
     * @param id Identifier of the item to be fetched.
     * @param position Position of where the item is stored.
     * @returns `Bitmap`
     */
    override fun listImage(id: String, position: Int): Bitmap? {
        // The id is ignored; the image is looked up by position in viewModel.trophies, so the
        // position must be inside the current list.
        return viewModel.trophyCover(viewModel.trophies[position], position)
    }

    // called when a filter item is selected
    override fun listItemSelected(value: Int) {
        // set the sort type
        val sortType = PSNTrophySortType.type(value)

        // different from the current?
        if (sortType != viewModel.currentSortType) {
            // update sort type
            viewModel.updateSortType(sortType)

            // reload
            reloadData()

            // update subtitle label
            subtitleTextView.text = viewModel.currentSortType.sortedByTitle
        }

        // cancel the menu
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    // closes the sort/filter menu if visible
    override fun listItemSelectionCancelled() {
        // Both selection and cancellation dismiss the menu through the same FILTER_FRAG_TAG.
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    /**
     * Returns without action if either the game or the trophy is missing. Any existing
     * "details_frag" is removed before a new one replaces fragment_layout, so at most one details
     * fragment is stacked.
     */
    override fun displayTrophy(trophyData: PSNTrophyData) {
        // check that the trophy and game are present
        if (trophyData.game == null || trophyData.trophy == null) return

        // remove the current details fragment (if present)
        removeFragmentWithTag("details_frag")

        // cache the trophy cover
        CachedValues.cacheTrophyImage(viewModel.gameImageOfType(ImageType.COVER, trophyData.trophy.trophyId.toString()))

        // initialize a details fragment and show it
        val user = viewModel.userCoordinator.userBundle()
        // Wraps only the trophy's game, with nulls and an empty list for the rest, which is all
        // the details fragment is given here.
        val game = PSNGameTrophies(trophyData.game, null, null, null, listOf())
        val detailsFragment = PSNTrophyDetailsFragment.newInstance(user, trophyData.trophy, game, trophyData.userTrophy, false)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
        transaction.replace(R.id.fragment_layout, detailsFragment, "details_frag")
        // Adding the transaction to the back stack lets Back slide the details fragment out again
        // using the custom animations.
        transaction.addToBackStack("details_frag")
        transaction.commit()
    }

    /**
     * Fetches the next page of trophies.
     */
    private fun nextPage() {
        // The view model appends the next page to its trophies; the adapter receives the whole
        // list, and the diff turns it into insertions.
        viewModel.nextPage {
            adapter.updateData(viewModel.trophies)
        }
    }

    private fun setupScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super .onScrolled(recyclerView, dx, dy)

                // check the scrolling end
                val totalItemCount = recyclerView.layoutManager?.childCount ?: 0
                val numberOfItems = viewModel.trophies.size
                // childCount counts only the rows currently attached to the layout, not the full
                // list size.
                val firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

                // Loads more when the attached rows plus the first visible position reach within 8
                // of the list end. For example, with 10 rows attached, first visible 22 and 40
                // trophies, 32 >= 32 triggers nextPage. With fewer than 8 trophies the right side
                // is negative, so every scroll event triggers it. The check runs on every
                // onScrolled call that meets the condition.
                if (totalItemCount + firstVisibleItem >= (numberOfItems - 8)) {
                    nextPage()
                }
            }
        })
    }

    // register for trophy updating status
    private fun registerForTrophyUpdates() {
        // register for updates
        super.registerForUpdates()

        // local broadcast manager instance
        LocalBroadcastManager.getInstance(this).registerReceiver(trophyUpdatingStatusReceiver, IntentFilter("trophies_updating_status"))
    }

    override fun onDestroy() {
        // unregister the trophy updating status receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(trophyUpdatingStatusReceiver)
        // Both registrations made in registerForTrophyUpdates are undone before the activity is
        // torn down.
        unregisterFromUpdates()
        super.onDestroy()
    }

    // check whether the trophies are currently updating (and display the label accordingly)
    private fun checkUpdatingStatusLabel() {
        // textview
        val textView = findViewById<TextView>(R.id.updating_trophies_text_view)

        // The safe call tolerates a layout without this view. GONE removes the label's space when
        // PSNTrophyUpdater reports that no update is in progress.
        textView?.visibility = if (PSNTrophyUpdater.inProgress()) View.VISIBLE else View.GONE
    }
}
