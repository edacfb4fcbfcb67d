/*
 * Shows one Steam game's achievements, taken from the launching intent, as a vertical list under a
 * header card that morphs as the list scrolls. onCreate builds a SteamGameAchievementsViewModel
 * from a cached or freshly built user bundle, wires the views and starts the first load.
 * reloadData fetches on the IO dispatcher and hands back to the main thread, where reloadView
 * refreshes the header texts and the adapter. ViewAdapter reads rows from the view model's
 * filtered list on demand, so it shows new data only after reloadView notifies it. A scroll
 * listener recomputes the layout params of the background card, background view, header and cover
 * image from the list's scroll offset.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.steam

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.viewmodels.steam.SteamGameAchievementsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.steam.SteamGameHeaderView
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.steam.SteamAchievementViewHolder
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * The list screen for one game; pull-to-refresh and the initial load both go through reloadData.
 */
class SteamGameAchievementsActivity : BaseListActivity() {

    lateinit var viewModel: SteamGameAchievementsViewModel
    /**
     * Created with the activity, but it only touches viewModel once it is attached to the list,
     * which happens after viewModel is assigned.
     */
    var adapter = ViewAdapter()
    lateinit var headerView: SteamGameHeaderView
    lateinit var coverImageView: ImageView
    lateinit var refreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        Analytics.logEvent(AnalyticType.STEAM_GAME_VIEWED, null)
        setContentView(R.layout.activity_steam_game_achievements)

        // The window may draw under the system bars, which is why the list gets extra bottom
        // padding for the navigation bar and the header is floored at the status bar height.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Precondition: the intent must carry a SteamGame under "EXTRA_GAME", or the double !!
        // throws here.
        val game = intent.extras!!.getParcelable<SteamGame>("EXTRA_GAME")!!
        val coverImage = CachedValues.cachedGameCover(game.appId.toString())
        val userBundle = CachedValues.cachedUserBundle ?: UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, false, LoggedInUser.settings)
        viewModel = SteamGameAchievementsViewModel(UserHelper.userCoordinatorFromBundle(userBundle), game)

        coverImageView = findViewById(R.id.cover_image_view)
        // The transition name is the game's appId string, the same key used to fetch the cached
        // cover, so a shared-element transition keyed by that name can land on this view.
        coverImageView.transitionName = game.appId.toString()
        coverImageView.setImageBitmap(coverImage)

        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        headerView = findViewById(R.id.header_view)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        viewModel.gameImageRecyclerView = recyclerView
        recyclerView.enableItemAnimations(false)

        headerView.gameNameTextView.text = viewModel.game.name

        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        // Bottom padding is at least the navigation bar height, so the last row can scroll clear
        // of it; for example, padding 16 and a bar of 48 give 48.
        val newBottomPadding = max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            newBottomPadding
        )

        // The bottom fade matches the new bottom padding.
        fadingEdgeLayout.setFadeSizes(
            resources.getDimensionPixelOffset(R.dimen.psn_game_trophies_top_fade),
            fadingEdgeLayout.left,
            newBottomPadding,
            fadingEdgeLayout.right)

        // refreshLayout is assigned only below, but reloadView runs through Dispatchers.Main from
        // a background thread, so it is queued behind this onCreate and finds the field set.
        reloadData()

        val cardImageView = findViewById<RelativeLayout>(R.id.image_card_view_layout)
        // Header height plus its top margin, so the refresh spinner starts just below the header
        // card.
        val titleOffset =
            resources.getDimensionPixelOffset(R.dimen.psn_main_header_height) + resources.getDimensionPixelOffset(R.dimen.psn_main_header_top)

        refreshLayout = findViewById(R.id.pull_to_refresh)
        refreshLayout.setProgressViewOffset(
            false,
            titleOffset,
            titleOffset + resources.getDimensionPixelOffset(R.dimen.pull_to_refresh_bottom)
        )
        refreshLayout.setOnRefreshListener {
            reloadData()
        }

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val backgroundImageView = findViewById<View>(R.id.background_view)
        val backgroundCardView = findViewById<RelativeLayout>(R.id.background_card_view)
        val screenWidth = metrics.widthPixels

        val spaceToStartBgY = resources.getDimensionPixelOffset(R.dimen.psn_main_header_top)
        val spaceToStartBgX = resources.getDimensionPixelOffset(R.dimen.psn_main_header_left)
        // Card width when unscrolled: the screen minus a side margin on each side, e.g. 1080 -
        // 2*48 = 984.
        val fixedWithBg = metrics.widthPixels - 2*(spaceToStartBgX)
        val fixedHeightBg = resources.getDimensionPixelOffset(R.dimen.psn_main_header_height)
        val maxHeightBg = resources.getDimensionPixelOffset(R.dimen.psn_main_header_height_max)
        val backgroundHeightDifference = maxHeightBg - fixedHeightBg
        val minBackgroundY = getStatusBarHeight()

        val imageSpaceToStartY = getStatusBarHeight()
        val imageSpaceToStartX = resources.getDimensionPixelOffset(R.dimen.psn_main_header_image_top)
        val imageViewFixedX = resources.getDimensionPixelOffset(R.dimen.psn_main_header_image_width)
        val imageViewFixedY = resources.getDimensionPixelOffset(R.dimen.psn_main_header_image_height)
        // The cover shrinks to 80% of its size, so this is a fifth of the height, e.g. 200 gives
        // 40.
        val imageChangeY = imageViewFixedY - 0.8f * imageViewFixedY
        val imageChangeX = imageViewFixedX - imageViewFixedX * 0.8f

        val backgroundSpaceToStartX = resources.getDimensionPixelOffset(R.dimen.psn_main_header_bg_view_side)
        val backgroundSpaceToStartY = resources.getDimensionPixelOffset(R.dimen.psn_main_header_bg_view_top)
        val bgViewWidthFixed = screenWidth - 2 * backgroundSpaceToStartX
        val bgViewHeightFixed = resources.getDimensionPixelOffset(R.dimen.psn_main_header_bg_view_height)
        val bgViewHeightMax = resources.getDimensionPixelOffset(R.dimen.psn_main_header_bg_height_max)
        val bgHeightHeightDifference = bgViewHeightMax - bgViewHeightFixed

        // Resizes and repositions the header, background and cover image as the list scrolls
        fun scrolledUpdate() {
            // completePercent is the scroll offset divided by the card's top margin and is not
            // capped, so it passes 1 once the list scrolls beyond that margin. Each value below is
            // clamped instead. With a top margin of 100, side margin 48 and width 1080, scrolling
            // 50 gives top 50, left 24 and width 1032. Scrolling 200 gives top 0, left 0 and width
            // min(1176, 1080) = 1080.
            val scrolledY = recyclerView.computeVerticalScrollOffset()
            val scrollableArea = spaceToStartBgY.toFloat()
            val completePercent = scrolledY / scrollableArea

            val newSpaceToStartY = min(max(spaceToStartBgY - scrolledY, 0), spaceToStartBgY)
            val changeX = (spaceToStartBgX * completePercent).toInt()
            val newSpaceToStartX = max(min(spaceToStartBgX - changeX, spaceToStartBgX), 0)
            val newFixedWidthBg = min(fixedWithBg + changeX * 2, screenWidth)
            // Height grows in proportion to the scroll but stays between the fixed and maximum
            // header heights.
            val newFixedHeightBg = max(min((backgroundHeightDifference * completePercent).toInt() + fixedHeightBg, maxHeightBg), fixedHeightBg)
            val backgroundCardParams = RelativeLayout.LayoutParams(newFixedWidthBg, newFixedHeightBg)
            backgroundCardParams.topMargin = newSpaceToStartY
            backgroundCardParams.leftMargin = newSpaceToStartX

            backgroundCardView.layoutParams = backgroundCardParams

            // The background view follows the same rule, but its progress uses its own top margin,
            // so it can reach full width at a different scroll offset than the card.
            val bgCompletePercent = scrolledY.toFloat() / backgroundSpaceToStartY
            val newBackgroundSpaceToStartY = min(max(backgroundSpaceToStartY - scrolledY, 0), backgroundSpaceToStartY)
            val bgChangeX = (backgroundSpaceToStartX * bgCompletePercent).toInt()
            val newBackgroundSpaceToStartX = max(min(backgroundSpaceToStartX - bgChangeX, backgroundSpaceToStartX), 0)
            val newBgViewWidthFixed = min(bgViewWidthFixed + bgChangeX * 2, screenWidth)
            val newBgViewHeightFixed = max(min((bgCompletePercent * bgHeightHeightDifference).toInt() + bgViewHeightFixed, bgViewHeightMax), bgViewHeightFixed)
            val backgroundViewParams = RelativeLayout.LayoutParams(newBgViewWidthFixed, newBgViewHeightFixed)
            backgroundViewParams.topMargin = newBackgroundSpaceToStartY
            backgroundViewParams.leftMargin = newBackgroundSpaceToStartX

            backgroundImageView.layoutParams = backgroundViewParams

            // The header follows the card's width and left edge, but its top never goes above the
            // status bar height, while the card itself may reach 0.
            val newBackgroundY = max(minBackgroundY, newSpaceToStartY)
            // The header keeps its current height; only its width and position change.
            val newFixedHeightHeader = headerView.height
            val headerParams = RelativeLayout.LayoutParams(newFixedWidthBg, newFixedHeightHeader)
            headerParams.topMargin = newBackgroundY
            headerParams.leftMargin = newSpaceToStartX
            headerView.layoutParams = headerParams

            // The cover's top margin starts at imageSpaceToStartX and drops by up to imageChangeY
            // as scrolling progresses, never below imageSpaceToStartY.
            val newImageSpaceToStartY = max(imageSpaceToStartX - (completePercent * imageChangeY).toInt(), imageSpaceToStartY)

            // Width and height each lose at most a fifth, reached when completePercent reaches 1.
            var newFixedImageWidth = imageViewFixedX - min((completePercent * imageChangeX), imageChangeX)
            var newFixedImageY = imageViewFixedY - min((completePercent * imageChangeY), imageChangeY)

            // Centers the cover horizontally, e.g. (1080 - 300) / 2 = 390.
            val imagePadding = ((screenWidth.toFloat() - newFixedImageWidth) * 0.5).toFloat()

            val cardImageParams = RelativeLayout.LayoutParams(newFixedImageWidth.toInt(), newFixedImageY.toInt())
            cardImageParams.topMargin = newImageSpaceToStartY
            cardImageParams.leftMargin = imagePadding.toInt()
            cardImageView.layoutParams = cardImageParams

            viewModel.userProgressForMainGame()
        }

        // Fires on every scroll change in the view tree, and rebuilds all four layout params each
        // time.
        recyclerView.viewTreeObserver.addOnScrollChangedListener {
            scrolledUpdate()
        }
    }

    /**
     * The view model loads on the IO dispatcher. Its completion callback hops back to
     * Dispatchers.Main, because reloadView touches views.
     */
    fun reloadData() {
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.reloadData {
                GlobalScope.launch(Dispatchers.Main) { reloadView() }
            }
        }
    }

    /**
     * Stops the pull-to-refresh spinner, rewrites the header counts and percentage, then tells the
     * adapter to re-read the whole filtered list.
     */
    fun reloadView() {
        refreshLayout.isRefreshing = false
        val percentAchievements = viewModel.getPercentAchievements()

        headerView.gameNameTextView.text = viewModel.game.name
        headerView.totalAchievementsTextView.text = "/ ${viewModel.getTotalAchievements()}"
        headerView.userTotalAchievementsTextView.text = viewModel.getUserTotalAchievements().toString()
        // The percentage string resource is filled with the number and a literal percent sign as
        // separate arguments.
        headerView.percentageTextView.text = String.format(getString(R.string.percentage), percentAchievements.toString(), "%")
        headerView.resetPercentageLine(percentAchievements)

        adapter.notifyDataSetChanged()
    }

    /**
     * This screen supplies no sort or filter bundle.
     */
    override fun sortFilterItems(): SortFilterBundle? {

        return null
    }

    /**
     * Has one view type; every row is a SteamAchievementViewHolder bound from the view model's
     * current filtered list.
     */
    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SteamAchievementViewHolder) {
                // Each row is cast to SteamAchievement. Its cover image and earned state come from
                // the view model per item, with the row position also passed for the image.
                val item = viewModel.getFilteredAchievements()[position] as SteamAchievement
                holder.setAchievement(item)
                val image = viewModel.coverForAchievement(item, position)
                holder.imageView.setImageBitmap(image)
                holder.setEarned(viewModel.hasUserEarnedAchievement(item))
            }
        }

        override fun getItemCount(): Int {
            // Reads the count live from the view model, so it changes only when reloadView calls
            // notifyDataSetChanged after new data arrives.
            return viewModel.getFilteredAchievements().size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SteamAchievementViewHolder(parent.inflate(R.layout.recycler_item_steam_achievement, false))
        }

    }

}
