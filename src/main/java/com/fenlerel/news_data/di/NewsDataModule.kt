/*
 * Hilt module that binds the news repository and the news in-memory cache as singletons in
 * SingletonComponent. The repository is built from the AreaX API and two DAOs taken from the
 * shared AreaX database.
 */
package com.fenlerel.news_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.news_data.repository.NewsInMemoryCacheImpl
import com.fenlerel.news_data.repository.NewsRepositoryImpl
import com.fenlerel.news_domain.repository.NewsInMemoryCache
import com.fenlerel.news_domain.repository.NewsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NewsDataModule {

    @Provides
    @Singleton
    fun provideNewsRepository(api: AreaXApi, db: AreaXDatabase): NewsRepository =
        NewsRepositoryImpl(
            api,
            db.newsArticleDao,
            db.newsItemUserStatusDao,
        )

    @Provides
    @Singleton
    fun provideNewsInMemoryCache(): NewsInMemoryCache =
        NewsInMemoryCacheImpl()
}
