/*
 * Shows one Xbox Live user's games in a list under a header card that stretches to full width as
 * the list scrolls. onCreate reads the user from the intent, takes the avatar bitmap and user
 * bundle that the launching screen left in CachedValues, builds the view model and starts a
 * background load. That load posts the filtered games and the header data back on the main thread.
 * Sorting, image fetching and game selection all go through the same view model, and the adapter
 * is refreshed from viewModel.filteredGames after each load or sort.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.xbl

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
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.games.XBLGamesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.games.XBLGamesDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveGameSortType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XBLGameSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.xboxlive.XboxLiveUserHeaderView
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class XboxLiveFriendGamesActivity : BaseListActivity(), ListSelectionFragment.ListSelectionListener, XBLGameSelector,
    ListImageFetcher {

    /**
     * Built with an AsyncDifferConfig around XBLGamesDiffUtil, which in the RecyclerView library
     * diffs each new list on a background thread before rows update.
     */
    val adapter = XBLGamesAdapter(AsyncDifferConfig
        .Builder(XBLGamesDiffUtil())
        .build())
    /**
     * Assigned in onCreate; any callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: XboxLiveGamesViewModel

    // Views
    lateinit var headerView: XboxLiveUserHeaderView
    lateinit var avatarImageView: ImageView

    /**
     * Holds the IO coroutine started in onCreate so onDestroy can cancel it.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContentView, so any theme it sets applies to the inflated views.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_xbox_live_friend_games)
        // Lets the window draw under the system bars, which is why the toolbar gets a status-bar
        // top margin and the list a navigation-bar bottom inset below.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // The user extra is required: if it is missing, `user!!` throws a NullPointerException,
        // and so does `cachedUserBundle!!` if the previous screen left no bundle.
        val user = intent.extras?.getParcelable<XBLUser>("EXTRA_USER")
        val userAvatar = CachedValues.removeXBLUserAvatar(user!!.xuid)
        val userBundle = CachedValues.cachedUserBundle!!
        viewModel = XboxLiveGamesViewModel(UserHelper.userCoordinatorFromBundle(userBundle), null, XboxLiveGameSortType.DATE_PLAYED)

        avatarImageView = findViewById(R.id.avatar_image_view)
        // Naming the avatar view by xuid lets a shared-element transition that uses the same name
        // land on it.
        avatarImageView.transitionName = user.xuid
        avatarImageView.setImageBitmap(userAvatar)
        headerView  = findViewById(R.id.header_view)
        viewModel.imageWidth = 200

        // Track analytic event
        val properties = mapOf(TrackKey.USER_OWNED to !viewModel.userCoordinator.isExternalUser)
        Analytics.logEvent(AnalyticType.XBL_GAMES_VIEWED, properties)

        // Base recycler view setting
        recyclerView = findViewById(R.id.recycler_view)
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        setupToolbarActions(arrayListOf(ListActionType.FILTER))

        // Push the toolbar below the status bar
        val layoutParams = buttonsToolbarRecyclerView.layoutParams as RelativeLayout.LayoutParams
        // Only the top margin changes, to the status bar height, so the toolbar sits just below
        // the status bar.
        layoutParams.setMargins(layoutParams.leftMargin, getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin)

        viewModel.gameImageRecyclerView = recyclerView

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.enableItemAnimations(false)
        // The adapter calls back into this activity, through listImage for covers and gameSelected
        // for taps.
        adapter.imageFetcher = this
        adapter.selector = this
        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)

        // Takes the larger of the existing padding and the navigation bar height, e.g. padding 16
        // and bar 48 give 48. The bottom fade uses the same value.
        val bottomInset = Math.max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        recyclerView.setPadding( recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottomInset)
        fadingEdgeLayout.setFadeSizes(resources.getDimensionPixelOffset(R.dimen.xbox_live_friend_games_top_fade), fadingEdgeLayout.left, bottomInset, fadingEdgeLayout.right)

        // Load our data
        headerView.gamertagTextView.text = user.gamerTag

        // The UI update runs in its own GlobalScope job, which cancelling loadJob does not reach,
        // so it checks isDestroyed before touching views.
        loadJob = GlobalScope.launch(Dispatchers.IO) {
            viewModel.reloadData {
                GlobalScope.launch(Dispatchers.Main) {
                    if (isDestroyed) return@launch
                    adapter.updateData(viewModel.filteredGames)
                    headerView.setUser(viewModel.userCoordinator.xboxLiveUser, viewModel.totalGamerscore())
                }
            }
        }

        setupScrollListener()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the load is stopped while the activity is being torn
        // down.
        loadJob?.cancel()
        super.onDestroy()
    }

    // =============================================================================================
    // Sorting and Filtering
    // =============================================================================================

    override fun sortFilterItems(): SortFilterBundle {
        // The list order is the order of the menu entries; the current sort type is passed so the
        // menu can show the active choice.
        val sortItems = arrayListOf(XboxLiveGameSortType.DATE_PLAYED, XboxLiveGameSortType.GAMERSCORE, XboxLiveGameSortType.TOTAL_ACHIEVEMENTS, XboxLiveGameSortType.PERCENT_COMPLETE, XboxLiveGameSortType.ALPHABETICAL)
        val title = getString(R.string.psn_sort_title)

        return SortFilterBundle(sortItems, title, viewModel.currentSortType.value)
    }

    override fun displayFilterMenu() = displaySortFilterMenu()

    // =============================================================================================
    // Animations
    // =============================================================================================

    private fun setupScrollListener() {
        // Get screen width from device
        val displayMetrics = DisplayMetrics()
        // Only widthPixels is read; it sets the full-bleed width that the card and background
        // expand to.
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Get views to animate
        val backgroundView = findViewById<View>(R.id.background_view)
        val backgroundCardView = findViewById<RelativeLayout>(R.id.background_card_view)

        // Fixed values
        val screenWidth = displayMetrics.widthPixels

        // ----------------------------------------------- Card Parameters --------------------------------------------
        val cardEndingY = resources.getDimensionPixelOffset(R.dimen.xbox_live_user_header_top)
        // The "ending" X and Y are the card's resting inset at scroll 0, and it scrolls out from
        // there to the screen edge. For example, with a 1080 px screen and a 40 px inset, the card
        // starts 1000 px wide.
        val cardEndingX = resources.getDimensionPixelOffset(R.dimen.xbox_live_user_header_left)
        val cardEndingWidth = screenWidth - (2* cardEndingX)
        val cardStartingHeight = resources.getDimensionPixelOffset(R.dimen.xbox_user_header_height)
        val cardEndingHeight = resources.getDimensionPixelOffset(R.dimen.xbox_live_user_header_height_max)
        val heightDiff = cardEndingHeight - cardStartingHeight
        val minimumCardY = resources.getDimensionPixelOffset(R.dimen.xbox_live_user_header_top_min)

        // ----------------------------------------------- Avatar Parameters --------------------------------------------
        val minImageY = resources.getDimensionPixelOffset(R.dimen.xbox_live_user_header_image_top_min)
        val imageStartingY = resources.getDimensionPixelOffset(R.dimen.xbox_user_header_image_top)
        val imageStartingWidth = resources.getDimensionPixelOffset(R.dimen.xbox_live_user_header_avatar_size)
        val imageEndingWidth = imageStartingWidth * 0.8f
        val imageStartingHeight = resources.getDimensionPixelOffset(R.dimen.xbox_live_user_header_avatar_size)
        val imageEndingHeight = 0.8f * imageStartingHeight

        // ----------------------------------------------- Background Parameters --------------------------------------------
        val backgroundStartingSide = resources.getDimensionPixelOffset(R.dimen.xbox_user_header_bg_view_side)
        val backgroundEndingSide = 0
        // The background starts inset by backgroundStartingSide on each side and below
        // backgroundStartingY, and ends at zero inset and zero top.
        val backgroundStartingY = resources.getDimensionPixelOffset(R.dimen.xbox_user_header_bg_view_top)
        val backgroundEndHeightY = 0
        val backgroundStartingHeight = resources.getDimensionPixelOffset(R.dimen.xbox_user_header_bg_view_height)
        val backgroundEndingHeight = resources.getDimensionPixelOffset(R.dimen.xbox_user_header_bg_height_max)
        val bgHeightDiff = backgroundEndingHeight - backgroundStartingHeight
        val backgroundEndingWidth = screenWidth - (backgroundStartingSide * 2)

        // Resize and move the header views as the list scrolls
        recyclerView.viewTreeObserver.addOnScrollChangedListener {
            // Recomputed on every scroll change of the view tree. Each pass builds fresh
            // LayoutParams for all four views, so they are laid out again.
            val scrollY = recyclerView.computeVerticalScrollOffset()
            // The value is 0 at rest and 1 once the list has scrolled by cardEndingY, and keeps
            // growing past 1. The clamps below stop each size and position at its end value.
            val progress = scrollY.toFloat() / (cardEndingY.toFloat() - backgroundEndHeightY.toFloat())

            // Card View Animations
            val targetY = Math.min(Math.max(cardEndingY - scrollY, backgroundEndHeightY), cardEndingY)
            val sideInset = (progress * (cardEndingX.toFloat() - backgroundEndingSide.toFloat())).toInt()
            val targetX = Math.max(Math.min(cardEndingX - sideInset, cardEndingX), backgroundEndingSide)
            val targetWidth = Math.min(cardEndingWidth + (sideInset * 2), screenWidth)
            // Height moves linearly from cardStartingHeight to cardEndingHeight and is clamped to
            // that range in both directions.
            val targetHeight = Math.max(Math.min((progress * heightDiff).toInt() + cardStartingHeight, cardEndingHeight), cardStartingHeight)

            val cardBackgroundParams = RelativeLayout.LayoutParams(targetWidth, targetHeight)
            cardBackgroundParams.topMargin = targetY
            cardBackgroundParams.leftMargin = targetX
            backgroundCardView.layoutParams = cardBackgroundParams

            // Background View Animations
            val bgProgress = scrollY.toFloat() / backgroundStartingY
            val targetBgY = Math.min(Math.max(backgroundStartingY - scrollY, backgroundEndHeightY), backgroundStartingY)
            val bgSideInset = (backgroundStartingSide * bgProgress)
            val targetBgX = Math.max(Math.min(backgroundStartingSide - bgSideInset.toInt(), backgroundStartingSide), backgroundEndingSide)
            val targetBgWidth = Math.min(backgroundEndingWidth + (bgSideInset.toInt() * 2), screenWidth)
            val targetBgHeight = Math.max(Math.min((bgProgress * bgHeightDiff).toInt() + backgroundStartingHeight, backgroundEndingHeight), backgroundStartingHeight)

            val backgroundParams = RelativeLayout.LayoutParams(targetBgWidth, targetBgHeight)
            backgroundParams.topMargin = targetBgY
            backgroundParams.leftMargin = targetBgX
            backgroundView.layoutParams = backgroundParams

            // Header View Animations
            val headerY = Math.max(minimumCardY, targetY)
            val headerParams = RelativeLayout.LayoutParams(targetWidth, headerView.height)
            headerParams.topMargin = headerY
            headerParams.leftMargin = targetX
            headerView.layoutParams = headerParams

            // Avatar animation -- shrink
            val imageProgress = progress * (imageStartingHeight.toFloat() - imageEndingHeight)
            val imageY = Math.max(imageStartingY - imageProgress.toInt(), minImageY)
            val imageWidth = imageStartingWidth - Math.min(progress * (imageStartingWidth - imageEndingWidth), imageStartingWidth - imageEndingWidth)
            val imageHeight = imageStartingHeight - Math.min(imageProgress, imageStartingHeight - imageEndingHeight)

            val imageParams = RelativeLayout.LayoutParams(imageWidth.toInt(), imageHeight.toInt())
            imageParams.topMargin = imageY
            // Keep the avatar centred horizontally
            imageParams.leftMargin = ((screenWidth - imageWidth) * 0.5f).toInt()
            avatarImageView.layoutParams = imageParams
        }
    }

    // =============================================================================================
    // Game selected
    // =============================================================================================

    override fun gameSelected(game: XBLGame, transitionImageView: ImageView) {
        // The cover and the user bundle go through CachedValues rather than the intent, and both
        // are stored before startActivity. A game without an id is cached under an empty key.
        val intent = Intent(this, XboxLiveGameAchievementsActivity::class.java)
        intent.putExtra("EXTRA_GAME", game)
        CachedValues.cacheGameCover(game.id ?: "", viewModel.coverForGame(game))
        CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()

        // The tapped row's image view and its transition name form the shared element, so the
        // cover animates into the achievements screen.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionImageView, ViewCompat.getTransitionName(transitionImageView) ?: "")
        startActivity(intent, options.toBundle())
    }

    // =============================================================================================
    // Sorting and Filtering Callbacks
    // =============================================================================================

    override fun listItemSelected(value: Int) {
        // The menu position is mapped back to a sort type. The current search term is passed
        // again, so the active filter survives a re-sort.
        val sortType = XboxLiveGameSortType.type(value)
        viewModel.sortGames(sortType, viewModel.currentSearchTerm)
        // Sorting runs on the main thread and the adapter is refreshed right after, before the
        // menu fragment is dismissed.
        adapter.updateData(viewModel.filteredGames)
        this.cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    /**
     * Dismissing the menu leaves the current sort and list as they are.
     */
    override fun listItemSelectionCancelled() {
        this.cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    override fun listImage(id: String, position: Int): Bitmap? {
        // May return null; the adapter receives whatever the view model returns for this id and
        // position.
        return viewModel.gameCover(id, position)
    }
}
