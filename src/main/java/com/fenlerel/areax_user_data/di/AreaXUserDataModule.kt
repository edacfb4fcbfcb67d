/*
 * Wires the user-data layer into Hilt's application-wide graph: each provider builds one domain
 * interface from its Impl, handing it DAOs read off the shared AreaXDatabase, the AreaXApi client,
 * UserPreferences and other repositories. Dagger resolves every parameter by type, so the order of
 * the functions here does not matter, but the dependency graph must stay acyclic. The per-list
 * repositories sit at the bottom on the API, one or more DAOs and GameRepository.
 * LoggedInUserRepository, UserGamesRepository, UserUpdater, UserGameMatcher and the stats
 * repositories sit above and compose them. Every binding is @Singleton, so all consumers of one
 * type share a single instance for the life of the app.
 */
package com.fenlerel.areax_user_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.app.Application

import com.fenlerel.areax_user_data.repository.AreaXUserRepositoryImpl
import com.fenlerel.areax_user_data.repository.AuthRepositoryImpl
import com.fenlerel.areax_user_data.repository.BacklogRepositoryImpl
import com.fenlerel.areax_user_data.repository.CollectionRepositoryImpl
import com.fenlerel.areax_user_data.repository.CollectionStatsRepositoryImpl
import com.fenlerel.areax_user_data.repository.CompletedGameRepositoryImpl
import com.fenlerel.areax_user_data.repository.ConnectionsRepositoryImpl
import com.fenlerel.areax_user_data.repository.CustomListRepositoryImpl
import com.fenlerel.areax_user_data.repository.FavouritesRepositoryImpl
import com.fenlerel.areax_user_data.repository.FranchiseStatsRepositoryImpl
import com.fenlerel.areax_user_data.repository.GameCommunityRepositoryImpl
import com.fenlerel.areax_user_data.repository.GameOfTheYearRepositoryImpl
import com.fenlerel.areax_user_data.repository.LoggedInUserInMemoryCacheImpl
import com.fenlerel.areax_user_data.repository.LoggedInUserRepositoryImpl
import com.fenlerel.areax_user_data.repository.LogoutUserRepositoryImpl
import com.fenlerel.areax_user_data.repository.PSNListRepositoryImpl
import com.fenlerel.areax_user_data.repository.RatingStatsRepositoryImpl
import com.fenlerel.areax_user_data.repository.SettingsRepositoryImpl
import com.fenlerel.areax_user_data.repository.UserCustomGameRepositoryImpl
import com.fenlerel.areax_user_data.repository.UserGameRatingRepositoryImpl
import com.fenlerel.areax_user_data.repository.UserGamesRepositoryImpl
import com.fenlerel.areax_user_data.repository.UserImageRepositoryImpl
import com.fenlerel.areax_user_data.repository.UserRepositoryProviderImpl
import com.fenlerel.areax_user_data.repository.WantedGameRepositoryImpl
import com.fenlerel.areax_user_data.repository.XBNListRepositoryImpl
import com.fenlerel.areax_user_data.util.UserGameMatcherImpl
import com.fenlerel.areax_user_data.util.UserUpdaterImpl
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.AuthRepository
import com.fenlerel.areax_user_domain.repository.BacklogRepository
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.repository.CollectionStatsRepository
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.CustomListRepository
import com.fenlerel.areax_user_domain.repository.FavouritesRepository
import com.fenlerel.areax_user_domain.repository.FranchiseStatsRepository
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository
import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserInMemoryCache
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.LogoutUserRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.areax_user_domain.repository.RatingStatsRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserCustomGameRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.areax_user_domain.repository.WantedGameRepository
import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.areax_user_domain.util.UserGameMatcher
import com.fenlerel.areax_user_domain.util.UserUpdater
import com.fenlerel.company_domain.repository.CompanyRepository
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.auth.AuthTokenRepository
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.endpoints.areax.AuthApi
import com.fenlerel.core_networking.util.AreaXImageUploader
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.core_storage.file.FileStorage
import com.fenlerel.game_domain.repository.GameMatchRepository
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.psn_domain.repository.PSNLogoutRepository
import com.fenlerel.psn_domain.repository.PSNUserRepository
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.steam_domain.repository.SteamLogoutRepository
import com.fenlerel.steam_domain.repository.SteamUserRepository
import com.fenlerel.tags_domain.repository.ListTagsRepository
import com.fenlerel.xbn_domain.repository.XBNLogoutRepository
import com.fenlerel.xbn_domain.repository.XBNUserRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AreaXUserDataModule {

    //region Settings

    @Provides
    @Singleton
    fun provideSettingsRepository(
        db: AreaXDatabase,
        api: AreaXApi,
        preferences: UserPreferences
    ): SettingsRepository = SettingsRepositoryImpl(
        api = api,
        userPreferences = preferences,
        displayDao = db.displaySettingsDao,
        listDisplayDao = db.listDisplaySettingsDao,
        notificationsDao = db.notificationSettingsDao,
        profileLayoutDao = db.userProfileLayoutSettingsDao,
        listDisplayConfigDao = db.listDisplayConfigDao,
        psnPlatinumLayoutConfigDao = db.psnPlatinumsListDisplayConfigDao
    )

    //endregion

    //region Auth

    @Provides
    @Singleton
    fun provideAuthRepository(
        authApi: AuthApi,
        axApi: AreaXApi
    ): AuthRepository = AuthRepositoryImpl(authApi, axApi)

    //endregion

    //region User

    @Provides
    @Singleton
    fun provideAreaXUserRepository(
        db: AreaXDatabase,
        api: AreaXApi
    ): AreaXUserRepository = AreaXUserRepositoryImpl(
        userDao = db.userDao,
        api = api
    )

    /**
     * Builds the updater from the user, settings and image repositories plus every per-list
     * repository, including PSN and XBN lists, tags and custom games. No provider in this module
     * takes UserUpdater, so it sits at the top of the graph. If any repository it receives ever
     * asked for UserUpdater, Dagger would report a cycle. Several parameter names differ from the
     * constructor's (userRepository goes to userRepo, settingsRepository to settingsRepo,
     * customGameRepository to userCustomGameRepository), so keep the named arguments aligned when
     * editing.
     */
    @Provides
    @Singleton
    fun provideUserUpdater(
        userPreferences: UserPreferences,
        userRepository: AreaXUserRepository,
        settingsRepository: SettingsRepository,
        wantedGameRepository: WantedGameRepository,
        ratingRepository: UserGameRatingRepository,
        backlogRepository: BacklogRepository,
        favouritesRepository: FavouritesRepository,
        customListRepository: CustomListRepository,
        gameOfTheYearRepository: GameOfTheYearRepository,
        collectionRepository: CollectionRepository,
        completedGamesRepository: CompletedGamesRepository,
        tagsRepository: ListTagsRepository,
        customGameRepository: UserCustomGameRepository,
        userImageRepository: UserImageRepository,
        psnListRepository: PSNListRepository,
        xbnListRepository: XBNListRepository
    ): UserUpdater = UserUpdaterImpl(
        userPreferences = userPreferences,
        userRepo = userRepository,
        settingsRepo = settingsRepository,
        wantedGameRepository = wantedGameRepository,
        ratingRepository = ratingRepository,
        backlogRepository = backlogRepository,
        favouritesRepository = favouritesRepository,
        customListRepository = customListRepository,
        gameOfTheYearRepository = gameOfTheYearRepository,
        collectionRepository = collectionRepository,
        completedGamesRepository = completedGamesRepository,
        tagsRepository = tagsRepository,
        userCustomGameRepository = customGameRepository,
        userImageRepository = userImageRepository,
        psnListRepository = psnListRepository,
        xbnListRepository = xbnListRepository
    )

    /**
     * Many other bindings depend on this repository: UserRepositoryProvider and
     * UserGamesRepository. None of those can be added here without forming a dependency
     * cycle, which Dagger rejects at compile time. This binding takes both SettingsRepository and
     * db.settingsDao, so settings are reachable here through either route.
     */
    @Provides
    @Singleton
    fun provideLoggedInUserRepository(
        userPreferences: UserPreferences,
        db: AreaXDatabase,
        tokenRepository: AuthTokenRepository,
        areaXUserRepository: AreaXUserRepository,
        psnUserRepository: PSNUserRepository,
        xbnUserRepository: XBNUserRepository,
        steamUserRepository: SteamUserRepository,
        inMemoryCache: LoggedInUserInMemoryCache,
        settingsRepository: SettingsRepository,
        psnLogoutRepository: PSNLogoutRepository,
        xbnLogoutRepository: XBNLogoutRepository,
        steamLogoutRepository: SteamLogoutRepository,
        userImageRepository: UserImageRepository,
        purchaseRepository: PurchaseRepository,
        tagsRepository: ListTagsRepository
    ): LoggedInUserRepository = LoggedInUserRepositoryImpl(
        userDao = db.userDao,
        settingsDao = db.settingsDao,
        tokenRepository = tokenRepository,
        preferences = userPreferences,
        inMemoryCache = inMemoryCache,
        areaxRepository = areaXUserRepository,
        psnUserRepository = psnUserRepository,
        xbnUserRepository = xbnUserRepository,
        steamUserRepository = steamUserRepository,
        settingsRepository = settingsRepository,
        psnLogoutRepository = psnLogoutRepository,
        xbnLogoutRepository = xbnLogoutRepository,
        steamLogoutRepository = steamLogoutRepository,
        userImageRepository = userImageRepository,
        purchaseRepository = purchaseRepository,
        tagsRepository = tagsRepository
    )

    /**
     * Unlike most providers here, the arguments are passed by position, so their order must match
     * UserRepositoryProviderImpl's constructor: preferences first, then the logged-in user
     * repository. Both arrive as singletons, so the provider and LoggedInUserRepository's other
     * consumers see the same logged-in state.
     */
    @Provides
    @Singleton
    fun provideUserRepositoryProvider(
        userPreferences: UserPreferences,
        loggedInUser: LoggedInUserRepository
    ): UserRepositoryProvider = UserRepositoryProviderImpl(
        userPreferences,
        loggedInUser
    )

    @Provides
    @Singleton
    fun provideLoggedInUserInMemoryCache(
    ): LoggedInUserInMemoryCache = LoggedInUserInMemoryCacheImpl()

    //endregion

    //region Games

    @Provides
    @Singleton
    fun provideUserGamesRepository(
        loggedInUser: LoggedInUserRepository,
        wantedGameRepository: WantedGameRepository,
        collectionRepository: CollectionRepository,
        completedGamesRepository: CompletedGamesRepository,
        gameOfTheYearRepository: GameOfTheYearRepository,
        favouritesRepository: FavouritesRepository,
        backlogRepository: BacklogRepository,
        customListRepository: CustomListRepository,
        gameRepository: GameRepository,
    ): UserGamesRepository = UserGamesRepositoryImpl(
        loggedInUser = loggedInUser,
        wantedGameRepository = wantedGameRepository,
        collectionRepository = collectionRepository,
        completedGamesRepository = completedGamesRepository,
        gameOfTheYearRepository = gameOfTheYearRepository,
        favouritesRepository = favouritesRepository,
        backlogRepository = backlogRepository,
        customListRepository = customListRepository,
        gameRepository = gameRepository
    )

    /**
     * Like the other game-list repositories below, this pairs the remote AreaXApi with one local
     * DAO, here wantedGameDao, and GameRepository. It takes no other user repository, which keeps
     * it a leaf. UserUpdater, UserGamesRepository and UserGameMatcher can all depend on it without
     * forming a cycle.
     */
    @Provides
    @Singleton
    fun provideWantedGameRepository(
        db: AreaXDatabase,
        api: AreaXApi,
        gameRepository: GameRepository
    ): WantedGameRepository = WantedGameRepositoryImpl(
        api = api,
        dao = db.wantedGameDao,
        gameRepository = gameRepository
    )

    /**
     * Ratings are kept through db.userRatingDao. Besides UserUpdater, this single instance is
     * consumed by RatingStatsRepository and FranchiseStatsRepository, so all three work against
     * the same rating repository.
     */
    @Provides
    @Singleton
    fun provideUserGameRatingRepository(
        db: AreaXDatabase,
        api: AreaXApi,
        gameRepository: GameRepository
    ): UserGameRatingRepository = UserGameRatingRepositoryImpl(
        dao = db.userRatingDao,
        api = api,
        gameRepository = gameRepository
    )

    /**
     * Backlog entries go through db.backlogGameDao. The one instance is shared by UserUpdater,
     * UserGamesRepository and UserGameMatcher.
     */
    @Provides
    @Singleton
    fun provideBacklogRepository(
        db: AreaXDatabase,
        api: AreaXApi,
        gameRepository: GameRepository
    ): BacklogRepository = BacklogRepositoryImpl(
        api = api,
        dao = db.backlogGameDao,
        gameRepository = gameRepository
    )

    /**
     * Favourites use db.favouriteGameDao and are consumed by UserUpdater and UserGamesRepository.
     * UserGameMatcher does not receive this repository.
     */
    @Provides
    @Singleton
    fun provideFavouritesRepository(
        db: AreaXDatabase,
        api: AreaXApi,
        gameRepository: GameRepository
    ): FavouritesRepository = FavouritesRepositoryImpl(
        api = api,
        dao = db.favouriteGameDao,
        gameRepository = gameRepository
    )

    /**
     * Besides listDataDao, this repository gets db.listDisplayConfigDao. That same DAO property is
     * also handed to SettingsRepository, PSNListRepository and XBNListRepository, so all four read
     * and write display configuration through one database. A change made through any one of them
     * is therefore visible to the others.
     */
    @Provides
    @Singleton
    fun provideCustomListRepository(
        db: AreaXDatabase,
        api: AreaXApi,
        gameRepository: GameRepository
    ): CustomListRepository = CustomListRepositoryImpl(
        api = api,
        dao = db.listDataDao,
        displayConfigDao = db.listDisplayConfigDao,
        gameRepository = gameRepository
    )

    /**
     * Collected games use db.collectedGameDao. This instance is shared by UserUpdater,
     * UserGamesRepository, UserGameMatcher and all three stats repositories, so any change to its
     * constructor ripples through six consumers.
     */
    @Provides
    @Singleton
    fun provideCollectionRepository(
        db: AreaXDatabase,
        api: AreaXApi,
        gameRepository: GameRepository
    ): CollectionRepository = CollectionRepositoryImpl(
        api = api,
        dao = db.collectedGameDao,
        gameRepository = gameRepository
    )

    /**
     * The interface is CompletedGamesRepository while the Impl is CompletedGameRepositoryImpl, and
     * both names are used as they stand. Storage is db.completedGameDao. Its consumers are
     * UserUpdater, UserGamesRepository, UserGameMatcher, CollectionStatsRepository and
     * FranchiseStatsRepository.
     */
    @Provides
    @Singleton
    fun provideCompletedGameRepository(
        db: AreaXDatabase,
        api: AreaXApi,
        gameRepository: GameRepository
    ): CompletedGamesRepository = CompletedGameRepositoryImpl(
        api = api,
        dao = db.completedGameDao,
        gameRepository = gameRepository
    )

    /**
     * Backed by db.gameOfTheYearDao. Its consumers are UserUpdater, UserGamesRepository and
     * FranchiseStatsRepository, and the last of these receives it under the constructor name
     * gotyRepository.
     */
    @Provides
    @Singleton
    fun provideGotyRepository(
        db: AreaXDatabase,
        api: AreaXApi,
        gameRepository: GameRepository
    ): GameOfTheYearRepository = GameOfTheYearRepositoryImpl(
        api = api,
        dao = db.gameOfTheYearDao,
        gameRepository = gameRepository
    )

    //endregion

    //region Untagged

    @Provides
    @Singleton
    fun provideGameCommunityRepository(
        api: AreaXApi
    ): GameCommunityRepository = GameCommunityRepositoryImpl(
        api = api
    )

    /**
     * Combines GameMatchRepository and GameRepository with four list repositories (wanted,
     * collection, completed, backlog) and UserPreferences. Favourites, custom lists, game of the
     * year and ratings are not passed in. Matching against those would need new parameters, each
     * of which must not itself depend on UserGameMatcher.
     */
    @Provides
    @Singleton
    fun provideUserGameMatcher(
        gameMatchRepository: GameMatchRepository,
        gameRepository: GameRepository,
        wantedGameRepository: WantedGameRepository,
        collectionRepository: CollectionRepository,
        completedGamesRepository: CompletedGamesRepository,
        backlogRepository: BacklogRepository,
        userPreferences: UserPreferences
    ): UserGameMatcher = UserGameMatcherImpl(
        gameMatchRepository = gameMatchRepository,
        gameRepository = gameRepository,
        wantedGameRepository = wantedGameRepository,
        collectionRepository = collectionRepository,
        completedGamesRepository = completedGamesRepository,
        backlogRepository = backlogRepository,
        userPreferences = userPreferences
    )

    /**
     * Receives no AreaXApi or DAO, only the collection and completed repositories plus
     * CompanyRepository. Its data therefore comes through those singletons rather than through
     * storage of its own.
     */
    @Provides
    @Singleton
    fun provideCollectionStatsRepository(
        collectionRepository: CollectionRepository,
        completedGamesRepository: CompletedGamesRepository,
        companyRepository: CompanyRepository
    ): CollectionStatsRepository = CollectionStatsRepositoryImpl(
        collectionRepository = collectionRepository,
        completedGamesRepository = completedGamesRepository,
        companyRepository = companyRepository
    )

    /**
     * Like the other stats repositories, it reads the collection of the requested user through
     * CollectionRepository.
     */
    @Provides
    @Singleton
    fun provideRatingStatsRepository(
        collectionRepository: CollectionRepository,
        ratingRepository: UserGameRatingRepository,
        companyRepository: CompanyRepository
    ): RatingStatsRepository = RatingStatsRepositoryImpl(
        collectionRepository = collectionRepository,
        ratingRepository = ratingRepository,
        companyRepository = companyRepository
    )

    /**
     * Named arguments let the constructor call list ratingRepository before gotyRepository even
     * though the parameters declare them in the opposite order. This provider maps
     * gameOfTheYearRepository to gotyRepository. Unlike the other two stats repositories, it gets
     * no CompanyRepository.
     */
    @Provides
    @Singleton
    fun provideFranchiseStatsRepository(
        collectionRepository: CollectionRepository,
        completedGamesRepository: CompletedGamesRepository,
        gameOfTheYearRepository: GameOfTheYearRepository,
        ratingRepository: UserGameRatingRepository
    ): FranchiseStatsRepository = FranchiseStatsRepositoryImpl(
        collectionRepository = collectionRepository,
        completedGamesRepository = completedGamesRepository,
        ratingRepository = ratingRepository,
        gotyRepository = gameOfTheYearRepository,
    )

    //endregion

    //region tagged

    @Provides
    @Singleton
    fun provideLogoutUserRepository(
        db: AreaXDatabase,
        tokenRepository: AuthTokenRepository,
        userPreferences: UserPreferences,
        inMemoryCache: LoggedInUserInMemoryCache
    ): LogoutUserRepository = LogoutUserRepositoryImpl(
        db = db,
        tokenRepository = tokenRepository,
        userPreferences = userPreferences,
        inMemoryCache = inMemoryCache
    )

    /**
     * Stores connections through db.userConnectionDao and reads UserPreferences. It shares the
     * UserImageRepository singleton with LoggedInUserRepository, UserUpdater and
     * UserCustomGameRepository.
     */
    @Provides
    @Singleton
    fun provideConnectionsRepository(
        api: AreaXApi,
        db: AreaXDatabase,
        userImageRepository: UserImageRepository,
        userPreferences: UserPreferences
    ): ConnectionsRepository = ConnectionsRepositoryImpl(
        api = api,
        dao = db.userConnectionDao,
        userImageRepository = userImageRepository,
        userPreferences = userPreferences
    )

    /**
     * The context passed in is the Application, which Hilt binds in SingletonComponent. This
     * singleton therefore holds an application-scoped context rather than one tied to an activity.
     * File storage, the API and AreaXImageUploader come from outside this module. It takes no
     * repository from this module, so the four bindings that depend on it cannot form a cycle
     * through it.
     */
    @Provides
    @Singleton
    fun provideUserImageRepository(
        fileStorage: FileStorage,
        app: Application,
        api: AreaXApi,
        userPreferences: UserPreferences,
        imageUploader: AreaXImageUploader
    ): UserImageRepository = UserImageRepositoryImpl(
        fileStorage = fileStorage,
        context = app,
        userApi = api,
        preferences = userPreferences,
        imageUploader = imageUploader
    )

    /**
     * Takes no AreaXApi. Within this wiring, its only data access is db.userGameCustomDataDao plus
     * the shared UserImageRepository.
     */
    @Provides
    @Singleton
    fun provideUserCustomGameRepository(
        db: AreaXDatabase,
        userImageRepository: UserImageRepository
    ): UserCustomGameRepository = UserCustomGameRepositoryImpl(
        gameCustomDataDao = db.userGameCustomDataDao,
        userImageRepository = userImageRepository
    )

    /**
     * Uses two dedicated DAOs, psnListDao and psnListItemDao, along with the shared
     * listDisplayConfigDao. Unlike the game-list repositories, it takes no GameRepository.
     */
    @Provides
    @Singleton
    fun providePsnListRepository(
        db: AreaXDatabase,
        api: AreaXApi
    ): PSNListRepository = PSNListRepositoryImpl(
        api = api,
        listDao = db.psnListDao,
        listItemDao = db.psnListItemDao,
        listDisplayConfigDao = db.listDisplayConfigDao,
    )

    /**
     * Mirrors the PSN binding, using xbnListDao and xbnListItemDao. Within this module, both the
     * PSN and XBN list repositories are consumed only by UserUpdater.
     */
    @Provides
    @Singleton
    fun provideXbnListRepository(
        db: AreaXDatabase,
        api: AreaXApi
    ): XBNListRepository = XBNListRepositoryImpl(
        api = api,
        listDao = db.xbnListDao,
        listItemDao = db.xbnListItemDao,
        listDisplayConfigDao = db.listDisplayConfigDao,
    )

    //endregion
}
