/*
 * Hilt module that gives the whole app one ShareLinkRepositoryImpl as its ShareLinkRepository,
 * built with no dependencies.
 */
package com.fenlerel.sharing_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.sharing_data.repository.ShareLinkRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import repository.ShareLinkRepository

@Module
@InstallIn(SingletonComponent::class)
object SharingDataModule {

    @Provides
    @Singleton
    fun provideShareLinkRepository(): ShareLinkRepository {
        return ShareLinkRepositoryImpl()
    }

}
