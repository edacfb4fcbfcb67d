/*
 * Converts a news item's per-user status between the database entity and the domain model. The
 * status type is written as userStatus.value and read back through NewsItemUserStatusType.type.
 */
package com.fenlerel.news_data.mapper

import com.fenlerel.core_storage.entity.news.NewsItemUserStatusEntity
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsItemUserStatusType

fun NewsItemUserStatusEntity.toNewsItemUserStatus(): NewsItemUserStatus =
    NewsItemUserStatus(
        newsId = newsId,
        userStatus = NewsItemUserStatusType.type(userStatus),
        updatedAt = updatedAt,
        userId = userId
    )

/**
 * Only userStatus changes form; newsId, updatedAt and userId copy unchanged.
 */
fun NewsItemUserStatus.toEntity(): NewsItemUserStatusEntity =
    NewsItemUserStatusEntity(
        newsId = newsId,
        userStatus = userStatus.value,
        updatedAt = updatedAt,
        userId = userId
    )
