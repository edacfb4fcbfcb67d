package com.fenlerel.news_feed_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Grouped-articles detail screen.
 *
 * @property groupId id of the group to expand.
 */
@Serializable
data class NewsGroupRoute(val groupId: String)
