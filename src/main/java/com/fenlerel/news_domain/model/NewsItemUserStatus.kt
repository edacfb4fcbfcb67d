/*
 * Records one user's status for one news item, with the update time held as a Double.
 */
package com.fenlerel.news_domain.model

data class NewsItemUserStatus(val newsId: String,
                              val userStatus: NewsItemUserStatusType,
                              val updatedAt: Double,
                              val userId: String)
