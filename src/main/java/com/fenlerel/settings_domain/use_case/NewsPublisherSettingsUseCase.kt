/*
 * Pairs every supported news publisher with whether it is shown, based on the hidden news items in
 * the user's display settings.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.news_domain.model.NewsPublisher

class NewsPublisherSettingsUseCase(
    private val user: LoggedInUserRepository
) {

    operator fun invoke() : List<Pair<NewsPublisher, Boolean>> {
        val hidden = user.settings()
            .displaySettings
            .hiddenNewsItems
            .map { NewsPublisher.publisher(it) }
        // Order follows the supported list; true means the publisher is not hidden.
        return NewsPublisher.SUPPORTED_PUBLISHERS
            .map { publisher ->
                publisher to !hidden.contains(publisher)
            }
    }
}
