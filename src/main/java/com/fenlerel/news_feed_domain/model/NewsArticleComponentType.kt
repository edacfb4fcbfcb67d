/*
 * Five kinds of content an article component's type can name.
 */
package com.fenlerel.news_feed_domain.model

enum class NewsArticleComponentType {
    HTML,
    TWEET,
    YOUTUBE,
    IMAGE,
    VIDEO_LINK,
}
