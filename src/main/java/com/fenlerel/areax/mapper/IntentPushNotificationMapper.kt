/*
 * Rebuilds push-notification payloads from an Intent's string extras. One extension builds a
 * partial NewsFeedItem and the other builds a FeatureActionNotification from an action-type extra.
 * Each returns null when its required extras are missing or not recognised.
 */
package com.fenlerel.areax.mapper

import android.content.Intent
import com.fenlerel.areax.notifications.FeatureActionNotification
import com.fenlerel.areax.notifications.FeatureActionNotificationType
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.news_domain.model.NewsArticle
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsPublisher

fun Intent.newsItem(): NewsFeedItem? {
    val newsId = this.extras?.getString("newsId") ?: return null

    // Only newsId, title, publisher, imageUrl and publishedAt come from the extras, and every
    // other field is filled with an empty or default value. A missing title returns null from
    // inside the constructor call.
    return NewsFeedItem(
        article = NewsArticle(
            id = newsId,
            articleId = "",
            publisher = NewsPublisher.publisher(this.extras?.getString("publisher")?.toIntOrNull()),
            imageUrl = this.extras?.getString("imageUrl"),
            gameId = null,
            title = this.extras?.getString("title") ?: return null,
            description = "",
            publishedAt = this.extras?.getString("publishedAt")?.toDoubleOrNull().orZero(),
            url = "",
            userNews = false,
            isReview = false,
            reviewScore = 0,
            gameReleaseDate = null,
            publisherName = null,
            isVideo = false,
        ),
        franchiseLinks = listOf(),
        gameLinks = listOf()
    )
}

fun Intent.featureAction(): FeatureActionNotification? {
    // A missing or non-numeric actionType is passed to value() as null, and any result equal to
    // UNKNOWN yields null.
    this.extras?.getString("actionType")?.toIntOrNull().let {
        val type = FeatureActionNotificationType.value(it)
        if (type != FeatureActionNotificationType.UNKNOWN) {
            return FeatureActionNotification(actionType = type)
        } else {
            return null
        }
    }
}
