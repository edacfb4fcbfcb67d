/*
 * One piece of article content: its kind, a value and an optional subValue.
 */
package com.fenlerel.news_feed_domain.model

data class NewsArticleComponent(
    val type: NewsArticleComponentType,
    val value: String,
    val subValue: String = ""
)
