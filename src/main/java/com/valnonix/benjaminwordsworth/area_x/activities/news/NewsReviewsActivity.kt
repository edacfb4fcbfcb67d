/*
 * Shows every review article for one game in a vertical news feed list, under a header with the
 * game's cached logo, title and optional rating. onCreate requires a NewsReviewItem parcel in the
 * Intent, logs an analytics event and builds adapter items from its articles. It then sizes the
 * cover to the logo's aspect ratio and marks the articles as seen in the view model. Tapping an
 * article opens an in-app or web reader depending on the item, with a shared-element transition
 * only for the in-app one. Rating and profile advert callbacks are accepted and ignored.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.news

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.interfaces.ViewSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsArticleSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviewItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.viewmodels.news.NewsGroupViewModelFactory
import com.valnonix.benjaminwordsworth.area_x.viewmodels.news.NewsReviewsViewModel
import com.google.android.material.imageview.ShapeableImageView
import java.text.SimpleDateFormat
import kotlin.math.min

class NewsReviewsActivity : AppCompatActivity(), NewsArticleSelector, ViewSelector {

    companion object {
        /**
         * Intent extra key under which the NewsReviewItem must be passed; onCreate fails without
         * it.
         */
        const val NEWS_REVIEWS = "news_reviews"
    }

    private lateinit var adapter: NewsFeedAdapter
    private lateinit var newsReviews: NewsReviewItem
    /**
     * The view model is built through NewsGroupViewModelFactory with a fresh
     * LoggedInUserCoordinator.
     */
    private val viewModel by viewModels<NewsReviewsViewModel> { NewsGroupViewModelFactory(LoggedInUserCoordinator()) }
    /**
     * Passed to each NewsFeedAdapterItem, so every article date in the list is rendered as day,
     * full month name and year.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy")

    /**
     * Property required by ViewSelector; it starts null before any selection.
     */
    override var lastButtonSelectTime: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_news_reviews)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // The non-null assertion throws when the extra is absent, so callers must always supply
        // it.
        newsReviews = intent.extras?.getParcelable(NEWS_REVIEWS)!!
        // The view model receives the list so it can reach the rows that show game images.
        viewModel.gameImageRecyclerView = recyclerView

        Analytics.logEvent(type = AnalyticType.NEWS_REVIEWS_SELECTED,
            args = mapOf(TrackKey.GAME_ID to newsReviews.gameId, TrackKey.GAME_NAME to newsReviews.gameName))

        val adapterItems = newsReviews.newsItems.map { NewsFeedAdapterItem(it, dateFormatter) }
        // Starts with an empty list; the real items are supplied by replaceItems once the layout
        // manager and adapter are attached.
        adapter = NewsFeedAdapter(AsyncDifferConfig.Builder(NewsFeedDiffUtil()).build(),
            emptyList(), viewModel, this, 0, LoggedInUserCoordinator(), false)
        adapter.selector = this
        // The logo comes from a cache filled elsewhere and may be null, which skips the width
        // sizing below.
        val logo = CachedValues.cachedNewsGroupLogo(newsReviews.gameId)
        val cover = findViewById<ShapeableImageView>(R.id.cover)
        // Uses the game id as the transition name so a shared-element animation from a view with
        // the same name can land on this cover.
        cover.transitionName = newsReviews.gameId
        cover.setImageBitmap(logo)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.replaceItems(adapterItems.toMutableList())
        // A rating of zero or less hides the whole rating block; otherwise the number is shown in
        // the semibold font.
        if (newsReviews.rating() <= 0) findViewById<ConstraintLayout>(R.id.metacritic_layout).visibility = View.GONE
        else findViewById<TextView?>(R.id.rating)?.let {
            it.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
            it.text = newsReviews.rating().toString()
        }
        val title = findViewById<TextView>(R.id.title)
        title.text = newsReviews.gameName

        findViewById<TextView?>(R.id.metacritic_title)?.let {
            it.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }

        findViewById<TextView?>(R.id.reviews)?.let {
            it.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }
        title?.let {
            it.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }

        if (logo != null) {
            val imageHeight = resources.getDimensionPixelOffset(R.dimen.news_reviews_image_height)
            val maxWidth = resources.getDimensionPixelOffset(R.dimen.news_reviews_image_width_max)
            // Width keeps the logo's aspect ratio at a fixed height: a 400x200 logo with a 150 px
            // height gives 300 px, which is then capped, e.g. to 250 px if that is the maximum.
            val gameOfTheWeekImageWidth = (logo.width.toFloat() / logo.height * imageHeight)
            (cover.layoutParams as ConstraintLayout.LayoutParams).width = min(maxWidth, gameOfTheWeekImageWidth.toInt())
        }
        // Marks all the shown articles as seen.
        viewModel.markArticlesAsSeen(newsReviews.newsItems)
    }

    override fun newsArticleSelected(newsItem: NewsFeedItem, image: Bitmap?, transitionImageView: ImageView) {
        if (canSelectItem()) {
            // Caches the row's bitmap under the article id before the reader starts, so the next
            // screen can read it.
            CachedValues.cacheNewsArticleCover(newsItem.item.id, image)
            val startActivity = if (newsItem.displayInApp) Intent(this, NewsArticleActivity::class.java)
            else Intent(this, NewsArticleWebActivity::class.java)
            startActivity.putExtra("EXTRA_NEWS_ITEM", newsItem)
            if (newsItem.displayInApp) {
                // Only the in-app reader gets the scene transition; an unnamed image view falls
                // back to an empty transition name.
                startActivity(startActivity, ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this, transitionImageView, ViewCompat.getTransitionName(transitionImageView) ?: "").toBundle())
            } else {
                startActivity(startActivity)
            }
        }
    }

    /**
     * Required by NewsArticleSelector; rating a game does nothing on this screen.
     */
    override fun gameRated(game: Game, rating: Int) {

    }

    /**
     * Viewing ratings is ignored here.
     */
    override fun viewRatings() { }

    /**
     * Profile advert taps are ignored here.
     */
    override fun profileAdvertSelected(item: FeedProfileAdvertItem) { }
}
