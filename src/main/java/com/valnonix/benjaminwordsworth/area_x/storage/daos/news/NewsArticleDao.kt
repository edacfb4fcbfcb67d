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
	 * Rows of news_articles are mapped into NewsFeedItem.
	 */
	@Query("SELECT * FROM news_articles")
	suspend fun allArticles(): List<NewsFeedItem>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertArticles(articles: List<NewsArticle?>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFranchiseLinks(links: List<NewsFranchiseLink?>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertGameLinks(links: List<NewsGameLink?>)

	/**
	 * Keeps only articles in ids. An empty list deletes all of them, but a null in ids makes NOT
	 * IN never true, so nothing is deleted.
	 */
	@Query("DELETE FROM news_articles WHERE id NOT IN (:ids)")
	suspend fun clearNotIn(ids: List<String?>)

	/**
	 * Same keep-list rule, applied to game links by articleId.
	 */
	@Query("DELETE FROM news_game_links WHERE articleId NOT IN (:ids)")
	suspend fun clearGameLinksNotIn(ids: List<String?>)

	/**
	 * Same keep-list rule, applied to franchise links by articleId.
	 */
	@Query("DELETE FROM news_franchise_links WHERE articleId NOT IN (:ids)")
	suspend fun clearFranchiseLinksNotIn(ids: List<String?>)

	@Query("DELETE FROM news_articles")
	suspend fun clear()
}
