/*
 * Shows the games list of the PSN user passed in as "EXTRA_USER", under a header card and avatar
 * that stretch and shrink as the list scrolls. onCreate builds a PSNGamesViewModel around an
 * ExternalUserCoordinator, wires the adapter's callbacks back to this activity, then calls
 * reloadData and setupScrollListener. reloadData runs the view model's loads on IO through
 * loadScope and posts list and header updates back on Main; onDestroy cancels that scope. The
 * filter and compare toolbar actions open modal fragments, and their callbacks here either refresh
 * the adapter or start another activity, handing over avatars, covers and the user bundle through
 * CachedValues.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.PSNGamesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.PSNGamesDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.ExternalUserCache
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.ExternalUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNPlatformSortType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.SortFilterFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.psn.PSNCompareFriendsFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNGameSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn.PSNGamesSortFilterData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNUserHeaderView
import com.bosphere.fadingedgelayout.FadingEdgeLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import kotlin.math.max
import kotlin.math.min

class PSNFriendGamesActivity : BaseListActivity(), PSNCompareFriendsFragment.PSNFriendCompare,
    PSNGameSelector, ListImageFetcher, SortFilterFragment.SortFilterListener {

    /**
     * Starts with the recently-played sort, the same sort the view model's filter data is given in
     * onCreate.
     */
    val adapter: PSNGamesAdapter = PSNGamesAdapter(AsyncDifferConfig.Builder(PSNGamesDiffUtil()).build(), PSNGameSortType.RECENTLY_PLAYED)
    lateinit var viewModel: PSNGamesViewModel
    /**
     * Filled from CachedValues in onCreate, then cached again for the compare screens and passed
     * to the compare fragment.
     */
    var avatar: Bitmap? = null
    /**
     * Screen width minus the four summed paddings, worked out once in onCreate; with 1080px width
     * and 200px of padding it is 880.
     */
    var percentageBarWidth: Int = 0
    lateinit var headerView: PSNUserHeaderView
    lateinit var avatarImageView: ImageView
    /**
     * SupervisorJob keeps one failing child from cancelling the others; the scope is cancelled in
     * onDestroy.
     */
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the inflated layout picks it up.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_psn_friend_games)

        // Lets content draw under the system bars, which is why the toolbar is later pushed down
        // by the status bar height and the list padded by the nav bar height.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // "as?" gives null rather than throwing when the extra is absent or of another type, so
        // the user may be null from here on.
        val user = intent.extras?.getParcelable("EXTRA_USER") as? PSNUser

        // Takes the avatar the caller cached under this account id so it can be shown before
        // anything loads.
        avatar = CachedValues.removePSNUserAvatar(user?.accountId ?: "")

        // Uses a fresh empty User cache and the passed user; filtering starts as recently played
        // across all platforms.
        viewModel = PSNGamesViewModel(
            ExternalUserCoordinator(ExternalUserCache(User()), user, null, null),
            null,
            PSNGamesSortFilterData(
                PSNGameSortType.RECENTLY_PLAYED.value,
                PSNPlatformSortType.ALL.value.toString()
            ),
            null
        )

        avatarImageView = findViewById(R.id.avatar_image_view)
        // Matches the shared-element name used by the calling screen, so the avatar animates in
        // from there.
        avatarImageView.transitionName = user?.accountId
        avatarImageView.setImageBitmap(avatar)
        headerView = findViewById(R.id.header_view)

        // USER_OWNED is logged as the inverse of isExternalUser.
        Analytics.logEvent(AnalyticType.PSN_GAMES_VIEWED, mapOf(
            TrackKey.USER_OWNED to !viewModel.userCoordinator.isExternalUser))

        // The header is filled at once only when a user came in the intent; otherwise it waits for
        // reloadUserData.
        user?.let {
            reloadHeader()
        }

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val percentageOffset =
            this.resources.getDimensionPixelOffset(R.dimen.psn_game_space_width) +
                this.resources.getDimensionPixelOffset(R.dimen.psn_game_content_side_padding) +
                this.resources.getDimensionPixelOffset(R.dimen.psn_game_content_side_padding_small) +
                this.resources.getDimensionPixelOffset(R.dimen.psn_game_percentage_extra_padding)


        percentageBarWidth = displayMetrics.widthPixels - percentageOffset

        recyclerView = findViewById(R.id.recycler_view)
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)

        setupToolbarActions(arrayListOf(ListActionType.FILTER, ListActionType.COMPARE))

        // The cast relies on the toolbar sitting in a RelativeLayout; only the top margin is
        // replaced, with the status bar height, so the buttons clear it.
        val buttonsLayoutParams = buttonsToolbarRecyclerView.layoutParams as RelativeLayout.LayoutParams
        buttonsLayoutParams.setMargins(
            buttonsLayoutParams.leftMargin,
            getStatusBarHeight(),
            buttonsLayoutParams.rightMargin,
            buttonsLayoutParams.bottomMargin)

        viewModel.gameImageRecyclerView = recyclerView

        recyclerView.layoutManager = LinearLayoutManager(this)
        // Selector and image fetcher are set before the adapter is attached so rows can call
        // gameSelected and listImage.
        adapter.selector = this
        adapter.imageFetcher = this
        recyclerView.adapter = adapter

        recyclerView.enableItemAnimations(false)

        // The refresh spinner is offset by the header height plus its top margin so it appears
        // below the header card.
        val pullRefreshOffsetPadding = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_height) +
            this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_top_margin)

        val swipeRefreshView: SwipeRefreshLayout = findViewById(R.id.pull_to_refresh)
        swipeRefreshView.setProgressViewOffset(false, pullRefreshOffsetPadding, pullRefreshOffsetPadding)
        swipeRefreshView.setOnRefreshListener {
            reloadData()
        }

        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        // Bottom padding is at least the nav bar height so the last rows scroll clear of it; the
        // bottom fade uses the same size.
        val navBarPadding = max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, navBarPadding)
        fadingEdgeLayout.setFadeSizes(this.resources.getDimensionPixelOffset(R.dimen.psn_games_top_fade),
            fadingEdgeLayout.left, navBarPadding, fadingEdgeLayout.right)

        // The first load starts before the scroll listener is attached.
        reloadData()
        setupScrollListener()
    }

    // Shrinks and moves the header card, background, header and avatar as the list scrolls.
    fun setupScrollListener() {
        // All sizes below are read once; the listener only recomputes positions from the scroll
        // offset.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val backgroundView: View = findViewById(R.id.background_view)
        val backgroundCardView: RelativeLayout = findViewById(R.id.background_card_view)

        val contentWidth = displayMetrics.widthPixels
        val topMargin = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_top_margin)
        val sideMargin = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_side_margin)
        val contentWidthDelta = contentWidth - (sideMargin * 2)
        val contentHeightMin = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_height)
        val contentHeightMax = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_height_max)
        val contentHeightDelta = contentHeightMax - contentHeightMin

        val contentTopMin = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_top_min)
        val imageTopMin = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_image_top_min)
        val imageTopMax = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_avatar_top)

        val imageSizeMax = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_avatar_size)
        // Delta is 20% of the full size, so the avatar shrinks to no less than 80%; a 100px avatar
        // ends at 80px.
        val imageSizeDelta = imageSizeMax - 0.8f * imageSizeMax

        val bgViewSideMargin = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_bg_view_side)
        val bgViewTopMargin = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_bg_view_top)
        val bgViewHeightMin = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_bg_view_height)
        val bgViewHeightMax = this.resources.getDimensionPixelOffset(R.dimen.psn_user_header_bg_height_max)

        val bgViewHeightDelta = bgViewHeightMax - bgViewHeightMin
        val bgViewWidthDelta = contentWidth - (bgViewSideMargin * 2)

        // Runs on every scroll change and rebuilds layout params for the card, background, header
        // and avatar from the list's vertical offset.
        recyclerView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = recyclerView.computeVerticalScrollOffset()
            // Progress through the top margin, not clamped at 1: with topMargin 40 and scrollY 20
            // it is 0.5, at scrollY 80 it is 2; the min/max calls below do the clamping.
            val marginPercent = scrollY.toFloat() / topMargin.toFloat()
            // The top margin drops one pixel per scrolled pixel, kept within 0 and topMargin.
            val updatedTopMargin = min(max(topMargin - scrollY, 0), topMargin)
            val updatedSideMargin = (sideMargin * marginPercent).toInt()
            // With sideMargin 16 and marginPercent 0.5 the left margin is 8; from marginPercent 1
            // onward it is 0.
            val updatedHorizontalMargin = max(min(sideMargin - updatedSideMargin, sideMargin), 0)

            // Width grows from screen width minus both side margins toward full width; with 1080
            // and 16 it is 1048 at rest, 1064 at half, capped at 1080.
            val contentWidthUpdated = min(contentWidthDelta + (updatedSideMargin * 2), contentWidth)
            val contentHeightUpdated = (contentHeightDelta * marginPercent).toInt()
            // Height grows from the min to the max header height as marginPercent goes from 0 to 1
            // and is capped there; the next line keeps it from going below the min.
            val updatedHeight = min(contentHeightMin + contentHeightUpdated, contentHeightMax)
            val normalizedHeight = max(updatedHeight, contentHeightMin)

            var params = RelativeLayout.LayoutParams(contentWidthUpdated, normalizedHeight)
            params.topMargin = updatedTopMargin
            params.leftMargin = updatedHorizontalMargin
            backgroundCardView.layoutParams = params

            // The background view repeats the card's math, scaled by its own top margin and sizes.
            val bgMarginPercent = scrollY.toFloat() / bgViewTopMargin.toFloat()
            val bgViewTopMarginUpdated = min(max(bgViewTopMargin - scrollY, 0), bgViewTopMargin)
            val updatedBgSideMargin = (bgViewSideMargin * bgMarginPercent).toInt()
            val updatedBgHorizontalMargin = max(min(bgViewSideMargin - updatedBgSideMargin, bgViewSideMargin), 0)

            val contentBgWidthUpdated = min(bgViewWidthDelta + (updatedBgSideMargin * 2), contentWidth)
            val contentBgHeightUpdated = (bgViewHeightDelta * bgMarginPercent).toInt()
            val updatedBgHeight = min(bgViewHeightMin + contentBgHeightUpdated, bgViewHeightMax)
            val normalizedBgHeight = max(updatedBgHeight, bgViewHeightMin)

            params = RelativeLayout.LayoutParams(contentBgWidthUpdated, normalizedBgHeight)
            params.topMargin = bgViewTopMarginUpdated
            params.leftMargin = updatedBgHorizontalMargin
            backgroundView.layoutParams = params

            // The header follows the card's top margin but never rises above contentTopMin.
            val updatedTopMin = max(contentTopMin, updatedTopMargin)

            // The header keeps its measured height; only its width and position follow the card.
            params = RelativeLayout.LayoutParams(contentWidthUpdated, headerView.height)
            params.topMargin = updatedTopMin
            params.leftMargin = updatedHorizontalMargin
            headerView.layoutParams = params

            // The avatar moves up by the same amount it shrinks: with a 20px delta and
            // marginPercent 0.5 it rises 10px, stopping at imageTopMin.
            val imageTopDelta = (marginPercent * imageSizeDelta).toInt()
            val imageTopMargin = max(imageTopMax - imageTopDelta, imageTopMin)

            // Width and height use the same formula, so the avatar stays square while shrinking.
            val avatarImageWidthUpdated = imageSizeMax - min((marginPercent * imageSizeDelta), imageSizeDelta)
            val avatarImageHeightUpdated = imageSizeMax - min((marginPercent * imageSizeDelta), imageSizeDelta)
            params = RelativeLayout.LayoutParams(avatarImageWidthUpdated.toInt(), avatarImageHeightUpdated.toInt())

            params.topMargin = imageTopMargin
            // Left margin centres the avatar on the screen at its current width.
            params.leftMargin = ((contentWidth - avatarImageWidthUpdated) * 0.5f).toInt()
            avatarImageView.layoutParams = params

            // The header's width changes with the scroll, so its percentage line is redrawn with
            // the current trophy progress.
            headerView.resetPercentageLine(viewModel.trophyLevelProgress)
        }
    }

    private fun reloadData() {
        // The spinner is forced on only when no games are loaded yet; a pull-to-refresh already
        // shows its own.
        if (viewModel.allGames.isEmpty()) {
            findViewById<SwipeRefreshLayout>(R.id.pull_to_refresh)?.isRefreshing = true
        }

        // Both reloads run off the main thread; their callbacks hop back to Main through
        // loadScope, so nothing is posted once the scope is cancelled.
        loadScope.launch(Dispatchers.IO) {
            // When games arrive, the spinner stops and the adapter gets the filtered games and the
            // ids that should show a platform.
            viewModel.reloadData {
                loadScope.launch(Dispatchers.Main) {
                    findViewById<SwipeRefreshLayout>(R.id.pull_to_refresh)?.isRefreshing =
                        false

                    adapter.updateData(
                        viewModel.filteredGames,
                        viewModel.gameIdsToDisplayPlatform
                    )
                }
            }

            // When the user data finishes, the header is refreshed on Main with the possibly
            // updated user.
            viewModel.reloadUserData {
                loadScope.launch(Dispatchers.Main) {
                    reloadHeader()
                }
            }
        }
    }

    override fun onDestroy() {
        // The scope is cancelled before super so pending main-thread callbacks do not touch views
        // being torn down.
        loadScope.cancel()
        super.onDestroy()
    }

    /**
     * Does nothing while the coordinator has no psnUser.
     */
    fun reloadHeader() {
        viewModel.userCoordinator.psnUser?.let {
            headerView.setUser(it)
        }
    }

    override fun compareWithPSNFriend(user: PSNUser, avatar: Bitmap?) {
        // Both avatars are cached under their account ids before the compare screen is started.
        CachedValues.savePSNUserAvatar(avatar, user.accountId)
        CachedValues.savePSNUserAvatar(this.avatar, viewModel.userCoordinator.psnUser?.accountId)

        val intent = Intent(this, PSNGamesCompareActivity::class.java)
        intent.putExtra("EXTRA_PSN_COMPARE_USER", user)

        if (viewModel.userCoordinator.psnUser != null) {
            intent.putExtra("EXTRA_USER", viewModel.userCoordinator.psnUser)
        }

        // cancelPSNCompare goes back, closing the compare fragment before the new activity starts.
        cancelPSNCompare()
        startActivity(intent)
    }

    /**
     * Compares the shown user with the logged-in user; if that user has no PSN account, no compare
     * extra is added.
     */
    override fun compareWithDeviceUser() {
        CachedValues.savePSNUserAvatar(this.avatar, viewModel.userCoordinator.psnUser?.accountId)

        val intent = Intent(this, PSNGamesCompareActivity::class.java)

        LoggedInUser.psnUser?.let {
            intent.putExtra("EXTRA_PSN_COMPARE_USER", it)
        }

        if (viewModel.userCoordinator.psnUser != null) {
            intent.putExtra("EXTRA_USER", viewModel.userCoordinator.psnUser)
        }

        cancelPSNCompare()
        startActivity(intent)
    }

    override fun cancelPSNCompare() {
        onBackPressed()
    }

    /**
     * Opens the compare picker in the modal container, added to the back stack so back or
     * cancelPSNCompare closes it.
     */
    override fun compareList() {
        val fragment = PSNCompareFriendsFragment.newInstance(
            viewModel.userCoordinator,
            avatar
        )

        supportFragmentManager.beginTransaction().addToBackStack(FILTER_FRAG_TAG)
            .replace(R.id.modal_fragment_layout, fragment, FILTER_FRAG_TAG)
            .addToBackStack(null).commit()
    }

    /**
     * The cover is cached by game id and the user bundle stored before launch, so the trophies
     * screen can read both from CachedValues.
     */
    override fun gameSelected(game: PSNGameTrophies, transitionImageView: ImageView) {
        CachedValues.cacheGameCover(game.id, viewModel.coverForGame(game))

        val intent = Intent(this, PSNGameTrophiesActivity::class.java)
        intent.putExtra("EXTRA_GAME", game)

        CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()

        // The row's image is the shared element; a view with no transition name falls back to a
        // default name.
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            transitionImageView,
            ViewCompat.getTransitionName(transitionImageView)?: ""
        )

        startActivity(intent, option.toBundle())
    }

    /**
     * Delegates to the view model; may return null, which the adapter must handle.
     */
    override fun listImage(id: String, position: Int): Bitmap? {
        return viewModel.gameCover(id, position)
    }

    /**
     * No bundle is supplied here; the filter menu is built from viewModel.sortFilterContent
     * instead.
     */
    override fun sortFilterItems(): SortFilterBundle? {
        return null
    }

    override fun displayFilterMenu() {
        val fragment = SortFilterFragment.newInstance(viewModel.sortFilterContent, getString(
            R.string.sort_filter), getString(R.string.save))

        supportFragmentManager.beginTransaction().addToBackStack(FILTER_FRAG_TAG)
            .replace(R.id.modal_fragment_layout, fragment, FILTER_FRAG_TAG)
            .addToBackStack(null).commit()
    }

    override fun sortFilterCancelled() {
        this.cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    /**
     * The list is redrawn only when the view model reports the new sort or filter changed it; the
     * fragment is closed either way.
     */
    override fun sortFilterFinished(result: SortFilterResult) {
        if (viewModel.reloadWithUpdatedSortFilter(result)) {
            adapter.updateData(viewModel.filteredGames, viewModel.gameIdsToDisplayPlatform)
        }

        this.cancelFragementWithTag(FILTER_FRAG_TAG)
    }
}
