/*
 * Registers with Hilt how to build one shared ListTagsRepository from the API client and the tag
 * and tag-link DAOs of the single database instance.
 */
package com.fenlerel.tags_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.tags_data.repository.ListTagsRepositoryImpl
import com.fenlerel.tags_domain.repository.ListTagsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TagsDataModule {

    @Provides
    @Singleton
    fun provideListTagsRepository(
        api: AreaXApi,
        db: AreaXDatabase
    ): ListTagsRepository {
        // Both DAOs come from the same database, so tags and their links are stored side by side.
        return ListTagsRepositoryImpl(
            api = api,
            tagsDao = db.listTagsDao,
            tagLinksDao = db.listTagLinkDao
        )
    }
}
