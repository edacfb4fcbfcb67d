/*
 * Binds the game domain's repository and cache interfaces to their data-layer implementations in
 * Hilt's singleton component, so every injection of one interface shares one instance. Each
 * provider builds its implementation from the API clients, database or file storage that Hilt
 * injects.
 */
package com.fenlerel.game_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.core_storage.file.FileStorage
import com.fenlerel.game_data.repository.GameImageRepositoryImpl
import com.fenlerel.game_data.repository.GameInMemoryCacheImpl
import com.fenlerel.game_data.repository.GameMatchRepositoryImpl
import com.fenlerel.game_data.repository.GameRepositoryImpl
import com.fenlerel.game_domain.repository.GameImageRepository
import com.fenlerel.game_domain.repository.GameInMemoryCache
import com.fenlerel.game_domain.repository.GameMatchRepository
import com.fenlerel.game_domain.repository.GameRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GameDataModule {

    /**
     * The image repository holds file storage, a Context and the image API for as long as the
     * singleton lives.
     */
    @Provides
    @Singleton
    fun provideGameImageRepository(
        fileStorage: FileStorage,
        context: android.content.Context,
        api: GameImageApi,
    ): GameImageRepository = GameImageRepositoryImpl(fileStorage, context, api)

    /**
     * Passes the database's DAOs one by one rather than the whole database. The argument order
     * must match GameRepositoryImpl's constructor.
     */
    @Provides
    @Singleton
    fun provideGameRepository(
        api: AreaXApi,
        db: AreaXDatabase
    ) : GameRepository = GameRepositoryImpl(
        api,
        db.gameDao,
        db.franchiseDao,
        db.gameReleaseDateDao,
        db.gameVideoDao,
        db.gameRatingDao,
        db.externalGameDao
    )

    /**
     * Takes no dependencies. Being a singleton, every injection site reads and writes the same
     * cache.
     */
    @Provides
    @Singleton
    fun provideGameInMemoryCache(
    ): GameInMemoryCache = GameInMemoryCacheImpl()

    /**
     * Builds the match repository from the network API alone, with no database access.
     */
    @Provides
    @Singleton
    fun provideGameMatchRepository(
        api: AreaXApi
    ) : GameMatchRepository = GameMatchRepositoryImpl(api)
}
