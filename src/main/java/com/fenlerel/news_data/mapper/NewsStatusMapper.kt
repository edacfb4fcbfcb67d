package com.fenlerel.news_data.mapper

import com.fenlerel.core_storage.entity.news.NewsItemUserStatusEntity
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsItemUserStatusType

/**
 * createdAt is filled from the entity's updatedAt, not from a creation time.
 */
fun NewsItemUserStatusEntity.toStatus() = NewsItemUserStatus(
    newsId = newsId,
    status = NewsItemUserStatusType.type(value = userStatus),
    createdAt = updatedAt,
    userId = userId,
)
