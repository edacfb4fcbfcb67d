/*
 * Shows a user's platinum trophies in a two-column staggered grid, with a count label and a sort
 * menu. onCreate builds the view model from the saved platinum sort type, binds the views that
 * PSNActivity declares, and then calls reloadData and reloadView. reloadData asks the view model
 * to load; its callback pushes the trophies into the diffing adapter and refreshes the count.
 * Choosing an entry in the sort menu reaches listItemSelected, which updates the view model and
 * reloads. Tapping a trophy reaches displayTrophy, which opens a details fragment, and reloadView
 * swaps between the PSN login empty state and the list.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.trophies.PSNPlatinumsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.trophies.PSNPlatinumsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.PSNSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.removeFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.psn.PSNTrophyDetailsFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNTrophySelector
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNPlatinumGameData
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNGameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNPlatinumsViewModel
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import kotlin.math.max

class PSNPlatinumsActivity : PSNActivity(), ListSelectionFragment.ListSelectionListener, PSNTrophySelector {
    //SORT/FILTER
    private val sortItems = arrayListOf(PSNTrophySortType.RARITY, PSNTrophySortType.COMMON, PSNTrophySortType.EARNED_RECENT, PSNTrophySortType.EARNED_FIRST, PSNTrophySortType.ALPHABETICAL)

    //METHODS
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is applied before setContentView so that attributes such as mainTextColor
        // resolve against the user's choice when the layout is inflated.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_psn_platinums)
        // With FLAG_LAYOUT_NO_LIMITS the content draws under the system bars, and
        // adjustTopAndBottomPaddings makes up for this with a status bar margin and nav bar
        // padding.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // The `!!` throws if no platinum sort type is stored. The view model must be created
        // before the analytics call and reloadData, because both of them read it.
        viewModel = PSNPlatinumsViewModel(LoggedInUserCoordinator(), LoggedInUser.localSettings.psnPlatinumSortType!!)

        // USER_OWNED is logged as true when the coordinator is not for an external user.
        Analytics.logEvent(AnalyticType.PSN_PLATINUMS_VIEWED, mapOf(Pair(TrackKey.USER_OWNED, !this.viewModel.userCoordinator.isExternalUser)))

        //ICON ANIMATION
        val imageView = findViewById<ImageView>(R.id.list_icon_image_view)
        // A shared-element transition can match this icon to any view that uses the same PLATINUMS
        // transition name.
        imageView.setTransitionName(PSNSectionType.PLATINUMS.transitionName())
        imageView.setImageResource(PSNSectionType.PLATINUMS.iconResourceId())

        this.recyclerView = findViewById(R.id.recycler_view)
        this.buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        this.titleTextView = findViewById(R.id.list_title_text_view)
        this.subtitleTextView = findViewById(R.id.list_subtitle_text_view)
        this.emptyStateView = findViewById(R.id.empty_state_view)
        this.emptyStateView.loginButton.setOnClickListener {
            this.loginToPSN()
        }

        this.titleTextView.setTypeface(Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf"))
        this.titleTextView.text = getString(R.string.psn_section_cabinet)
        this.titleTextView.setTextColor(ContextCompat.getColor(this, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, this, R.color.black_default)))

        // The safe call skips styling when the layout has no platinum_count view.
        findViewById<TextView>(R.id.platinum_count)?.typeface =  Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")

        this.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The selector is set so that taps on grid items come back to displayTrophy.
        this.adapter.selector = this
        this.recyclerView.adapter = this.adapter
        this.recyclerView.enableItemAnimations(false)

        // This has to run after recyclerView is assigned, because it reads the list's existing
        // bottom padding.
        this.adjustTopAndBottomPaddings()
        this.setupToolbarActions(arrayListOf(ListActionType.FILTER))
        this.reloadData()
        this.reloadView()
    }

    /**
     * Pushes the header below the status bar and pads the list for the top fade and for the
     * navigation bar, since the window draws under both.
     */
    override fun adjustTopAndBottomPaddings() {
        findViewById<RelativeLayout>(R.id.user_list_header_layout)?.let { headerView ->
            val linearParams = headerView.layoutParams as ConstraintLayout.LayoutParams

            linearParams.setMargins(linearParams.leftMargin, getStatusBarHeight(), linearParams.rightMargin, linearParams.bottomMargin)
        }

        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        // The larger value wins. For example, an existing bottom padding of 24px and a nav bar of
        // 48px give 48px, which becomes both the bottom fade size and the list's bottom padding.
        val maxPadding = max(this.recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))

        fadingEdgeLayout?.let {
            it.setFadeSizes(DimensionUtility.dpToPixels(50), it.left, maxPadding, it.right)
        }

        // The left and right padding are kept. The top padding comes from psn_platinum_top_fade
        // and the bottom padding from maxPadding.
        this.recyclerView.setPadding(this.recyclerView.paddingLeft, this.resources.getDimensionPixelOffset(R.dimen.psn_platinum_top_fade), this.recyclerView.paddingRight, maxPadding)
    }

    /**
     * Shows either the login empty state or the list, toolbar, subtitle and count, depending on
     * whether the user is logged into PSN.
     */
    fun reloadView() {
        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        val view = findViewById<ConstraintLayout>(R.id.count_layout)

        // The check compares with false, so any other result shows the list.
        if (this.viewModel.isLoggedIntoGameService(GameServiceType.PSN) == false) {
            this.emptyStateView.visibility = View.VISIBLE
            fadingEdgeLayout.visibility = View.INVISIBLE
            this.buttonsToolbarRecyclerView.visibility = View.INVISIBLE

            this.subtitleTextView.visibility = View.INVISIBLE
            // The count layout is GONE rather than INVISIBLE, so it takes no space while the empty
            // state shows.
            view.visibility = View.GONE
        } else {
            this.emptyStateView.visibility = View.INVISIBLE
            this.buttonsToolbarRecyclerView.visibility = View.VISIBLE
            fadingEdgeLayout.visibility = View.VISIBLE
            this.subtitleTextView.visibility = View.VISIBLE
            view.visibility = View.VISIBLE
            // The subtitle shows the title of the current sort type.
            this.subtitleTextView.text = this.viewModel.currentSortType.sortedByTitle
        }
    }

    override fun reloadData() {
        this.viewModel.reloadData({
            // This callback runs when the view model finishes loading, so it reads trophies only
            // at that point. The count shown equals the number of items handed to the adapter.
            this.adapter.updateData(this.viewModel.trophies)
            findViewById<TextView>(R.id.platinum_count)?.text = this.viewModel.trophies.size.toString()
        })
    }

    override fun sortFilterItems(): SortFilterBundle {
        // The current sort value is passed along with the list of choices so the menu knows which
        // one is active.
        return SortFilterBundle(this.sortItems, this.getString(R.string.psn_trophies_sort_title), this.viewModel.currentSortType.value)
    }

    override fun displayFilterMenu() {
        this.displaySortFilterMenu()
    }

    /**
     * The Int comes from the selection fragment and is mapped back with PSNTrophySortType.type.
     * Picking the sort that is already active skips the reload, but the menu is still dismissed.
     */
    override fun listItemSelected(value: Int) {
        val sortType = PSNTrophySortType.type(value)

        if (sortType != this.viewModel.currentSortType) {
            this.viewModel.updateSortType(sortType)
            this.reloadData()

            this.subtitleTextView.text = this.viewModel.currentSortType.sortedByTitle
        }

        // Runs on both paths, so the filter fragment closes whether or not the sort changed.
        this.cancelFragementWithTag(this.FILTER_FRAG_TAG)
    }

    override fun listItemSelectionCancelled() {
        this.cancelFragementWithTag(this.FILTER_FRAG_TAG)
    }

    override fun displayTrophy(trophyData: PSNTrophyData) {
        // Returns without opening anything unless both game and trophy are present.
        if (trophyData.game == null || trophyData.trophy == null) { return }

        // Removing any existing details fragment first keeps two of them from stacking under the
        // same tag.
        this.removeFragmentWithTag("details_frag")

        val userBundle = this.viewModel.userCoordinator.userBundle()
        // The details fragment takes a PSNGameTrophies, so only the game is filled in here; the
        // other fields are null and the list is empty.
        val game = PSNGameTrophies(trophyData.game, null, null, null, emptyList())
        val fragment = PSNTrophyDetailsFragment.newInstance(userBundle, trophyData.trophy, game, trophyData.userTrophy, false)

        val ft = this.supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
        ft.replace(R.id.fragment_layout, fragment, "details_frag")
        // Adding the transaction to the back stack lets Back pop the details and play
        // slide_out_down.
        ft.addToBackStack("details_frag")
        ft.commit()
    }

    //OTHER
    private val adapter = PSNPlatinumsAdapter(AsyncDifferConfig.Builder<PSNPlatinumGameData>(PSNPlatinumsDiffUtil()).build(), GameListImageFetcher(PSNGameRepo()))
    /**
     * This is assigned in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PSNPlatinumsViewModel
}
