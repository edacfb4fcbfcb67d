/*
 * Filters backlog items by the chosen tags, then by platform, and returns them ordered by their
 * stored position. Tag filtering runs first, through ListTagsFilterer with no parent id.
 * Platform.ALL skips the platform step.
 */
package com.fenlerel.profile_domain.util.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
import com.fenlerel.areax_user_domain.model.backlog.BacklogSortFilterData
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag

object BacklogSorter {

    fun sortBacklog(
        backlog: List<BacklogGameItem>,
        sortFilterData: BacklogSortFilterData,
        tags: List<UserListTag>
    ): List<BacklogGameItem> {
        val filteredTags = ListTagsFilterer.filter(
            items = backlog,
            tags = tags,
            sortFilterData = sortFilterData.tags,
            parentId = null
        )

        // Platform.ALL keeps every tag-filtered item. Any other platform keeps only items whose
        // platforms list contains it.
        val filteredList = if (sortFilterData.platform == Platform.ALL) {
            filteredTags
        } else {
            filteredTags.filter {
                it.platforms.contains(sortFilterData.platform)
            }
        }
        // sortedBy is stable, so items with equal positions keep their filtered order.
        return filteredList.sortedBy { it.position }
    }

}
