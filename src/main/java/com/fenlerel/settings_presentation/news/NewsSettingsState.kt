/*
 * Holds each news publisher paired with whether it is selected.
 */
package com.fenlerel.settings_presentation.news

import com.fenlerel.news_domain.model.NewsPublisher
import kotlin.Pair

data class NewsSettingsState(
    val items : List<Pair<NewsPublisher, Boolean>>
)
