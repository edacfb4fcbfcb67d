/*
 * Shows one Xbox Live game's achievements and stats in a list under a header whose cover, card and
 * background resize as the list scrolls. onCreate reads the game from the intent, builds the view
 * model and adapter, sizes the cover card, starts the first load and installs a scroll listener
 * that rebuilds the header's layout params from the list's scroll offset. reloadData fetches on an
 * IO coroutine and hands the results to the adapter and header on the main thread. Page switches,
 * sort choices and achievement taps come back through the three listener interfaces, which re-sort
 * the view model and refresh the adapter, or open a details fragment.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.xbl

import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XBLGameAchievementsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementSortType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.removeFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.xbl.XboxAchievementDetailsFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XBLAchievementSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveGameAchievementsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.xboxlive.XboxLiveGameHeaderView
import com.bosphere.fadingedgelayout.FadingEdgeLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XboxLiveGameAchievementsActivity :
    BaseListActivity(),
    ListSelectionFragment.ListSelectionListener,
    XBLAchievementSelector,
    XBLGameAchievementsAdapter.XBLGameAchievementsAdapterListener {

    companion object {
        /**
         * Used both to find and remove an existing details fragment and as the back stack entry
         * name, so each tap replaces the previous details view.
         */
        const val DETAILS_FRAG_TAG = "ach_details"
    }

    lateinit var adapter: XBLGameAchievementsAdapter
    lateinit var viewModel: XboxLiveGameAchievementsViewModel
    lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Null when no cover is cached for the game; the cover card then keeps its XML size and
     * coverWidth stays at the dimension value.
     */
    var cover: Bitmap? = null
    lateinit var coverImageView: ImageView
    lateinit var headerView: XboxLiveGameHeaderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_xbox_live_game_achievements)
        // Lets the window draw behind the status and navigation bars, which is why the toolbar
        // margin and list bottom padding below are adjusted by those bar heights.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        val b = intent.extras
        // The cast is non-null, so a missing bundle or EXTRA_GAME entry throws here; the screen
        // cannot start without a game.
        val game = b?.getParcelable<XBLGame>("EXTRA_GAME") as XBLGame
        adapter = XBLGameAchievementsAdapter(emptyList(), game)
        cover = CachedValues.cachedGameCover(game.id)
        // With no cached bundle, one is assembled from the LoggedInUser fields.
        val cachedUser = CachedValues.cachedUserBundle ?: UserBundle(
            LoggedInUser.user,
            LoggedInUser.psnUser,
            LoggedInUser.xblUser,
            LoggedInUser.steamUser,
            false,
            LoggedInUser.settings
        )

        // ALTERNATE_IDS is an optional comma-separated string: "a,b" becomes ["a", "b"], and a
        // missing or non-String value gives an empty list.
        val ids = b!!.getSerializable("ALTERNATE_IDS") as? String
        val alternateIds = ids?.split(",") ?: emptyList()
        val constraintCardView = findViewById<CardView>(R.id.image_card_view)
        // Starts as the square header size and is replaced by the cover's aspect-correct width
        // below; the scroll listener captures the final value.
        var coverWidth = resources.getDimensionPixelOffset(R.dimen.xbox_main_header_image_size)
        viewModel = XboxLiveGameAchievementsViewModel(
            game,
            UserHelper.userCoordinatorFromBundle(cachedUser),
            alternateIds
        )
        coverImageView = findViewById(R.id.cover_image_view)
        // The game id is the transition name; a null id gives an empty name.
        coverImageView.transitionName = game.id ?: ""
        coverImageView.setImageBitmap(cover)

        // Inside apply, height and width first read the bitmap; the local height then shadows it.
        // A 300x400 bitmap gives factor 1.333, so with a 120px header size the card becomes
        // 90x120.
        cover?.apply {
            val factor = height / width.toFloat()
            val height = resources.getDimensionPixelOffset(R.dimen.xbox_main_header_image_size)
            coverWidth = (height.toFloat() / factor).toInt()
            val params = constraintCardView.layoutParams
            params.width = coverWidth
            params.height = height
            constraintCardView.layoutParams = params
        }

        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        headerView = findViewById(R.id.header_view)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        // The adapter gets the view model and this activity as selector before any data arrives,
        // so the first updateData can already route taps.
        adapter.viewModel = viewModel
        adapter.selector = this
        // The view model receives the list itself as well.
        viewModel.gameImageRecyclerView = recyclerView
        recyclerView.enableItemAnimations(false)

        //Padding, inset & height corrections
        val params = buttonsToolbarRecyclerView.layoutParams as RelativeLayout.LayoutParams
        // Pushes the toolbar below the status bar, since the window now extends under it.
        params.setMargins(params.leftMargin, getStatusBarHeight(), params.rightMargin, params.bottomMargin)
        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        val navBarHeight = LayoutUtility.getNavBarHeight(this)
        // Bottom padding is at least the navigation bar height, e.g. XML padding 16 and nav bar 48
        // gives 48; the same value is the bottom fade size.
        val bottomPadding = Math.max(recyclerView.paddingBottom, navBarHeight)
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottomPadding)
        fadingEdgeLayout.setFadeSizes(
            resources.getDimensionPixelOffset(R.dimen.psn_game_trophies_top_fade),
            fadingEdgeLayout.left,
            bottomPadding,
            fadingEdgeLayout.right
        )
        // The refresh spinner appears just below the header card (header top plus header height)
        // and travels pull_to_refresh_bottom further down.
        val pullToRefreshTop = resources.getDimensionPixelOffset(R.dimen.xbox_live_game_header_top) +
                resources.getDimensionPixelOffset(R.dimen.xbox_live_game_header_height)

        //SwipeLayout layout
        refreshLayout = findViewById(R.id.pull_to_refresh)
        refreshLayout.setProgressViewOffset(
            false,
            pullToRefreshTop,
            pullToRefreshTop + resources.getDimensionPixelOffset(R.dimen.pull_to_refresh_bottom)
        )
        refreshLayout.setOnRefreshListener { reloadData() }
        // USER_OWNED is true when the coordinator is not for an external user.
        Analytics.logEvent(
            AnalyticType.XBL_GAME_ACHIEVEMENTS_VIEWED,
            mapOf(TrackKey.USER_OWNED to !viewModel.userCoordinator.isExternalUser)
        )

        // Runs after refreshLayout, adapter and headerView are assigned, since reloadData touches
        // all three.
        reloadData()

        //Animation stuff
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val backgroundView = findViewById<View>(R.id.background_view)
        val backgroundCardView = findViewById<RelativeLayout>(R.id.background_card_view)
        // Physical screen width in pixels is the full-bleed width the header pieces grow towards.
        val screenWidth = metrics.widthPixels

        val headerTop = resources.getDimensionPixelOffset(R.dimen.xbox_live_game_header_top)
        val headerLeft = resources.getDimensionPixelOffset(R.dimen.xbox_live_game_header_left)
        // Unscrolled header card width, inset by headerLeft on each side.
        val headerWidth = screenWidth - (headerLeft * 2)
        val headerHeightNormal = resources.getDimensionPixelOffset(R.dimen.xbox_live_game_header_height)
        val headerHeightMax = resources.getDimensionPixelOffset(R.dimen.xbox_live_game_header_height_max)
        val headerHeightDelta = (headerHeightMax - headerHeightNormal)
        val headerTopMin = resources.getDimensionPixelOffset(R.dimen.xbox_live_game_header_top_min)

        val coverHeightMin = getStatusBarHeight()
        val coverTop = resources.getDimensionPixelOffset(R.dimen.xbox_main_header_image_top)

        // The cover shrinks to 80% of its width: a 90px cover bottoms out at 72px, a delta of 18.
        val coverWidthMin = coverWidth.toFloat() * 0.8f
        val coverWidthDelta = coverWidth.toFloat() - coverWidthMin

        val coverSizeNormal = resources.getDimensionPixelOffset(R.dimen.xbox_main_header_image_size)
        val coverSizeMin = coverSizeNormal.toFloat() * 0.8f
        val coverHeightDelta = coverSizeNormal.toFloat() - coverSizeMin

        // Zero top and left are the final edge positions the header pieces move towards.
        val viewTop = 0
        val viewLeft = 0
        val backgroundCardSide = resources.getDimensionPixelOffset(R.dimen.xbox_main_header_bg_view_side)
        val backgroundCardTop = resources.getDimensionPixelOffset(R.dimen.xbox_main_header_bg_view_top)
        val backgroundCardWidth = screenWidth - (backgroundCardSide * 2)
        val backgroundCardHeightMin = resources.getDimensionPixelOffset(R.dimen.xbox_main_header_bg_view_height)
        val backgroundHeightMax = resources.getDimensionPixelOffset(R.dimen.xbox_main_header_bg_height_max)
        val backgroundCardHeightDelta = backgroundHeightMax - backgroundCardHeightMin

        setupToolbarActions(viewModel.listActions())

        // Fires for scroll changes anywhere in the view tree; each call reads the list's own
        // offset, so the header tracks the list only.
        recyclerView.viewTreeObserver.addOnScrollChangedListener(object :
            ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                val scroll = recyclerView.computeVerticalScrollOffset()

                // 0 at the top and 1 once scrolled by headerTop; it keeps growing past 1, and the
                // clamps below cap each derived size.
                val marginFactor = (scroll.toFloat() / (headerTop.toFloat() - viewTop.toFloat()))

                // headerTop minus scroll, clamped to [0, headerTop]: with headerTop 100, scroll 40
                // gives 60 and scroll 150 gives 0.
                val topMargin = Math.min(Math.max(headerTop - scroll, viewTop), headerTop)

                // With headerLeft 16 and factor 0.5, leftMargin is 8, the card sits 8px from the
                // edge and is headerWidth + 16 wide; at factor 1 or more it spans the whole
                // screen.
                val leftMargin = ((headerLeft.toFloat() - viewLeft.toFloat()) * marginFactor).toInt()
                val marginSet = Math.max(Math.min(headerLeft - leftMargin, headerLeft), viewLeft)
                val newWidth = Math.min(headerWidth + (leftMargin * 2), screenWidth)
                // Height moves from normal to max in step with the factor and stays within that
                // range.
                val newHeight = Math.max(Math.min((headerHeightDelta * marginFactor).toInt() + headerHeightNormal, headerHeightMax), headerHeightNormal)
                // Fresh params carry no RelativeLayout rules, so position comes only from the
                // margins set here.
                val headerCardParams = RelativeLayout.LayoutParams(newWidth, newHeight)
                headerCardParams.topMargin = topMargin
                headerCardParams.leftMargin = marginSet
                backgroundCardView.layoutParams = headerCardParams

                // The background uses its own factor, relative to backgroundCardTop, so it reaches
                // full size at a different scroll distance than the card.
                val backgroundFactor = (scroll.toFloat() / backgroundCardTop.toFloat())
                val backgroundTopMargin = Math.min(Math.max(backgroundCardTop - scroll, viewTop), backgroundCardTop)

                val backgroundLeftMargin = (backgroundCardSide * backgroundFactor).toInt()
                val backgroundLeftMarginSet = Math.max(Math.min(backgroundCardSide - backgroundLeftMargin, backgroundCardSide), viewLeft)
                val backgroundWidth = Math.min(backgroundCardWidth + (backgroundLeftMargin * 2), screenWidth)

                val backgroundHeight = Math.max(Math.min((backgroundCardHeightDelta * backgroundFactor).toInt() + backgroundCardHeightMin, backgroundHeightMax), backgroundCardHeightMin)
                val backgroundParams = RelativeLayout.LayoutParams(backgroundWidth, backgroundHeight)
                backgroundParams.topMargin = (backgroundTopMargin)
                backgroundParams.leftMargin = backgroundLeftMarginSet
                backgroundView.layoutParams = backgroundParams

                // The header view stops rising at headerTopMin while the card behind it goes on to
                // the top edge.
                val shrinkTopMargin = Math.max(headerTopMin, topMargin)

                // Keeps the header's current height; only width and position change.
                val headerParams = RelativeLayout.LayoutParams(newWidth, headerView.getHeight())
                headerParams.topMargin = shrinkTopMargin
                headerParams.leftMargin = marginSet
                headerView.layoutParams = headerParams

                // With a 120px cover size (min 96, delta 24) and factor 0.5, topHeight is 12: the
                // cover is 108 tall and its top moves from coverTop up by 12, but never above the
                // status bar height.
                val topHeight = (marginFactor * coverHeightDelta)
                val topCap = Math.max((coverTop - topHeight.toInt()), coverHeightMin)

                val newCoverWidth = coverWidth - Math.min(marginFactor * coverWidthDelta, coverWidthDelta)
                val newCoverHeight = (coverSizeNormal) - Math.min(topHeight, coverHeightDelta)
                val paramsCover = RelativeLayout.LayoutParams(newCoverWidth.toInt(), newCoverHeight.toInt())
                paramsCover.topMargin = topCap
                // Centres the shrinking cover horizontally.
                paramsCover.leftMargin = ((screenWidth - newCoverWidth) * 0.5f).toInt()
                constraintCardView.layoutParams = paramsCover
            }
        })
    }

    /**
     * Loads on an IO coroutine, then hops back to Main for the adapter, header and spinner because
     * views may only be touched there. The spinner is forced on only when no stats are loaded yet;
     * a pull gesture shows it on its own.
     */
    fun reloadData() {
        //Load data
        if (viewModel.stats.isEmpty()) {
            refreshLayout.isRefreshing = true
        }
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.reloadData {
                GlobalScope.launch(Dispatchers.Main) {
                    adapter.updateData(
                        viewModel.stats,
                        viewModel.currentSortType.displayUnlockedDateInAchievementList()
                    )
                    setupHeader()
                    refreshLayout.isRefreshing = false
                }
            }
        }
    }

    //XboxLiveGameAchievementsAdapterListener: BEGIN
    override fun sortFilterItems(): SortFilterBundle {
        // The six sort options, offered in this order, together with the current sort type's
        // value.
        val types: List<ListItemSelection> = arrayListOf(
            XBLAchievementSortType.STANDARD, XBLAchievementSortType.RARITY,
            XBLAchievementSortType.COMMON, XBLAchievementSortType.EARNED_RECENT,
            XBLAchievementSortType.EARNED_FIRST, XBLAchievementSortType.ALPHABETICAL
        )
        return SortFilterBundle(types, getString(R.string.xbl_achievements_sort_title), viewModel.currentSortType.value)
    }

    override fun displayFilterMenu() {
        // The chosen option comes back through listItemSelected, a dismissal through
        // listItemSelectionCancelled.
        displaySortFilterMenu()
    }
    //END

    fun setupHeader() {
        // Totals are shown as "/ N" only when positive, e.g. 1000 gives "/ 1000"; zero or less
        // leaves the field empty so only the user's value shows.
        headerView.userGamerScoreTextView.text = viewModel.userGameScore().toString()
        headerView.userAchievementsTotalTextView.text = viewModel.userAchievementsCount().toString()

        val totalGamerScore = viewModel.totalGamerScore()
        if (totalGamerScore > 0) {
            headerView.gamerScoreTotalTextView.text = "/ $totalGamerScore"
        } else {
            headerView.gamerScoreTotalTextView.text = ""
        }

        val achievementTotal = viewModel.totalAchievements()
        if (achievementTotal > 0) {
            headerView.gameAchievementsTotalTextView.text = "/ $achievementTotal"
        } else {
            headerView.gameAchievementsTotalTextView.text = ""
        }
    }

    //XBLAchievementSelector: BEGIN
    override fun xboxAchievementSelected(achievement: XboxAchievement) {
        // Drops any open details fragment before the new one is added.
        removeFragmentWithTag(DETAILS_FRAG_TAG)

        //Info
        val game = viewModel.game
        // The achievement's image and the game cover, which may be null, are stored in
        // CachedValues before the fragment is built.
        val cachedImages = viewModel.gameImageOfType(ImageType.COVER, achievement.id.toString())
        CachedValues.cacheTrophyImage(cachedImages)
        CachedValues.cacheGameCover(viewModel.game.id ?: "", cover)
        val userBundle = viewModel.userCoordinator.userBundle()

        //Fragment setup
        val fragment = XboxAchievementDetailsFragment.newInstance(achievement, game, userBundle)

        val ft = supportFragmentManager.beginTransaction()

        //Custom animation
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
        // Replacing into fragment_layout and adding to the back stack lets Back pop the details
        // view with the slide-down animation.
        ft.replace(R.id.fragment_layout, fragment, DETAILS_FRAG_TAG)
        ft.addToBackStack(DETAILS_FRAG_TAG)
        ft.commit()
    }
    //END

    //XBLGameAchievementsAdapterListener: BEGIN
    override fun pageSelected(page: Int) {
        // Page 1 selects STATS, any other page ACHIEVEMENTS; the list is then re-sorted with the
        // current sort type and pushed to the adapter.
        viewModel.viewState = when(page) {
            1 -> {
                XboxLiveGameAchievementsViewModel.ViewState.STATS
            } else -> {
                XboxLiveGameAchievementsViewModel.ViewState.ACHIEVEMENTS
            }
        }
        viewModel.sortAchievements()

        adapter.updateData(viewModel.stats,
            viewModel.currentSortType.displayUnlockedDateInAchievementList())
    }
    //END

    //ListSelectionListener: BEGIN
    override fun listItemSelected(value: Int) {
        // Scrolling to the top first makes the re-sorted list start at its first item and lets the
        // header return to full size; the sort menu is closed after the adapter update.
        val newSortType = XBLAchievementSortType.type(value)
        recyclerView.scrollToPosition(0)
        viewModel.sortAchievements(newSortType)
        adapter.updateData(viewModel.stats,
            viewModel.currentSortType.displayUnlockedDateInAchievementList())
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    override fun listItemSelectionCancelled() {
        // Closes the sort menu and leaves the current sort unchanged.
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }
    //END
}
