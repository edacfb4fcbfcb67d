/*
 * Marks news items as seen for the current user on a background IO coroutine. It loads their
 * stored statuses, raises any below SEEN, and creates SEEN records for items that have none. All
 * changes are written in one insert.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.news

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus
import com.valnonix.benjaminwordsworth.area_x.storage.repos.news.NewsArticleRepo
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsGroupViewModel(user: UserCoordinator) : BaseNewsFeedViewModel(user) {
    private val repo = NewsArticleRepo()

    fun markArticlesAsSeen(items: List<NewsFeedItem>) {
        val newsIds = items.map { it.item.id }

        // GlobalScope ties this work to no lifecycle, so the call returns at once and the write
        // can still run after the view model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            val statuses = repo.statuses(newsIds)
            val newStatuses = mutableListOf<NewsItemUserStatus>()

            for (item in items) {
                // Each item is matched by a linear search over the loaded statuses. If items
                // repeats an id that has no status, one new record is added per repeat.
                val s = statuses.firstOrNull { it.newsId == item.item.id }

                if (s != null) {
                    // Statuses compare by their value, so one already at or above SEEN is left
                    // alone and a status is never lowered.
                    if (s.userStatus.value < NewsItemUserStatusType.SEEN.value) {
                        s.userStatus = NewsItemUserStatusType.SEEN

                        newStatuses.add(s)
                    }
                }
                else {
                    // The timestamp is the current epoch time in milliseconds, stored as a Double.
                    newStatuses.add(NewsItemUserStatus(item.item.id, NewsItemUserStatusType.SEEN, Date().time.toDouble(), userCoordinator.user.id))
                }
            }

            // Skips the write when nothing changed, for example when items is empty or all are
            // already SEEN.
            if (newStatuses.isNotEmpty())
                repo.insertStatuses(newStatuses)
        }
    }
}
