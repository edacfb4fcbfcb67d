/*
 * Registers, in the application-wide Hilt component, a provider that builds the in-memory cache
 * from the game and achievement repositories already in the graph.
 */
package com.fenlerel.xbox_network_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbox_network_data.repository.XBNInMemoryCacheImpl
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object XboxNetworkDataModule {
    @Provides
    @Singleton
    fun provideXbnInMemoryCache(
        gameRepository: XBNGameRepository,
        achievementRepository: XBNAchievementRepository
    ): XBNInMemoryCache = XBNInMemoryCacheImpl(gameRepository, achievementRepository)
}
