/*
 * Builds the games feature's use-case bundles for Hilt's activity component. Each provider takes
 * repositories, the event tracker or an image endpoint as parameters, which Dagger fills from the
 * graph. It wraps them in individual use cases and returns them grouped in one holder object. Data
 * only flows from the injected dependencies, through use-case constructors, into the returned
 * holder; no provider calls another or keeps state. No provider carries a scope annotation, so
 * Dagger runs it again for every injection request and each requester gets its own use-case
 * objects.
 */
package com.fenlerel.games_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserCustomGameRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.games_domain.use_case.CollectedGamesSelectionsUseCase
import com.fenlerel.games_domain.use_case.CollectionPlatformDateSelectedUseCase
import com.fenlerel.games_domain.use_case.CollectionPlatformSelectUseCases
import com.fenlerel.games_domain.use_case.CollectionPlatformSelectedUseCase
import com.fenlerel.games_domain.use_case.CompletedGamesPlatformDateSelectedUseCase
import com.fenlerel.games_domain.use_case.CompletedGamesPlatformSelectUseCases
import com.fenlerel.games_domain.use_case.CompletedGamesPlatformSelectedUseCase
import com.fenlerel.games_domain.use_case.CompletedGamesSelectionsUseCase
import com.fenlerel.games_domain.use_case.CustomGameImageUrlsUseCase
import com.fenlerel.games_domain.use_case.CustomListSelectUseCases
import com.fenlerel.games_domain.use_case.CustomListSelectionIconsUseCase
import com.fenlerel.games_domain.use_case.CustomListSelectionsUseCase
import com.fenlerel.games_domain.use_case.EditGameImagesUseCases
import com.fenlerel.games_domain.use_case.FetchGameUseCase
import com.fenlerel.games_domain.use_case.FetchUserUseCase
import com.fenlerel.games_domain.use_case.GameCommunityGameOfTheYearsUseCase
import com.fenlerel.games_domain.use_case.GameCommunityListsUseCase
import com.fenlerel.games_domain.use_case.GameCommunityReviewsUseCase
import com.fenlerel.games_domain.use_case.GameCommunitySimilarRatingsUseCase
import com.fenlerel.games_domain.use_case.GameCommunityUseCases
import com.fenlerel.games_domain.use_case.GameImageUrlsUseCase
import com.fenlerel.games_domain.use_case.GameListOptionsUseCases
import com.fenlerel.games_domain.use_case.GameRatingsUseCase
import com.fenlerel.games_domain.use_case.GameUseCases
import com.fenlerel.games_domain.use_case.GotySelectedYearUseCase
import com.fenlerel.games_domain.use_case.GotySelectionMadeUseCase
import com.fenlerel.games_domain.use_case.GotySelectionUseCases
import com.fenlerel.games_domain.use_case.GotySelectionsUseCase
import com.fenlerel.games_domain.use_case.ListOptionsSelectionsUseCase
import com.fenlerel.games_domain.use_case.MainRatingUseCase
import com.fenlerel.games_domain.use_case.RateGameUseCases
import com.fenlerel.games_domain.use_case.SaveCollectionSelectionsUseCase
import com.fenlerel.games_domain.use_case.SaveCompletedGameSelectionsUseCase
import com.fenlerel.games_domain.use_case.SaveCustomGameImagesUseCase
import com.fenlerel.games_domain.use_case.SaveCustomListSelectionsUseCase
import com.fenlerel.games_domain.use_case.SaveGameRatingsUseCase
import com.fenlerel.games_domain.use_case.SaveGotySelectionsUseCase
import com.fenlerel.games_domain.use_case.SaveUpdatedSelectionsUseCase
import com.fenlerel.games_domain.use_case.SelectedPlatformsUseCase
import com.fenlerel.games_domain.use_case.TrackCommunityGotySelectedUseCase
import com.fenlerel.games_domain.use_case.TrackCommunityListSelectedUseCase
import com.fenlerel.games_domain.use_case.TrackCommunityRatingSelectedUseCase
import com.fenlerel.games_domain.use_case.TrackCommunityReviewSelectedUseCase
import com.fenlerel.games_domain.use_case.TrackCommunityTabSelectedUseCase
import com.fenlerel.games_domain.use_case.TrackEditGameImagesViewedUseCase
import com.fenlerel.games_domain.use_case.TrackGameAddedToListUseCase
import com.fenlerel.games_domain.use_case.TrackGameListOptionsViewedUseCase
import com.fenlerel.games_domain.use_case.TrackGameRatedUseCase
import com.fenlerel.games_domain.use_case.TrackGameVideoViewedUseCase
import com.fenlerel.games_domain.use_case.TrackGameViewedUseCase
import com.fenlerel.games_domain.use_case.TrackProfileTabSelectedUseCase
import com.fenlerel.games_domain.use_case.TrackRateGameViewedUseCase
import com.fenlerel.games_domain.use_case.UserCustomGameLiveUseCase

import dagger.Module
import dagger.Provides

/**
 * Installing in ActivityComponent makes these bindings injectable into activities and into
 * components below them, such as fragments and views. Declaring the module as a Kotlin object
 * gives one module instance, so Dagger needs no constructor to reach the providers.
 */
@Module
@InstallIn(ActivityComponent::class)
object GamesDomainActivityModule {


    /**
     * The read-side cases here need only the logged-in user repository. The three save cases also
     * take UserGamesRepository. Changing either repository's binding therefore affects saving and
     * reading differently.
     */
    @Provides
    fun provideGameListOptionsUseCases(
        userRepository: LoggedInUserRepository,
        userGamesRepository: UserGamesRepository,
        eventTracker: EventTracker
    ): GameListOptionsUseCases {
        // Named arguments bind each case to its holder field regardless of order. Note that the
        // platformSelections field receives a ListOptionsSelectionsUseCase as written.
        return GameListOptionsUseCases(
            platformSelections = ListOptionsSelectionsUseCase(userRepository),
            customListSelections = CustomListSelectionIconsUseCase(userRepository),
            gotySelection = GotySelectedYearUseCase(userRepository),
            selectedPlatforms = SelectedPlatformsUseCase(userRepository),
            saveSelections = SaveUpdatedSelectionsUseCase(
                userGamesRepository = userGamesRepository,
                userRepository = userRepository
            ),
            saveCollection = SaveCollectionSelectionsUseCase(
                userGamesRepository = userGamesRepository,
                userRepository = userRepository
            ),
            saveCompletedGames = SaveCompletedGameSelectionsUseCase(
                userGamesRepository = userGamesRepository,
                userRepository = userRepository
            ),
            trackScreenViewed = TrackGameListOptionsViewedUseCase(eventTracker = eventTracker),
            trackGameAddedToList = TrackGameAddedToListUseCase(eventTracker = eventTracker)
        )
    }

    /**
     * SaveGameRatingsUseCase is the only case given all three repositories; MainRatingUseCase gets
     * the user and rating repositories, and the two tracking cases get only the event tracker.
     */
    @Provides
    fun provideRateGameUseCases(
        loggedInUser: LoggedInUserRepository,
        ratingRepository: UserGameRatingRepository,
        gameRepository: GameRepository,
        eventTracker: EventTracker
    ): RateGameUseCases {
        // The outer call uses named fields, but the inner constructors take their repositories
        // positionally, so their argument order must match those constructors' parameter lists.
        return RateGameUseCases(
            ratings = GameRatingsUseCase(loggedInUser),
            save = SaveGameRatingsUseCase(
                loggedInUser,
                ratingRepository,
                gameRepository
            ),
            mainRating = MainRatingUseCase(loggedInUser, ratingRepository),
            trackScreenViewed = TrackRateGameViewedUseCase(eventTracker),
            trackGameRated = TrackGameRatedUseCase(eventTracker)
        )
    }

    /**
     * The GOTY bundle saves through UserGamesRepository and reuses TrackGameAddedToListUseCase.
     * Each call here creates its own tracker-backed instance, separate from those built in the
     * other providers.
     */
    @Provides
    fun provideGotySelectionUseCases(
        user: LoggedInUserRepository,
        gameRepository: GameRepository,
        userGamesRepository: UserGamesRepository,
        eventTracker: EventTracker
    ): GotySelectionUseCases {
        // Arguments are positional, so they must stay in the holder constructor's parameter order.
        // GotySelectionMadeUseCase is built with no dependencies at all.
        return GotySelectionUseCases(
            GotySelectionsUseCase(user, gameRepository),
            GotySelectionMadeUseCase(),
            SaveGotySelectionsUseCase(user, userGamesRepository),
            TrackGameAddedToListUseCase(eventTracker)
        )
    }

    /**
     * Only the selections case reads from the user repository; the two platform and date cases
     * take no dependencies, so this bundle reaches no save or tracking path.
     */
    @Provides
    fun provideCollectionPlatformSelectUseCases(
        user: LoggedInUserRepository
    ): CollectionPlatformSelectUseCases {
        return CollectionPlatformSelectUseCases(
            CollectedGamesSelectionsUseCase(user),
            CollectionPlatformSelectedUseCase(),
            CollectionPlatformDateSelectedUseCase()
        )
    }

    /**
     * Same shape as the collection bundle above, again filled positionally in constructor order.
     */
    @Provides
    fun provideCompletedGamePlatformSelectUseCases(
        user: LoggedInUserRepository,
    ): CompletedGamesPlatformSelectUseCases {
        return CompletedGamesPlatformSelectUseCases(
          CompletedGamesSelectionsUseCase(user),
            CompletedGamesPlatformSelectedUseCase(),
            CompletedGamesPlatformDateSelectedUseCase()
        )
    }

    /**
     * The three cases share one user repository parameter. Saving additionally goes through
     * UserGamesRepository, and tracking through the event tracker.
     */
    @Provides
    fun provideCustomListSelectionUseCases(
        user: LoggedInUserRepository,
        userGamesRepository: UserGamesRepository,
        eventTracker: EventTracker
    ): CustomListSelectUseCases {
        return CustomListSelectUseCases(
            selections = CustomListSelectionsUseCase(user),
            saveSelections = SaveCustomListSelectionsUseCase(user, userGamesRepository),
            trackGameAddedToList = TrackGameAddedToListUseCase(eventTracker)
        )
    }

    /**
     * Uses an expression body with run: the block creates each use case as a local, and its last
     * expression, the GameUseCases constructor call, becomes the returned value.
     */
    @Provides
    fun provideGameUseCases(
        repository: GameRepository,
        loggedInUser: LoggedInUserRepository,
        userImageRepository: UserImageRepository,
        eventTracker: EventTracker,
        gameImageApi: GameImageApi,
        customGameRepository: UserCustomGameRepository
    ): GameUseCases = run {
        val fetchGameUseCase = FetchGameUseCase(repository)
        // The only case in this module given the GameImageApi endpoint directly, alongside the
        // user and image repositories.
        val gameImageUrlsUseCase = GameImageUrlsUseCase(loggedInUser, userImageRepository, gameImageApi)
        val userCustomGameLiveUseCase = UserCustomGameLiveUseCase(customGameRepository)
        // All seven trackers are built from the same injected tracker parameter; their declaration
        // order has no effect because the holder is filled by name below.
        val trackGameViewedUseCase = TrackGameViewedUseCase(eventTracker = eventTracker)
        val trackGameVideoViewedUseCase = TrackGameVideoViewedUseCase(eventTracker = eventTracker)
        val trackProfileTabSelectedUseCase = TrackProfileTabSelectedUseCase(eventTracker = eventTracker)
        val trackCommunityTabSelectedUseCase = TrackCommunityTabSelectedUseCase(eventTracker = eventTracker)
        val trackCommunityRatingSelectedUseCase = TrackCommunityRatingSelectedUseCase(eventTracker = eventTracker)
        val trackCommunityReviewSelectedUseCase = TrackCommunityReviewSelectedUseCase(eventTracker = eventTracker)
        val trackCommunityGotySelectedUseCase = TrackCommunityGotySelectedUseCase(eventTracker = eventTracker)
        val trackCommunityListSelectedUseCase = TrackCommunityListSelectedUseCase(eventTracker = eventTracker)

        // Named arguments map each local to its field; for example, trackVideoWatched receives the
        // video-viewed tracker and trackScreenViewed the game-viewed one.
        GameUseCases(
            fetchGame = fetchGameUseCase,
            imageUrls = gameImageUrlsUseCase,
            customGameLive = userCustomGameLiveUseCase,
            trackScreenViewed = trackGameViewedUseCase,
            trackVideoWatched = trackGameVideoViewedUseCase,
            trackCommunityTabSelected = trackCommunityTabSelectedUseCase,
            trackProfileTabSelected = trackProfileTabSelectedUseCase,
            trackCommunityListSelected = trackCommunityListSelectedUseCase,
            trackCommunityGotySelected = trackCommunityGotySelectedUseCase,
            trackCommunityRatingSelected = trackCommunityRatingSelectedUseCase,
            trackCommunityReviewSelected = trackCommunityReviewSelectedUseCase
        )
    }

    /**
     * Unlike the other providers, this one takes no logged-in user repository or event tracker.
     * The lists case uses only the community repository, while similar ratings, reviews and
     * game-of-the-year also receive the image repository. FetchUserUseCase is built from
     * AreaXUserRepository and SettingsRepository.
     */
    @Provides
    fun provideGameCommunityUseCases(
        repository: GameCommunityRepository,
        userRepository: AreaXUserRepository,
        settingsRepository: SettingsRepository,
        userImageRepository: UserImageRepository
    ): GameCommunityUseCases {
        return GameCommunityUseCases(
            lists = GameCommunityListsUseCase(repository),
            similarRatings = GameCommunitySimilarRatingsUseCase(repository, userImageRepository),
            reviews = GameCommunityReviewsUseCase(repository, userImageRepository),
            gameOfTheYears = GameCommunityGameOfTheYearsUseCase(repository, userImageRepository),
            fetchUser = FetchUserUseCase(userRepository, settingsRepository)
        )
    }


    /**
     * The save case receives the event tracker as well as the repositories, so saving images can
     * emit events besides the separate screen-viewed tracker.
     */
    @Provides
    fun provideEditGameImagesUseCases(
        loggedInUser: LoggedInUserRepository,
        userImageRepository: UserImageRepository,
        customGameRepository: UserCustomGameRepository,
        eventTracker: EventTracker
    ): EditGameImagesUseCases {
        // The trailing comma after the last argument is allowed by Kotlin and does not change the
        // call.
        return EditGameImagesUseCases(
            urls = CustomGameImageUrlsUseCase(
                loggedInUser,
                userImageRepository
            ),
            save = SaveCustomGameImagesUseCase(
                loggedInUser,
                userImageRepository,
                customGameRepository,
                eventTracker
            ),
            trackScreenViewed = TrackEditGameImagesViewedUseCase(
                eventTracker
            ),
        )
    }

}
