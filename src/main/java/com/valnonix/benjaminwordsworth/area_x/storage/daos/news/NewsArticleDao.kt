package com.valnonix.benjaminwordsworth.area_x.storage.daos.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsArticle
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFranchiseLink
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsGameLink

@Dao
interface NewsArticleDao : BaseDao<NewsArticle> {
	/**
	 * Rows of newsarticle are mapped into NewsFeedItem with their game and franchise links.
	 */
	@Query("SELECT * FROM newsarticle")
	suspend fun allArticles(): List<NewsFeedItem>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertArticles(articles: List<NewsArticle>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFranchiseLinks(links: List<NewsFranchiseLink>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertGameLinks(links: List<NewsGameLink>)

	/**
	 * Keeps only articles in ids. An empty list deletes all of them, but a null in ids makes NOT
	 * IN never true, so nothing is deleted.
	 */
	@Query("DELETE FROM newsarticle WHERE id NOT IN (:ids)")
	suspend fun clearNotIn(ids: List<String?>)

	/**
	 * Same keep-list rule, applied to game links by newsId.
	 */
	@Query("DELETE FROM newsgamelink WHERE newsId NOT IN (:ids)")
	suspend fun clearGameLinksNotIn(ids: List<String?>)

	/**
	 * Same keep-list rule, applied to franchise links by newsId.
	 */
	@Query("DELETE FROM news_franchise_link WHERE newsId NOT IN (:ids)")
	suspend fun clearFranchiseLinksNotIn(ids: List<String?>)

	@Query("DELETE FROM newsarticle")
	suspend fun clear()
}
