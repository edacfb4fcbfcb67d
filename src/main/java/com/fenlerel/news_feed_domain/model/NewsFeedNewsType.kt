/*
 * Four news feed section kinds, each with a fixed integer value.
 */
package com.fenlerel.news_feed_domain.model

enum class NewsFeedNewsType(val value: Int) {
    USER_NEWS(1),
    VIDEOS(2),
    REVIEWS(3),
    NEWS(4)
}
