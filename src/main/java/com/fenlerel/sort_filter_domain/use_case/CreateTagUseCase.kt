/*
 * Creates a tag for the logged-in user through the tags repository and records an analytics event
 * when creation succeeds; the user id is fetched on each call rather than held.
 */
package com.fenlerel.sort_filter_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.tags_domain.repository.ListTagsRepository

class CreateTagUseCase(
    private val tagsRepository: ListTagsRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val eventTracker: EventTracker
) {

    suspend operator fun invoke(name: String, color: String): Result<Any> {
        return tagsRepository.createTag(
            userId = loggedInUserRepository.userId(),
            name = name,
            color = color
        ).also { result ->
            if (result.isSuccess) {
                // Tracked only on success, so failed creations log nothing; the result is returned
                // unchanged either way.
                eventTracker.track(AnalyticEvent.TAG_CREATED.key)
            }
        }
    }
}
