/*
 * Converts game links between the database entity and the domain model field for field; each
 * direction is the inverse of the other.
 */
package com.fenlerel.news_data.mapper

import com.fenlerel.core_storage.entity.news.NewsGameLinkEntity
import com.fenlerel.news_domain.model.NewsGameLink

fun NewsGameLinkEntity.toNewsGameLink(): NewsGameLink =
    NewsGameLink(id = id, newsId =  newsId, gameId =  gameId, gameName =  gameName)

fun NewsGameLink.toEntity(): NewsGameLinkEntity =
    NewsGameLinkEntity(id = id, newsId =  newsId, gameId =  gameId, gameName =  gameName)
