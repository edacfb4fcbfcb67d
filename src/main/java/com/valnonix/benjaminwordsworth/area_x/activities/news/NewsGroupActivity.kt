/*
 * Shows every article in one news group, which may belong to a game, a franchise or both, as a
 * list split into new and already-read sections. onCreate reads the group and optional per-article
 * statuses from intent extras and builds header and article rows for NewsFeedAdapter. It then
 * sizes the cached group logo and pushes the list's top padding and fade below it, and finally
 * marks all the group's articles as seen through the view model. Tapping an article opens it
 * either in-app with a shared-element transition or in NewsArticleWebActivity. The other selector
 * callbacks do nothing.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.news

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedAdapterItem
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType
import com.valnonix.benjaminwordsworth.area_x.interfaces.ViewSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsArticleSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatusList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.news.NewsGroupViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.news.NewsGroupViewModelFactory
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import com.google.android.material.imageview.ShapeableImageView
import java.text.SimpleDateFormat
import kotlin.math.min

class NewsGroupActivity: AppCompatActivity(), NewsArticleSelector,
    ViewSelector {
    private lateinit var newsGroup: UserNewsGroup
    private lateinit var statuses: List<NewsItemUserStatus>

    override var lastButtonSelectTime: Long? = null

    companion object {
        /**
         * Intent extra keys: NEWS_GROUP is required because onCreate unwraps it with `!!`, while
         * USER_STATUSES may be absent.
         */
        const val NEWS_GROUP = "news_group"
        const val USER_STATUSES = "user_statuses"
    }

    /**
     * Created lazily by the viewModels delegate on first access; the factory receives a new
     * LoggedInUserCoordinator.
     */
    private val viewModel: NewsGroupViewModel by viewModels { NewsGroupViewModelFactory(
        LoggedInUserCoordinator()
    ) }
    private lateinit var adapter: NewsFeedAdapter
    /**
     * Pattern gives dates such as "05 March 2021". This one instance is shared by every adapter
     * row, header rows included.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_news_group)
        val recycler_view = findViewById<RecyclerView>(R.id.recycler_view)

        // Throws if the group extra is missing. Missing statuses become an empty list, which makes
        // every article count as unseen.
        newsGroup = intent.extras?.getParcelable(NEWS_GROUP)!!
        statuses = intent.extras?.getParcelable<NewsItemUserStatusList>(USER_STATUSES)?.statuses ?: listOf()
        viewModel.gameImageRecyclerView = recycler_view

        // Logs once for the game and once more for the franchise when both are set, and logs
        // nothing when neither is.
        newsGroup.game?.apply {
            Analytics.logEvent(AnalyticType.USER_NEWS_SELECTED, mapOf(
                TrackKey.GAME_ID to id,
                TrackKey.GAME_NAME to name))
        }
        newsGroup.franchise?.apply {
            Analytics.logEvent(AnalyticType.USER_NEWS_SELECTED, mapOf(
                TrackKey.FRANCHISE_ID to id,
                TrackKey.FRANCHISE_NAME to name
            ))
        }

        val items = mutableListOf<NewsFeedAdapterItem>()
        val unseenArticles = mutableListOf<NewsFeedAdapterItem>()
        val seenArticles = mutableListOf<NewsFeedAdapterItem>()
        newsGroup.newsItems.forEach {
            // An article counts as seen only when a status with its id exists and is not NONE.
            // With duplicate ids, the first matching status decides.
            val status = statuses.firstOrNull { status ->
                status.newsId == it.item.id
            }

            if(status != null && status.userStatus != NewsItemUserStatusType.NONE) {
                seenArticles.add(NewsFeedAdapterItem(it, dateFormatter))
            } else {
                unseenArticles.add(NewsFeedAdapterItem(it, dateFormatter))
            }
        }

        // With 2 unseen and 3 seen articles the list is: new header, 2 rows, recent header, 3
        // rows, which is 7 items. With 0 unseen it is just the 3 seen rows with no header at all.
        // The recent header appears only when both sections are non-empty.
        if(unseenArticles.any()) {
            items.add(NewsFeedAdapterItem(getString(R.string.new_articles_header), dateFormatter))
            items.addAll(unseenArticles)
        }

        if(seenArticles.any()) {
            if(unseenArticles.any()) {
                items.add(NewsFeedAdapterItem(getString(R.string.recent), dateFormatter))
            }
            items.addAll(seenArticles)
        }

        // Starts with an empty list; the rows are supplied through replaceItems once the adapter
        // is attached to the RecyclerView.
        adapter =
            NewsFeedAdapter(
                AsyncDifferConfig.Builder(
                    NewsFeedDiffUtil()
                ).build(), listOf(),
                viewModel, this, 0, LoggedInUserCoordinator(), false
            )
        adapter.selector = this

        // May return null; a null logo selects the branch that reserves only the base 20dp of top
        // space.
        val logo = CachedValues.cachedNewsGroupLogo(newsGroup.id)

        findViewById<ShapeableImageView>(R.id.logo).apply {
            // The group id serves as the transition name, so a scene transition keyed on that id
            // can target this logo.
            transitionName = newsGroup.id
            setImageBitmap(logo)
        }
        recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler_view.adapter = adapter

        adapter.replaceItems(items)

        val fadeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)

        val fadeEdgeSize = DimensionUtility.dpToPixels(10)
        // Starts at 20dp, becomes the logo's top margin, then grows by the logo height to give the
        // list's top padding and top fade size.
        var bottomMarginAdd = DimensionUtility.dpToPixels(20)
        if(logo != null) {
            val logoLayoutParams = (findViewById<ShapeableImageView>(R.id.logo)
                .layoutParams as ConstraintLayout.LayoutParams)
            logoLayoutParams.setMargins(
                logoLayoutParams.leftMargin, bottomMarginAdd,
                logoLayoutParams.rightMargin, logoLayoutParams.bottomMargin
            )

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val logoHeight = this.resources.getDimensionPixelOffset(R.dimen.news_group_game_image_max_height_full_screen)
            val logoSideMargins = this.resources.getDimensionPixelOffset(R.dimen.news_group_game_image_side_padding_full_screen) * 2
            // The widest the logo may be is the screen width minus the side padding on both sides.
            val maxWidth = displayMetrics.widthPixels - logoSideMargins

            // Wider-than-tall logos get a fixed wide height, and their width follows the aspect
            // ratio. For example, a 400x100 bitmap at a 60px height becomes 240px wide, or
            // maxWidth if that is smaller; the height is not reduced when the width is capped.
            if(logo.width > logo.height) {
                val wideLogoHeight = this.resources.getDimensionPixelOffset(R.dimen.news_group_game_image_height_full_screen_wide_image)
                val untruncatedLogoWidth = (logo.width.toFloat() / logo.height) * wideLogoHeight
                logoLayoutParams.width = min(untruncatedLogoWidth.toInt(), maxWidth)
                logoLayoutParams.height = wideLogoHeight
                // The list's first row then starts below the 20dp margin plus the logo, and the
                // top fade covers that same span.
                bottomMarginAdd += wideLogoHeight
                fadeLayout?.setFadeSizes(bottomMarginAdd, fadeLayout.left, fadeEdgeSize, fadeLayout.right)
                recycler_view.setPadding(recycler_view.paddingLeft, bottomMarginAdd, recycler_view.paddingRight, fadeEdgeSize)
            } else {
                // Square or tall logos use the full-screen max height. A 100x200 bitmap at 300px
                // height would be 150px wide, capped at maxWidth.
                val untruncatedLogoWidth = (logo.width.toFloat() / logo.height) * logoHeight
                logoLayoutParams.width = min(untruncatedLogoWidth.toInt(), maxWidth)
                logoLayoutParams.height = logoHeight
                bottomMarginAdd += logoHeight
                fadeLayout?.setFadeSizes(bottomMarginAdd, fadeLayout.left, fadeEdgeSize, fadeLayout.right)
                recycler_view.setPadding(recycler_view.paddingLeft, bottomMarginAdd, recycler_view.paddingRight, fadeEdgeSize)
            }
            // The edited params are reassigned so the new width, height and margin take effect.
            findViewById<ShapeableImageView>(R.id.logo).layoutParams = logoLayoutParams
            } else {
            fadeLayout?.setFadeSizes(bottomMarginAdd, fadeLayout.left, fadeEdgeSize, fadeLayout.right)
            recycler_view.setPadding(
                recycler_view.paddingLeft, bottomMarginAdd, recycler_view.paddingRight, fadeEdgeSize)
        }

        // Runs after the sections were built from the incoming statuses, so this visit still shows
        // the articles under the new header.
        viewModel.markArticlesAsSeen(newsGroup.newsItems)
    }

    override fun newsArticleSelected(
        newsItem: NewsFeedItem,
        image: Bitmap?,
        transitionImageView: ImageView
    ) {
        // Returns without opening anything when canSelectItem reports the tap should be ignored.
        if(!canSelectItem())
            return

        // The cover bitmap, which may be null, is cached under the article id before the next
        // activity starts.
        CachedValues.cacheNewsArticleCover(newsItem.item.id, image)

        val intent = if(newsItem.displayInApp) Intent(
            this, NewsArticleActivity::class.java) else Intent(
            this, NewsArticleWebActivity::class.java)

        // NewsArticleWebActivity reads the item back under this same key.
        intent.putExtra("EXTRA_NEWS_ITEM", newsItem)

        // Only the in-app activity gets a shared-element transition from the tapped image, using
        // its transition name or an empty string if it has none. The web activity starts without
        // animation options.
        if(newsItem.displayInApp) {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                transitionImageView, ViewCompat.getTransitionName(transitionImageView) ?: "")
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    override fun profileAdvertSelected(item: FeedProfileAdvertItem) {
        // NOP
    }

    override fun gameRated(game: Game, rating: Int) {
        // NOP
    }

    override fun viewRatings() {
        // NOP
    }


}
