/*
 * Groups news items under a game or franchise link, and recomputes every property from the current
 * contents on each read.
 */
package com.fenlerel.news_domain.model

data class UserNewsGroup(
    val newsItems: MutableList<NewsFeedItem>,
    val gameData: UserNewsGroupLinkData?,
    val franchiseData: UserNewsGroupLinkData?
) {
    /**
     * Game data wins over franchise data, and with neither the result is empty.
     */
    val id: String
        get() = gameData?.id ?: franchiseData?.id ?: ""

    val name: String
        get() = gameData?.name ?: franchiseData?.name ?: ""

    /**
     * An empty list gives 0.0.
     */
    val latestPublishedAt: Double
        get() = newsItems.sortedByDescending { it.article.publishedAt }.firstOrNull()?.article?.publishedAt ?: 0.0

    val newsIds: List<String>
        get() = newsItems.map { it.article.id }
}
