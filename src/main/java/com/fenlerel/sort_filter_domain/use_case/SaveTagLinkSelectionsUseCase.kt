/*
 * Reconciles one item's tag selections against the cached tags. Newly selected tags become links
 * to create, and deselected tags yield their existing links to delete. Both lists go to the
 * repository in a single call, and an analytics event follows only a successful save.
 */
package com.fenlerel.sort_filter_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.tags_domain.model.ListTagType
import com.fenlerel.tags_domain.repository.ListTagsRepository

class SaveTagLinkSelectionsUseCase(
    private val tagsRepository: ListTagsRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val eventTracker: EventTracker
) {

    suspend operator fun invoke(
        selectedTagIds: List<String>,
        itemId: String,
        parentId: String,
        tagType: ListTagType
    ): Result<Any> {
        // Existing links come from cached tags, so they reflect whatever the cache currently
        // holds.
        val tags = tagsRepository.cachedTags(loggedInUserRepository.userId())
        // Tags that already link to this item
        val existingTagIds = tags.filter { tag ->
            tag.links.any { link ->
                link.itemId == itemId
            }
        }.map { it.id }

        // Example: existing [a, b] and selected [b, c] give create [c], with a's link to delete.
        val createLinks = selectedTagIds.filterNot { tagId ->
            existingTagIds.contains(tagId)
        }

        // Links of tags that were deselected, to be removed
        val deleteTagIds = existingTagIds.filterNot { tagId ->
            selectedTagIds.contains(tagId)
        }.mapNotNull { tagId ->
            tags.find { it.id == tagId }?.links?.find { link ->
                link.itemId == itemId && link.itemType == tagType
            }
        }

        // A link is deleted only if it also matches tagType. A tag linked to this item under
        // another type yields no link and is dropped. parentId is passed on as appId.
        return tagsRepository.createTags(
            tagIds = createLinks,
            deleteLinks = deleteTagIds,
            itemId = itemId,
            tagType = tagType,
            userId = loggedInUserRepository.userId(),
            appId = parentId
        ).also { result ->
            if (result.isSuccess) {
                eventTracker.track(AnalyticEvent.ITEM_TAGGED.key)
            }
        }
    }
}
