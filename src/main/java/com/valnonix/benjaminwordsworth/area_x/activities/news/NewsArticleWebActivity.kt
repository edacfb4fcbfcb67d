/*
 * Opens one news article in a WebView and counts how many articles the user has opened. The
 * article arrives as a parcelable intent extra, and its url is loaded into the layout's WebView.
 * Each time onCreate runs, it logs an analytics event and increments the stored read count.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.news

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.viewmodels.news.NewsArticleViewModel

class NewsArticleWebActivity: AppCompatActivity() {
    private lateinit var viewModel: NewsArticleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_news_article_web)

        Analytics.logEvent(AnalyticType.NEWS_ARTICLE_VIEWED)
        val settings = AppContext.instance.getSharedPreferences("savedUserData",
            Activity.MODE_PRIVATE)
        // A missing key counts as 0, so a stored 4 becomes 5 and the first ever view stores 1;
        // this runs on every onCreate, including when the activity is recreated.
        val newsArticlesSeen = settings.getInt("news_articles_read", 0) + 1
        settings.edit().putInt("news_articles_read", newsArticlesSeen).apply()

        // Both `!!` throw if the extras or the item are absent; NewsGroupActivity puts the item
        // under this same key.
        val newsItem = intent.extras!!.getParcelable<NewsFeedItem>("EXTRA_NEWS_ITEM")
        viewModel = NewsArticleViewModel(newsItem!!)

        findViewById<WebView>(R.id.web_view).loadUrl(newsItem.item.url)
    }
}
