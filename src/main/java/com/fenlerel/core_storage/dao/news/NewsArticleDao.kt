/*
 * Reads and writes news articles and their franchise and game link rows in Room, returning
 * articles newest first. Pruning keeps a list of ids, and articles, franchise links and game links
 * are each pruned by a separate call, so a caller must pass the same ids to all three to keep them
 * in step.
 */
package com.fenlerel.core_storage.dao.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.news.NewsArticleEntity
import com.fenlerel.core_storage.entity.news.NewsFeedItemEntity
import com.fenlerel.core_storage.entity.news.NewsFranchiseLinkEntity
import com.fenlerel.core_storage.entity.news.NewsGameLinkEntity

@Dao
interface NewsArticleDao : BaseDao<NewsArticleEntity> {

    @Transaction
    @Query("SELECT * FROM newsarticle ORDER BY publishedAt DESC")
    suspend fun allArticles(): List<NewsFeedItemEntity>

    /**
     * An empty ids list makes NOT IN () true for every row in SQLite, so every article is deleted;
     * the two link prunes below behave the same way.
     */
    @Query("DELETE FROM newsarticle WHERE id NOT IN (:ids)")
    suspend fun clearNotIn(ids: List<String>)

    @Query("DELETE FROM newsarticle")
    suspend fun clear()

    @Query("DELETE FROM news_franchise_link WHERE newsId NOT IN (:ids)")
    suspend fun clearFranchiseLinksNotIn(ids: List<String>)

    @Query("DELETE FROM newsgamelink WHERE newsId NOT IN (:ids)")
    suspend fun clearGameLinksNotIn(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArticles(articles: List<NewsArticleEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFranchiseLinks(links: List<NewsFranchiseLinkEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGameLinks(links: List<NewsGameLinkEntity>)
}
