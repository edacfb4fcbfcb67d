/*
 * Sealed event hierarchy whose one case carries a publisher and its requested selection.
 */
package com.fenlerel.settings_presentation.news

import com.fenlerel.news_domain.model.NewsPublisher

sealed class NewsSettingsEvent {
    data class OnPublisherToggled(
        val publisher: NewsPublisher,
        val isSelected: Boolean,
    ) : NewsSettingsEvent()
}
