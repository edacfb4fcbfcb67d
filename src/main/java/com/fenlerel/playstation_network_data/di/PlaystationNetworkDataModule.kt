/*
 * Hands the whole app one in-memory PSN cache, built from the game and trophy repositories that
 * the dependency graph supplies.
 */
package com.fenlerel.playstation_network_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.playstation_network_data.repository.PSNInMemoryCacheImpl
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNTrophyRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PlaystationNetworkDataModule {

    /**
     * With singleton scope there is one cache, so entries stored through any caller stay visible
     * to every later caller.
     */
    @Provides
    @Singleton
    fun providesPsnInMemoryCache(
        gameRepository: PSNGameRepository,
        trophyRepository: PSNTrophyRepository
    ): PSNInMemoryCache = PSNInMemoryCacheImpl(gameRepository, trophyRepository)
}
