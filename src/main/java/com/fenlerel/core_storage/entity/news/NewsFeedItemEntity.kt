/*
 * Room read model joining one article with the game and franchise link rows whose newsId equals
 * the article's id.
 */
package com.fenlerel.core_storage.entity.news

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Not a table itself; an article with no matching links gets empty lists.
 */
data class NewsFeedItemEntity(
    @Embedded val item: NewsArticleEntity,
    @Relation(
        entity = NewsGameLinkEntity::class,
        parentColumn = "id",
        entityColumn = "newsId"
    )
    val gameLinks: List<NewsGameLinkEntity>,
    @Relation(
        entity = NewsFranchiseLinkEntity::class,
        parentColumn = "id",
        entityColumn = "newsId"
    )
    val franchiseLinks: List<NewsFranchiseLinkEntity>,
)
