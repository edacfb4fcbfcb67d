/*
 * Shows one PSN game's trophies, stats and links, taking the game from the intent and loading its
 * data through PSNGameTrophiesViewModel into PSNGameStatsAdapter. onCreate builds the view model
 * from the cached user bundle, or from the LoggedInUser values when none is cached, then wires the
 * list and calls reloadData. reloadData fetches on an IO coroutine, then refreshes the list,
 * header and cover on the main thread. A scroll listener rebuilds the layout params of the header
 * card, background, header and cover image on each scroll change, so they grow or shrink with the
 * offset. The sort menu, friend comparison and trophy details open as fragments that call back
 * through the listener interfaces and are closed by tag.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.PSNGameStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.removeFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.psn.PSNCompareFriendsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.psn.PSNTrophyDetailsFragment
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.Link
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNTrophyRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGameTrophiesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNGameHeaderView
import com.bosphere.fadingedgelayout.FadingEdgeLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as the listener for the sort list, the friend-compare modal, the trophy details fragment
 * and the adapter, so all of their callbacks end up here.
 */
class PSNGameTrophiesActivity : BaseListActivity(), ListSelectionFragment.ListSelectionListener, PSNCompareFriendsFragment.PSNFriendCompare, PSNTrophyDetailsFragment.PSNTrophyDetailsFragmentListener, PSNGameStatsAdapter.PSNGameStatsAdapterListener {

    //View Models
    lateinit var viewModel: PSNGameTrophiesViewModel

    lateinit var adapter: PSNGameStatsAdapter
    lateinit var headerView: PSNGameHeaderView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var coverImageView: ImageView

    //Values
    var cover: Bitmap? = null
    /**
     * Fallback game ids from the comma-separated extra. reloadData removes them from the front one
     * at a time, so each id is tried at most once.
     */
    private val extraGameIds = mutableListOf<String>()
    /**
     * Trophy ids the user has unhidden in this screen. overrideHiddenTrophy keeps it free of
     * duplicates, and hasTrophyBeenRevealed and displayTrophy read it.
     */
    var revealedTrophyIds   = arrayListOf<Int>()

    //View Types
    enum class ViewType {
        Trophy, Header
    }

    companion object {
        /**
         * Used as both the fragment tag and the back-stack name in displayTrophy, so an open
         * details fragment can be found and removed before a new one is shown.
         */
        const val DETAILS_FRAG_TAG = "details_frag"
        const val INTENT_EXTRA_IDS_CSV = "extra_ids"
    }

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before setContentView so the inflated views pick up the user's theme.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_psn_game_trophies)

        // Lets the window draw under the system bars, which is why the toolbar gets a status-bar
        // top margin and the list gets nav-bar bottom padding below.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // A missing extra falls back to an empty PSNGameTrophies rather than failing.
        val gameData    = intent.extras?.getParcelable<PSNGameTrophies>("EXTRA_GAME") ?: PSNGameTrophies()
        // May be null when no cover was cached; reloadView then calls reloadCover once data
        // arrives.
        cover           = CachedValues.cachedGameCover(gameData.id)

        val user             = CachedValues.cachedUserBundle ?: UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, false, LoggedInUser.settings)
        this.viewModel      = PSNGameTrophiesViewModel(gameData, null, PSNTrophyRepo(), UserHelper.userCoordinatorFromBundle(user))

        this.adapter         = PSNGameStatsAdapter(listOf(), viewModel)
        this.adapter.listener = this

        coverImageView  = findViewById(R.id.cover_image_view)
        // The game id is the transition name, so a shared-element transition keyed by that id can
        // target this view.
        coverImageView.transitionName = gameData.id
        coverImageView.setImageBitmap(cover)

        // USER_OWNED is logged as true when the coordinator is not for an external user.
        Analytics.logEvent(AnalyticType.PSN_GAME_TROPHIES_VIEWED, mapOf(TrackKey.USER_OWNED to !viewModel.userCoordinator.isExternalUser))

        val extraIdsCSV = intent.extras?.getString(INTENT_EXTRA_IDS_CSV) ?: ""
        // The check is needed because splitting an empty string still gives one empty element. The
        // ids are not trimmed, so "a, b" keeps the leading space on "b".
        if (extraIdsCSV.isNotEmpty()) {
            val ids = extraIdsCSV.split(",")
            extraGameIds.addAll(ids)
        }

        //Views
        this.buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)

        this.headerView      = findViewById(R.id.header_view)
        this.recyclerView    = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        viewModel.gameImageRecyclerView = recyclerView
        // Item animations are off because the adapter replaces its data wholesale on each sort,
        // filter or page change.
        this.recyclerView.enableItemAnimations(false)

        // The cast assumes the toolbar sits in a RelativeLayout. The top margin becomes the status
        // bar height so the toolbar clears it.
        val toolbarParams    = buttonsToolbarRecyclerView.layoutParams as RelativeLayout.LayoutParams
        toolbarParams.setMargins(toolbarParams.leftMargin, this.getStatusBarHeight(), toolbarParams.rightMargin, toolbarParams.bottomMargin)

        val gradientLayout  = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)

        val pxNavHeight     = LayoutUtility.getNavBarHeight(this)
        // Bottom padding is at least the nav bar height. For example, padding 16 and nav bar 48
        // gives 48, and the same value sets the bottom fade size.
        val pxBottomGrad    = Math.max(recyclerView.paddingBottom, pxNavHeight)
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, pxBottomGrad)

        val pxTopGrad       = resources.getDimensionPixelOffset(R.dimen.psn_game_trophies_top_fade)
        gradientLayout.setFadeSizes(pxTopGrad, gradientLayout.left, pxBottomGrad, gradientLayout.right)

        //Layout Params
        val imageCardLayout = findViewById<RelativeLayout>(R.id.image_card_view_layout)
        val pxImageBottom   = resources.getDimensionPixelOffset(R.dimen.psn_main_header_height) + resources.getDimensionPixelOffset(R.dimen.psn_main_header_top)
        refreshLayout           = findViewById(R.id.pull_to_refresh)
        // The refresh spinner starts at the header's bottom edge (header height plus header top)
        // and travels pull_to_refresh_bottom further, so it appears below the header card.
        refreshLayout.setProgressViewOffset(false, pxImageBottom, pxImageBottom + resources.getDimensionPixelOffset(R.dimen.pull_to_refresh_bottom))
        refreshLayout.setOnRefreshListener {
            reloadData()
        }
        // The spinner shows right away only when the user does not own the game. reloadView clears
        // it.
        if (viewModel.userOwnsGame == false) { refreshLayout.isRefreshing = true }

        reloadData()

        //Scroll View
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val backgroundView     = findViewById<View>(R.id.background_view)
        val backgroundCardView = findViewById<RelativeLayout>(R.id.background_card_view)

        val pxScreenWidth   = metrics.widthPixels
        val pxTopHeaderMax  = resources.getDimensionPixelOffset(R.dimen.psn_main_header_top)
        val pxLeftHeaderMax = resources.getDimensionPixelOffset(R.dimen.psn_main_header_left)
        // Header card width at rest, inset on both sides. For example, a 1080 screen with a 24
        // side inset gives 1032.
        val pxHeaderWidth   = pxScreenWidth - (pxLeftHeaderMax * 2)

        val pxHeaderMinHeight   = resources.getDimensionPixelOffset(R.dimen.psn_main_header_height)
        val pxHeaderHeightMax   = resources.getDimensionPixelOffset(R.dimen.psn_main_header_height_max)
        val pxHeaderHeightDiff  = pxHeaderHeightMax - pxHeaderMinHeight

        // Despite its name this holds the status bar height. It is the floor for the cover image
        // top and is added to the background's max height.
        val pxBottomNavBarHeight= this.getStatusBarHeight()
        // The header's top margin never drops below this, so the header stays clear of the status
        // bar.
        val pxHeaderTopMin      = resources.getDimensionPixelOffset(R.dimen.psn_main_header_top_min) + this.getStatusBarHeight()

        //Header image
        val pxGameImageTop      = resources.getDimensionPixelOffset(R.dimen.psn_main_header_image_top)
        val pxGameImageWidth    = resources.getDimensionPixelOffset(R.dimen.psn_main_header_image_width)
        val pxGameImageHeight   = resources.getDimensionPixelOffset(R.dimen.psn_main_header_image_height)
        // The cover image shrinks to at most 80% of its size. For example, a width of 200 gives a
        // diff of 40.
        val pxGameImageWidthDiff  = pxGameImageWidth - (pxGameImageWidth * 0.8f)
        val pxGameImageHeightDiff = pxGameImageHeight - (pxGameImageHeight * 0.8f)

        //Background view
        val pxBackgroundSide    = resources.getDimensionPixelOffset(R.dimen.psn_main_header_bg_view_side)
        val pxBackgroundTop     = resources.getDimensionPixelOffset(R.dimen.psn_main_header_bg_view_top)
        val pxBackgroundHeight  = resources.getDimensionPixelOffset(R.dimen.psn_main_header_bg_view_height)
        val pxBackgroundHeightMax  = resources.getDimensionPixelOffset(R.dimen.psn_main_header_bg_height_max) + pxBottomNavBarHeight
        // How much the background view grows between its resting height and its max height.
        val pxBackgroundHeightDiff = pxBackgroundHeightMax - pxBackgroundHeight
        val pxBackWidth = pxScreenWidth - (pxBackgroundSide * 2)

        this.setupToolbarActions(viewModel.listActions())

        // Runs on every scroll change of the view tree. It creates new LayoutParams each time
        // rather than mutating the existing ones.
        this.recyclerView.viewTreeObserver.addOnScrollChangedListener {
            val scrollOffset    = this.recyclerView.computeVerticalScrollOffset()
            // The header's 0..1 progress, not clamped. For example, a top of 100 and an offset of
            // 50 gives 0.5, while an offset of 150 gives 1.5; the clamps below keep the sizes in
            // range.
            val progress        = scrollOffset.toFloat() / pxTopHeaderMax.toFloat()

            // The top margin shrinks one pixel per scrolled pixel and stops at 0. For example, 100
            // - 50 = 50.
            val topPadding      = Math.min(Math.max(pxTopHeaderMax - scrollOffset, 0), pxTopHeaderMax)
            val sidePadding     = (progress * pxLeftHeaderMax.toFloat()).toInt()
            // The side inset shrinks to 0 as progress reaches 1 and cannot go negative. For
            // example, at progress 0.5 with an inset of 24, 24 - 12 = 12.
            val trueSidePadding = Math.max(Math.min(pxLeftHeaderMax - sidePadding, pxLeftHeaderMax), 0)

            // The card widens by twice the removed inset, up to the screen width. For example,
            // 1032 + 24 = 1056 at progress 0.5.
            val trueHeaderWidth     = Math.min(pxHeaderWidth + (2 * sidePadding), pxScreenWidth)
            // Height moves from the min toward the max with progress, clamped to both ends.
            val trueHeaderHeight    = Math.max(Math.min(pxHeaderMinHeight + (progress * pxHeaderHeightDiff.toFloat()).toInt(), pxHeaderHeightMax), pxHeaderMinHeight)

            val cardParams = RelativeLayout.LayoutParams(trueHeaderWidth, trueHeaderHeight)
            cardParams.setMargins(trueSidePadding, topPadding, 0, 0)
            backgroundCardView.layoutParams = cardParams

            //Background view
            val bgProgress      = scrollOffset.toFloat() / pxBackgroundTop.toFloat()
            val bgTopPadding    = Math.min(Math.max(pxBackgroundTop - scrollOffset, 0), pxBackgroundTop)
            val bgSidePadding   = (bgProgress * pxBackgroundSide.toFloat()).toInt()
            val trueBgSidePadding = Math.max(Math.min(pxBackgroundSide - bgSidePadding, pxBackgroundSide), 0)

            val trueBgWidth     = Math.min(pxBackWidth + (2 * bgSidePadding), pxScreenWidth)
            val trueBgHeight    = Math.max(Math.min(pxBackgroundHeight + (bgProgress * pxBackgroundHeightDiff.toFloat()).toInt(), pxBackgroundHeightMax), pxBackgroundHeight)
            val bgParams = RelativeLayout.LayoutParams(trueBgWidth, trueBgHeight)
            bgParams.setMargins(trueBgSidePadding, bgTopPadding, 0, 0)
            backgroundView.layoutParams = bgParams

            //Header
            val trueHeaderTop       = Math.max(pxHeaderTopMin, topPadding)
            val headerTopParams = RelativeLayout.LayoutParams(trueHeaderWidth, headerView.height)
            headerTopParams.setMargins(trueSidePadding, trueHeaderTop, 0, 0)
            headerView.layoutParams = headerTopParams

            //Game image
            val imageScrollProgress         = progress
            // The shrink is capped at pxGameImageHeightDiff (20% of the height) however far the
            // list scrolls.
            val trueGameImageHeightDiff     = Math.min(((imageScrollProgress * pxGameImageHeightDiff.toFloat())), pxGameImageHeightDiff)

            // The top offset uses the unclamped shrink amount
            val trueGameImageTop        = Math.max(pxGameImageTop - (imageScrollProgress * pxGameImageHeightDiff.toFloat()).toInt(), pxBottomNavBarHeight)
            val trueGameImageHeight     = pxGameImageHeight - trueGameImageHeightDiff

            // With a cover, the width follows the bitmap's aspect ratio. For example, a 300x400
            // cover at height 160 gives 0.75 * 160 = 120. Without one, the width shrinks by the
            // same capped 20% rule.
            val trueGameImageWidth      = cover?.let {
                val ratio = it.width.toFloat() / it.height.toFloat()
                ratio * trueGameImageHeight

            } ?: run {
                pxGameImageWidth - Math.min(((imageScrollProgress * pxGameImageWidthDiff.toFloat())), pxGameImageWidthDiff)
            }

            // The image is centred horizontally.
            val trueGameImageLeft       = ((pxScreenWidth - trueGameImageWidth) * 0.5f).toInt()

            val gameImageParams = RelativeLayout.LayoutParams(trueGameImageWidth.toInt(), trueGameImageHeight.toInt())
            gameImageParams.setMargins(trueGameImageLeft, trueGameImageTop, 0, 0)
            imageCardLayout.layoutParams = gameImageParams

            // The percentage line is redrawn on each scroll when user progress exists.
            viewModel.userProgressForMainGame()?.apply {
                headerView.resetPercentageLine(this.progress)
            }
        }
    }

    override fun onBackPressed() {
        // Closing an open fragment tagged FILTER_FRAG_TAG consumes the back press. Otherwise the
        // default back handling runs.
        if (this.cancelFragementWithTag(FILTER_FRAG_TAG)) { } else { super.onBackPressed() }
    }

    /**
     * Fetches on an IO coroutine. If the user does not own the game, nothing was fetched, fallback
     * ids remain and gameData is still null, it swaps the game id for the next fallback id and
     * calls itself again. Otherwise it hops to the main thread to update the views. Each retry
     * removes one id, so the recursion ends when the list is empty.
     */
    fun reloadData() {
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.reloadData { didFetchData ->
                //If user doesnt own game, fetch data for any additional ids
                val shouldFetchAdditionalData = !viewModel.userOwnsGame && (didFetchData == false) && (extraGameIds.isNotEmpty()) && (viewModel.gameData == null)
                if (shouldFetchAdditionalData) {
                    viewModel.game.data.id = extraGameIds.removeAt(0)
                    reloadData()

                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        this@PSNGameTrophiesActivity.reloadView()

                        // The cover is only fetched when none came from the cache.
                        if (cover == null) {
                            this@PSNGameTrophiesActivity.reloadCover()
                        }
                    }
                }
            }
        }
    }

    /**
     * Touches views, so it must run on the main thread, which is how reloadData calls it.
     */
    fun reloadView() {
        //Fill out info
        refreshLayout.isRefreshing = false

        adapter.updateData(viewModel.filteredTrophies)

        //Setup header info
        setupHeader()
    }

    private fun reloadCover() {
        // A missing icon URL is passed as an empty string.
        viewModel.retrieveGameImage(ImageType.LOGO.key(), viewModel.game.iconUrl ?: "", 1) {
            // Storing the result means later scroll passes size the image by its aspect ratio, and
            // displayTrophy caches this bitmap.
            this.cover = it
            coverImageView.setImageBitmap(it)
        }
    }

    /**
     * Maps tab index 0, 1 and 2 to trophies, stats and links. Any other index falls back to
     * trophies, and the data is re-filtered for the new state.
     */
    override fun pageSelected(page: Int) {
        when (page) {
            0 -> { viewModel.viewState = (PSNGameTrophiesViewModel.ViewState.TROPHIES) }
            1 -> { viewModel.viewState = (PSNGameTrophiesViewModel.ViewState.STATS)    }
            2 -> { viewModel.viewState = (PSNGameTrophiesViewModel.ViewState.LINKS)    }
            else -> { viewModel.viewState = (PSNGameTrophiesViewModel.ViewState.TROPHIES) }
        }

        viewModel.filterData()
        adapter.updateData(viewModel.filteredTrophies)
    }

    //endregion

    //region Helper
    fun setupHeader() {
        viewModel.userProgressForMainGame()?.let { progress ->
            headerView.setUserProgress(progress, viewModel.game, viewModel.totalsForMainGame())

        } ?: run {
            viewModel.totalsForMainGame()?.let { gameTotals ->
                headerView.setTotalsWithNoUserData(gameTotals)
            }
        }
    }
    //endregion

    //region Sort Selection
    override fun sortFilterItems(): SortFilterBundle {
        // The menu lists the sort types in this order, and the current sort value is passed so it
        // can be shown as selected.
        val items = arrayListOf(PSNTrophySortType.STANDARD, PSNTrophySortType.RARITY, PSNTrophySortType.COMMON, PSNTrophySortType.EARNED_RECENT, PSNTrophySortType.EARNED_FIRST, PSNTrophySortType.ALPHABETICAL)
        val title = this.getString(R.string.psn_trophies_sort_title)
        return SortFilterBundle(items, title, viewModel.currentSortType.value)
    }

    override fun displayFilterMenu() {
        displaySortFilterMenu()
    }

    /**
     * Uses the view model's avatar, falling back to the coordinator's PSN avatar. The fragment
     * goes into modal_fragment_layout under FILTER_FRAG_TAG, so onBackPressed and cancelPSNCompare
     * close it.
     */
    override fun compareList() {
        val avatar = viewModel.userAvatar
            ?: viewModel.userCoordinator.avatar(GameServiceType.PSN)
        val compareFriendsFragment  = PSNCompareFriendsFragment.newInstance(viewModel.userCoordinator, avatar)
        val frag                    = supportFragmentManager.beginTransaction().addToBackStack(FILTER_FRAG_TAG)
        val transaction             = frag.replace(R.id.modal_fragment_layout, compareFriendsFragment, FILTER_FRAG_TAG).addToBackStack(null)
        transaction.commit()
    }

    /**
     * Scrolls to the top before re-sorting so the new order is seen from its start, then closes
     * the menu.
     */
    override fun listItemSelected(value: Int) {
        //Selects the top position
        recyclerView.scrollToPosition(0)

        //Sort the trophies
        viewModel.sortTrophies(PSNTrophySortType.type(value))
        this.adapter.updateData(viewModel.filteredTrophies)

        this.cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    override fun listItemSelectionCancelled() {
        this.cancelFragementWithTag(FILTER_FRAG_TAG)
    }
    //endregion

    //region Trophy Stats
    override fun hasTrophyBeenRevealed(trophyId: Int): Boolean {
        // The display setting reveals every hidden trophy. Otherwise only ids the user has
        // revealed count.
        return viewModel.userCoordinator.settings.displaySettings.showHiddenPsnTrophies || revealedTrophyIds.contains(trophyId)
    }

    /**
     * A full refresh is used because only the id, not the row position, is known.
     */
    override fun overrideHiddenTrophy(id: Int) {
        if (!revealedTrophyIds.contains(id)) {
            revealedTrophyIds.add(id)
            this.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Removes any open details fragment first, then caches the trophy image and game cover before
     * creating the new one. The user's own trophy entry may be null when gameData is absent.
     */
    override fun displayTrophy(trophy: PSNGameTrophy) {
        this.removeFragmentWithTag(DETAILS_FRAG_TAG)

        CachedValues.cacheTrophyImage(viewModel.gameImageOfType(ImageType.COVER, trophy.trophyId.toString()))
        CachedValues.cacheGameCover(viewModel.game.id, this.cover)

        val user    = viewModel.userCoordinator.userBundle()
        val frag    = PSNTrophyDetailsFragment.newInstance(user, trophy, viewModel.game, viewModel.gameData?.data?.userTrophy(trophy.trophyId), revealedTrophyIds.contains(trophy.trophyId))
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .replace(R.id.fragment_layout, frag, DETAILS_FRAG_TAG)
                .addToBackStack(DETAILS_FRAG_TAG)
                .commit()
    }

    override fun linkSelected(link: Link) {
        // Only valid URLs start a view intent; any other link is ignored.
        if (URLUtil.isValidUrl(link.url)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
        }
    }
    //endregion

    //region PSN Compare
    override fun compareWithPSNFriend(user: PSNUser, avatar: Bitmap?) {
        CachedValues.savePSNUserAvatar(avatar, user.accountId)

        val intent = Intent(this, PSNGameTrophiesCompareActivity::class.java)
        intent.putExtra("EXTRA_GAME", viewModel.game)
        intent.putExtra("EXTRA_PSN_COMPARE_USER", user)

        viewModel.userCoordinator.psnUser?.let { psnUser ->
            CachedValues.savePSNUserAvatar(viewModel.userAvatar, psnUser.accountId)
            intent.putExtra("EXTRA_USER", viewModel.userCoordinator.psnUser)
        }

        this.cancelPSNCompare()
        startActivity(intent)
    }

    /**
     * Compares against the logged-in PSN user. When there is none, it only closes the modal.
     */
    override fun compareWithDeviceUser() {
        LoggedInUser.psnUser?.let {
            val intent = Intent(this, PSNGameTrophiesCompareActivity::class.java)
            intent.putExtra("EXTRA_GAME", viewModel.game)
            intent.putExtra("EXTRA_PSN_COMPARE_USER", it)
            viewModel.userCoordinator.psnUser?.let { user ->
                intent.putExtra("EXTRA_USER", user)
            }
            this.cancelPSNCompare()
            startActivity(intent)

        } ?: run {
            this.cancelPSNCompare()
        }
    }

    /**
     * Goes through onBackPressed, which closes the fragment tagged FILTER_FRAG_TAG that
     * compareList opened.
     */
    override fun cancelPSNCompare() {
        this.onBackPressed()
    }
    //endregion
}
