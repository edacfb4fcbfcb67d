/*
 * Wraps a user news group with the display values one feed entry needs: count text, two flags and
 * an image URL.
 */
package com.fenlerel.news_feed_presentation.feed

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.news_domain.model.UserNewsGroup

data class UserNewsGroupItem(
    val newsGroup: UserNewsGroup,
    val count: UIText,
    val hasNewArticles: Boolean,
    val isFranchise: Boolean,
    val imageUrl: String,
)
