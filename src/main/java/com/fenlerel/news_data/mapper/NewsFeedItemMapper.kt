/*
 * Turns a stored feed item entity and its game and franchise link entities into the domain feed
 * item by mapping each part separately.
 */
package com.fenlerel.news_data.mapper

import com.fenlerel.core_storage.entity.news.NewsFeedItemEntity
import com.fenlerel.news_domain.model.NewsFeedItem

fun NewsFeedItemEntity.toNewsFeedItem(): NewsFeedItem =
    NewsFeedItem(
        article = item.toNewsArticle(),
        gameLinks = gameLinks.map { it.toNewsGameLink() },
        franchiseLinks = franchiseLinks.map { it.toNewsFranchiseLink() }
    )
