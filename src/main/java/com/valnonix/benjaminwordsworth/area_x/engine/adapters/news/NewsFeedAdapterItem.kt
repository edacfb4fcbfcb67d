/*
 * Wraps one mixed-type news feed entry (a news item, survey, advert, header string, nested
 * adapter, view-type marker or empty state). The feed adapter uses viewHolderType to pick a row
 * layout, and news rows are bound through the NewsArticlePresenter getters. Each presenter getter
 * safe-casts item to NewsFeedItem, so any other entry gives empty text, a null drawable or name,
 * and GONE visibility. Relative publish dates are recomputed from the device clock on every call,
 * so a row shows a fresh age whenever it is rebound.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.news

import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.reviews.NewsReviewsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.usernews.UserNewsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.videos.NewsVideosAdapter
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.NewsArticlePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsEmptyState
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyRsp
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem

import java.text.SimpleDateFormat
import java.util.Date

/**
 * dateFormatter is used only for items 31 or more days old; newer items get localized relative
 * strings.
 */
class NewsFeedAdapterItem(val item: Any, private val dateFormatter: SimpleDateFormat) : NewsArticlePresenter {

    /**
     * The preview is shown only when the image URL has at least one character; a missing item or a
     * null URL counts as empty.
     */
    override fun getPreviewVisibility(): Int = if ((item as? NewsFeedItem)?.item?.imageUrl.orEmpty().count() > 0) View.VISIBLE else View.GONE
    override fun getNewsArticlePublishedAt(): String = displayDate(item as? NewsFeedItem)
    override fun getNewsArticleTitle(): String = (item as? NewsFeedItem)?.item?.title.orEmpty()
    override fun getNewsArticlePublisher(): Drawable? {
        // The dark icon variant is requested for any theme other than LIGHT, not only for an
        // explicit dark theme.
        val iconResourceId = (item as? NewsFeedItem)?.item?.publisher?.iconResourceId(ThemeHelper.currentTheme != AppTheme.LIGHT)
        if (iconResourceId != null) {
            return AppCompatResources.getDrawable(AppContext.instance, iconResourceId)
        }
        return null
    }
    /**
     * Known publishers use their enum title, and NONE falls back to the free-text publisherName;
     * non-news entries get null because the chain yields null.
     */
    override fun getNewsArticlePublisherName(): String? = if ((item as? NewsFeedItem)?.item?.publisher != NewsPublisher.NONE) {
        (item as? NewsFeedItem)?.item?.publisher?.title
    } else {
        (item as? NewsFeedItem)?.item?.publisherName
    }

    /**
     * For news rows these two are complementary, with exactly one VISIBLE depending on whether
     * publisher is NONE; for any other entry both are GONE.
     */
    override fun publisherIconVisibility(): Int = if (item is NewsFeedItem && item.item.publisher != NewsPublisher.NONE) View.VISIBLE else View.GONE
    override fun publisherTextVisibility(): Int = if ((item as? NewsFeedItem)?.item?.publisher == NewsPublisher.NONE) View.VISIBLE else View.GONE

    /**
     * Maps the wrapped object's runtime type to a row type. Adverts are split by their type field,
     * with anything other than RATE_GAME or GOTY_TIMELINE becoming PROFILE_AD. A ViewHolderType
     * passed as the item is returned as-is, which lets callers add rows by type alone;
     * unrecognised objects give UNKNOWN.
     */
    fun viewHolderType(): NewsFeedAdapter.ViewHolderType {
        if (item is NewsFeedItem) { return NewsFeedAdapter.ViewHolderType.NEWS }
        if (item is SurveyRsp) { return NewsFeedAdapter.ViewHolderType.SURVEY }
        if (item is FeedProfileAdvertItem) {
            if (item.type == FeedProfileAdvertType.RATE_GAME) {
                return NewsFeedAdapter.ViewHolderType.RATE_GAME
            } else if (item.type == FeedProfileAdvertType.GOTY_TIMELINE) {
                return NewsFeedAdapter.ViewHolderType.GOTY_AD
            }
            return NewsFeedAdapter.ViewHolderType.PROFILE_AD
        }
        if (item is String) { return NewsFeedAdapter.ViewHolderType.HEADER }
        if (item is UserNewsAdapter) { return NewsFeedAdapter.ViewHolderType.USER_NEWS }
        if (item is NewsReviewsAdapter) { return NewsFeedAdapter.ViewHolderType.REVIEWS }
        if (item is NewsVideosAdapter) { return NewsFeedAdapter.ViewHolderType.VIDEOS }
        if (item is NewsFeedAdapter.ViewHolderType) { return item }
        if (item is NewsEmptyState) { return NewsFeedAdapter.ViewHolderType.EMPTY_STATE }
        return NewsFeedAdapter.ViewHolderType.UNKNOWN
    }

    // Private Function(s)
    private fun displayDate(newsItem: NewsFeedItem?): String {
        // A publishedAt below 10 is treated as unset and shows no date.
        if (newsItem == null || newsItem.item.publishedAt < 10.0) { return "" }

        // Both timestamps are epoch milliseconds, so dividing gives fractional seconds as a
        // Double.
        val seconds = (Date().time - newsItem.item.publishedAt) / 1_000

        val days = seconds / 86_400.0
        val context = AppContext.instance
        // Worked examples of the buckets: 45 s gives mins 0.75, so just_now; 5400 s gives hours
        // 1.5, so one_hour; 432000 s gives days 5.0, so the days string with 5.
        when {
            days < 1 -> {
                val hours = seconds / 3_600.0
                when {
                    hours < 1 -> {
                        val mins = seconds / 60.0
                        when {
                            // A future timestamp makes seconds negative, which also lands here and
                            // shows just_now.
                            mins <= 1 -> {
                                return context.getString(R.string.just_now)
                            }
                            else -> {
                                // Minutes are truncated, so 150 s (2.5 min) shows 2.
                                return String.format(context.getString(R.string.mins), mins.toInt())
                            }
                        }
                    }
                    hours < 2 -> {
                        return context.getString(R.string.one_hour)
                    }
                    else -> {
                        return String.format(context.getString(R.string.hours), hours.toInt())
                    }
                }
            }
            // This covers ages from one day up to, but not including, two days.
            days < 2 -> {
                return context.getString(R.string.one_day)
            }
            days < 31 -> {
                return String.format(context.getString(R.string.days), days.toInt())
            }
            else -> {
                // Items 31 or more days old show an absolute date rather than a relative one.
                return dateFormatter.format(Date(newsItem.item.publishedAt.toLong()))
            }
        }
    }
}
