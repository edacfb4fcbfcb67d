package com.fenlerel.news_data.mapper

import com.fenlerel.core_storage.entity.news.NewsItemUserStatusEntity
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsItemUserStatusType

/**
 * Same mapping as toNewsItemUserStatus.
 */
fun NewsItemUserStatusEntity.toStatus() = NewsItemUserStatus(
    newsId = newsId,
    userStatus = NewsItemUserStatusType.type(value = userStatus),
    updatedAt = updatedAt,
    userId = userId,
)
