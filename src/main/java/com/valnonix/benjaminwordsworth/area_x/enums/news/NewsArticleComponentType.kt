/*
 * Kinds of content block a news article body can contain.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.news

enum class NewsArticleComponentType {
    HTML,
    TWEET,
    YOUTUBE,
    IMAGE,
    VIDEO_LINK
}
