/*
 * Hilt module that binds GameSearchInMemoryCache to GameSearchInMemoryCacheImpl as a singleton, so
 * every injection point shares the same selected-list slot.
 */
package com.fenlerel.games_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.games_data.repository.GameSearchInMemoryCacheImpl
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GamesDataModule {
    @Provides
    @Singleton
    fun providesGameSearchInMemoryCache(): GameSearchInMemoryCache {
        return GameSearchInMemoryCacheImpl()
    }
}
