/*
 * Builds the profile feature's use-case bundles for Hilt by turning injected repositories, the
 * analytics EventTracker and one networking API into grouped use-case objects. Each @Provides
 * function takes its dependencies from the graph, builds each use case by hand and returns them
 * inside one bundle type. Within a call, one repository argument is often shared by several use
 * cases, so those use cases work against the same repository object. None of the functions has a
 * scope annotation, so Dagger runs the function again and builds a new bundle for each injection
 * request. The calls need no set order, because Dagger resolves each dependency before it calls a
 * function.
 */
package com.fenlerel.profile_domain.di

import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.BacklogRepository
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.repository.CollectionStatsRepository
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.CustomListRepository
import com.fenlerel.areax_user_domain.repository.FavouritesRepository
import com.fenlerel.areax_user_domain.repository.FranchiseStatsRepository
import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.areax_user_domain.repository.RatingStatsRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.repository.WantedGameRepository
import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.profile_domain.use_case.backlog.BacklogGamesUseCase
import com.fenlerel.profile_domain.use_case.backlog.BacklogSortFilterUseCase
import com.fenlerel.profile_domain.use_case.backlog.BacklogUseCases
import com.fenlerel.profile_domain.use_case.backlog.CacheBacklogSortFilterUseCase
import com.fenlerel.profile_domain.use_case.backlog.FetchBacklogUseCase
import com.fenlerel.profile_domain.use_case.backlog.ObserveBacklogGamesUseCase
import com.fenlerel.profile_domain.use_case.backlog.RemoveBacklogGameUseCase
import com.fenlerel.profile_domain.use_case.backlog.TrackBacklogViewedUseCase
import com.fenlerel.profile_domain.use_case.collection.CacheCollectionSortFilterUseCase
import com.fenlerel.profile_domain.use_case.collection.CollectedGamesUseCase
import com.fenlerel.profile_domain.use_case.collection.CollectionPlatformLayoutConfigLiveUseCase
import com.fenlerel.profile_domain.use_case.collection.CollectionSortFilterUseCase
import com.fenlerel.profile_domain.use_case.collection.CollectionUseCases
import com.fenlerel.profile_domain.use_case.collection.DeleteCollectedGameUseCase
import com.fenlerel.profile_domain.use_case.collection.FetchCollectionUseCase
import com.fenlerel.profile_domain.use_case.collection.ObserveCollectedGamesUseCase
import com.fenlerel.profile_domain.use_case.collection.SortCollectionUseCase
import com.fenlerel.profile_domain.use_case.collection.TrackCollectionViewedUseCase
import com.fenlerel.profile_domain.use_case.completed.CacheCompletedGamesSortFilterUseCase
import com.fenlerel.profile_domain.use_case.completed.CompletedGameUseCases
import com.fenlerel.profile_domain.use_case.completed.CompletedGamesSortFilterUseCase
import com.fenlerel.profile_domain.use_case.completed.CompletedPlatformLayoutConfigLiveUseCase
import com.fenlerel.profile_domain.use_case.completed.DeleteCompletedGameUseCase
import com.fenlerel.profile_domain.use_case.completed.FetchCompletedGamesUseCase
import com.fenlerel.profile_domain.use_case.completed.ObserveUserCompletedGamesUseCase
import com.fenlerel.profile_domain.use_case.completed.SortCompletedGamesUseCase
import com.fenlerel.profile_domain.use_case.completed.TrackCompletedGamesViewedUseCase
import com.fenlerel.profile_domain.use_case.completed.UserCompletedGamesUseCase
import com.fenlerel.profile_domain.use_case.custom_list.CreateCustomListUseCases
import com.fenlerel.profile_domain.use_case.custom_list.CustomListUseCases
import com.fenlerel.profile_domain.use_case.custom_list.DeleteCustomListUseCase
import com.fenlerel.profile_domain.use_case.custom_list.FetchGamesUseCase
import com.fenlerel.profile_domain.use_case.custom_list.ObserveCustomListUseCase
import com.fenlerel.profile_domain.use_case.custom_list.RemoveGameFromListUseCase
import com.fenlerel.profile_domain.use_case.custom_list.SaveCustomListUseCase
import com.fenlerel.profile_domain.use_case.custom_list.SaveHardcodedListUseCase
import com.fenlerel.profile_domain.use_case.custom_list.SavePsnListUseCase
import com.fenlerel.profile_domain.use_case.custom_list.SaveXbnListUseCase
import com.fenlerel.profile_domain.use_case.custom_list.TrackCustomListSharedUseCase
import com.fenlerel.profile_domain.use_case.custom_list.TrackCustomListViewedUseCase
import com.fenlerel.profile_domain.use_case.custom_list.TrackEditCustomListViewedUseCase
import com.fenlerel.profile_domain.use_case.custom_list.UserAvatarUseCase
import com.fenlerel.profile_domain.use_case.custom_list.UserListCustomisationDataUseCase
import com.fenlerel.profile_domain.use_case.favourites.CacheFavouritesSortFilterUseCase
import com.fenlerel.profile_domain.use_case.favourites.FavouriteGameUseCases
import com.fenlerel.profile_domain.use_case.favourites.FavouriteGamesUseCase
import com.fenlerel.profile_domain.use_case.favourites.FavouritesSortFilterUseCase
import com.fenlerel.profile_domain.use_case.favourites.FetchFavouriteGamesUseCase
import com.fenlerel.profile_domain.use_case.favourites.ObserveFavouriteGamesUseCase
import com.fenlerel.profile_domain.use_case.favourites.RemoveFavouriteGameUseCase
import com.fenlerel.profile_domain.use_case.favourites.TrackFavouritesViewedUseCase
import com.fenlerel.profile_domain.use_case.goty.FetchGameOfTheYearsUseCase
import com.fenlerel.profile_domain.use_case.goty.GameOfTheYearUseCases
import com.fenlerel.profile_domain.use_case.goty.GameOfTheYearsUseCase
import com.fenlerel.profile_domain.use_case.goty.ObserveGameOfTheYearsUseCase
import com.fenlerel.profile_domain.use_case.goty.TrackGotyTimelineViewedUseCase
import com.fenlerel.profile_domain.use_case.ratings.CacheRatingsSortFilterUseCase
import com.fenlerel.profile_domain.use_case.ratings.FetchRatingsUseCase
import com.fenlerel.profile_domain.use_case.ratings.ObserveUserGameRatingsUseCase
import com.fenlerel.profile_domain.use_case.ratings.RatingsSortFilterUseCase
import com.fenlerel.profile_domain.use_case.ratings.SortRatingsUseCase
import com.fenlerel.profile_domain.use_case.ratings.TrackRatingsViewedUseCase
import com.fenlerel.profile_domain.use_case.ratings.UserGameRatingsUseCase
import com.fenlerel.profile_domain.use_case.ratings.UserRatingsUseCases
import com.fenlerel.profile_domain.use_case.reorder.ListGamesUseCase
import com.fenlerel.profile_domain.use_case.reorder.ListNameUseCase
import com.fenlerel.profile_domain.use_case.reorder.ReorderListUseCase
import com.fenlerel.profile_domain.use_case.reorder.ReorderListUseCases
import com.fenlerel.profile_domain.use_case.review.CacheReviewsSortFilterUseCase
import com.fenlerel.profile_domain.use_case.review.DeleteReviewUseCase
import com.fenlerel.profile_domain.use_case.review.FetchGameRatingsUseCase
import com.fenlerel.profile_domain.use_case.review.FetchReviewsUseCase
import com.fenlerel.profile_domain.use_case.review.ObserveReviewUseCase
import com.fenlerel.profile_domain.use_case.review.ObserveReviewsUseCase
import com.fenlerel.profile_domain.use_case.review.ReviewUseCase
import com.fenlerel.profile_domain.use_case.review.ReviewsSortFilterUseCase
import com.fenlerel.profile_domain.use_case.review.ReviewsUseCase
import com.fenlerel.profile_domain.use_case.review.SaveReviewUseCase
import com.fenlerel.profile_domain.use_case.review.SortReviewsUseCase
import com.fenlerel.profile_domain.use_case.review.TrackReviewSavedUseCase
import com.fenlerel.profile_domain.use_case.review.TrackReviewSharedUseCase
import com.fenlerel.profile_domain.use_case.review.TrackReviewsViewedUseCase
import com.fenlerel.profile_domain.use_case.review.UserReviewUseCases
import com.fenlerel.profile_domain.use_case.review.UserReviewsUseCases
import com.fenlerel.profile_domain.use_case.review.WriteReviewUseCases
import com.fenlerel.profile_domain.use_case.statistics.CompanyStatsUseCase
import com.fenlerel.profile_domain.use_case.statistics.CompanyStatsUseCases
import com.fenlerel.profile_domain.use_case.statistics.FranchiseListStatsUseCase
import com.fenlerel.profile_domain.use_case.statistics.FranchiseListStatsUseCases
import com.fenlerel.profile_domain.use_case.statistics.SortCompanyStatsUseCase
import com.fenlerel.profile_domain.use_case.statistics.SortFranchiseStatsUseCase
import com.fenlerel.profile_domain.use_case.user.CachedHeaderBackgroundUseCase
import com.fenlerel.profile_domain.use_case.user.CachedUserAvatarSyncUseCase
import com.fenlerel.profile_domain.use_case.user.CachedUserProfileImagesUseCase
import com.fenlerel.profile_domain.use_case.user.DoesUserFollowProfileUseCase
import com.fenlerel.profile_domain.use_case.user.FetchCollectionPlatformsUseCase
import com.fenlerel.profile_domain.use_case.user.FetchCompletedGamePlatformsUseCase
import com.fenlerel.profile_domain.use_case.user.FetchCustomListsUseCase
import com.fenlerel.profile_domain.use_case.user.FetchPsnProfileUseCase
import com.fenlerel.profile_domain.use_case.user.FetchUserAvatarUseCase
import com.fenlerel.profile_domain.use_case.user.FetchUserHeaderBackgroundUseCase
import com.fenlerel.profile_domain.use_case.user.FetchUserUseCase
import com.fenlerel.profile_domain.use_case.user.FetchXbnProfileUseCase
import com.fenlerel.profile_domain.use_case.user.FollowProfileUseCase
import com.fenlerel.profile_domain.use_case.user.LocalSettingsUseCase
import com.fenlerel.profile_domain.use_case.user.ObservePremiumTierUseCase
import com.fenlerel.profile_domain.use_case.user.ObservePsnUserUseCase
import com.fenlerel.profile_domain.use_case.user.ObserveSettingsUseCase
import com.fenlerel.profile_domain.use_case.user.ObserveUserProfileUseCase
import com.fenlerel.profile_domain.use_case.user.ObserveXbnAwardsUseCase
import com.fenlerel.profile_domain.use_case.user.ObserveXbnUserUseCase
import com.fenlerel.profile_domain.use_case.user.TrackProfileFollowedUseCase
import com.fenlerel.profile_domain.use_case.user.TrackProfileSharedUseCase
import com.fenlerel.profile_domain.use_case.user.TrackUserProfileViewedUseCase
import com.fenlerel.profile_domain.use_case.user.UnFollowProfileUseCase
import com.fenlerel.profile_domain.use_case.user.UpdateUserAvatarUseCase
import com.fenlerel.profile_domain.use_case.user.UploadUserAvatarUseCase
import com.fenlerel.profile_domain.use_case.user.UserAvatarUrlUseCase
import com.fenlerel.profile_domain.use_case.user.UserListImageUrlUseCase
import com.fenlerel.profile_domain.use_case.user.UserProfileImageUseCases
import com.fenlerel.profile_domain.use_case.user.UserProfileUseCases
import com.fenlerel.profile_domain.use_case.wishlist.CacheWishlistSortFilterUseCase
import com.fenlerel.profile_domain.use_case.wishlist.FetchWishlistUseCase
import com.fenlerel.profile_domain.use_case.wishlist.MoveGameToCollectionUseCase
import com.fenlerel.profile_domain.use_case.wishlist.ObserveWishlistUseCase
import com.fenlerel.profile_domain.use_case.wishlist.RemoveWantedGameUseCase
import com.fenlerel.profile_domain.use_case.wishlist.TrackWishlistViewedUseCase
import com.fenlerel.profile_domain.use_case.wishlist.WishlistSortFilterUseCase
import com.fenlerel.profile_domain.use_case.wishlist.WishlistUseCase
import com.fenlerel.profile_domain.use_case.wishlist.WishlistUseCases
import com.fenlerel.psn_domain.repository.PSNUserRepository
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository
import com.fenlerel.xbn_domain.repository.XBNUserRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installed in ActivityComponent, so these bundles can be injected into activities and into Hilt
 * components below it, such as fragments and views. They cannot be injected into
 * ViewModelComponent, which hangs off ActivityRetainedComponent instead. As a Kotlin object, the
 * module has no instance state, and Dagger calls its provider functions directly.
 */
@Module
@InstallIn(ActivityComponent::class)
object ProfileDomainActivityModule {

    /**
     * LoggedInUserRepository goes to eight use cases here: the four live observers, the
     * premium-tier observer and the three follow-related use cases. Settings come from two
     * sources: liveSettings reads through LoggedInUserRepository, while localSettings uses
     * SettingsRepository. PSN and XBN data also come two ways, as live users from the logged-in
     * user and as fetched profiles from PSNUserRepository and XBNUserRepository. Follow and
     * unfollow are not given the EventTracker, so follow analytics go through the separate
     * trackProfileFollowed use case. XBNEmeraldRepository is used only by liveAwards.
     */
    @Provides
    fun provideUserProfileUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        settingsRepository: SettingsRepository,
        customListRepository: CustomListRepository,
        collectionRepository: CollectionRepository,
        completedGamesRepository: CompletedGamesRepository,
        connectionsRepository: ConnectionsRepository,
        psnUserRepository: PSNUserRepository,
        xbnUserRepository: XBNUserRepository,
        xbnEmeraldsRepository: XBNEmeraldRepository,
        eventTracker: EventTracker
    ) = UserProfileUseCases(
        liveUser = ObserveUserProfileUseCase(loggedInUserRepository),

        liveSettings = ObserveSettingsUseCase(loggedInUserRepository),
        localSettings = LocalSettingsUseCase(settingsRepository),
        livePsnUser = ObservePsnUserUseCase(loggedInUserRepository),
        liveXbnUser = ObserveXbnUserUseCase(loggedInUserRepository),

        fetchCustomLists = FetchCustomListsUseCase(customListRepository),
        fetchCollectionPlatforms = FetchCollectionPlatformsUseCase(collectionRepository),
        fetchCompletedGamePlatforms = FetchCompletedGamePlatformsUseCase(completedGamesRepository),

        doesUserFollowProfile = DoesUserFollowProfileUseCase(connectionsRepository, loggedInUserRepository),
        follow = FollowProfileUseCase(connectionsRepository, loggedInUserRepository),
        unfollow = UnFollowProfileUseCase(connectionsRepository, loggedInUserRepository),
        fetchPsnProfile = FetchPsnProfileUseCase(psnUserRepository),
        fetchXbnProfile = FetchXbnProfileUseCase(xbnUserRepository),
        trackScreenViewed = TrackUserProfileViewedUseCase(eventTracker),
        trackProfileShared = TrackProfileSharedUseCase(eventTracker),
        trackProfileFollowed = TrackProfileFollowedUseCase(eventTracker),
        livePremiumTier = ObservePremiumTierUseCase(loggedInUserRepository),
        liveAwards = ObserveXbnAwardsUseCase(xbnEmeraldsRepository),
    )

    /**
     * The avatar update and upload use cases are the only ones in this bundle that get
     * LoggedInUserRepository and the EventTracker. Everything else is built from
     * UserImageRepository alone. The bundle's field names differ from the local names; for
     * example, cachedHeaderBackgroundUseCase is stored as cachedHeaderBackgroundSync, and
     * userListImageUrlUseCase is stored as userImageUrl.
     */
    @Provides
    fun provideUserProfileImageUseCases(
        userImageRepository: UserImageRepository,
        loggedInUserRepository: LoggedInUserRepository,
        eventTracker: EventTracker
    ): UserProfileImageUseCases {
        // UpdateUserAvatarUseCase and UploadUserAvatarUseCase are different types with the same
        // two dependencies.
        val updateUserAvatarUseCase = UpdateUserAvatarUseCase(
            loggedInUserRepository = loggedInUserRepository,
            eventTracker = eventTracker
        )

        // This is built as its own instance rather than reusing updateUserAvatarUseCase. The two
        // are separate fields of the bundle, so each needs its own object of its own type.
        val uploadUserAvatarUseCase = UploadUserAvatarUseCase(
            loggedInUserRepository = loggedInUserRepository,
            eventTracker = eventTracker
        )

        // All seven image use cases from here down get the same userImageRepository. Six of them
        // take it through a parameter named imageRepository, and UserListImageUrlUseCase names it
        // userImageRepository, so renaming that parameter affects only this one call.
        val fetchUserAvatarUseCase = FetchUserAvatarUseCase(imageRepository = userImageRepository)
        val fetchUserHeaderBackgroundUseCase = FetchUserHeaderBackgroundUseCase(imageRepository = userImageRepository)
        val userAvatarUrlUseCase = UserAvatarUrlUseCase(imageRepository = userImageRepository)
        val cachedUserAvatarSyncUseCase = CachedUserAvatarSyncUseCase(imageRepository = userImageRepository)
        val cachedHeaderBackgroundUseCase = CachedHeaderBackgroundUseCase(imageRepository = userImageRepository)
        val cachedUserProfileImagesUseCase = CachedUserProfileImagesUseCase(imageRepository = userImageRepository)
        // This is exposed on the bundle as userImageUrl, not under a name that mentions lists, so
        // callers reach it by that field name.
        val userListImageUrlUseCase = UserListImageUrlUseCase(userImageRepository = userImageRepository)

        // Named arguments make the order of the locals above irrelevant.
        return UserProfileImageUseCases(
            cachedUserAvatarSync = cachedUserAvatarSyncUseCase,
            cachedHeaderBackgroundSync = cachedHeaderBackgroundUseCase,
            fetchAvatar = fetchUserAvatarUseCase,
            fetchHeaderBackground = fetchUserHeaderBackgroundUseCase,
            updateUserAvatar = updateUserAvatarUseCase,
            uploadUserAvatar = uploadUserAvatarUseCase,
            userAvatarUrl = userAvatarUrlUseCase,
            cachedUserProfileImages = cachedUserProfileImagesUseCase,
            userImageUrl = userListImageUrlUseCase
        )
    }

    /**
     * Only moveGameToCollection gets CollectionRepository, together with the WantedGameRepository
     * and the EventTracker, so it is the one wishlist use case that reaches the collection side.
     * The list, observe, remove and fetch use cases use WantedGameRepository alone. The
     * sort-filter read and cache pair use SettingsRepository. removeGame is not given the
     * EventTracker, unlike moveGameToCollection.
     */
    @Provides
    fun provideWishlistUseCases(
        wantedGameRepository: WantedGameRepository,
        settingsRepository: SettingsRepository,
        collectionRepository: CollectionRepository,
        eventTracker: EventTracker
    ) = WishlistUseCases(
        wishlist = WishlistUseCase(wantedGameRepository = wantedGameRepository),
        observeWishlist = ObserveWishlistUseCase(wantedGameRepository = wantedGameRepository),
        sortFilter = WishlistSortFilterUseCase(settingsRepository = settingsRepository),
        cacheSortFilter = CacheWishlistSortFilterUseCase(settingsRepository = settingsRepository),
        removeGame = RemoveWantedGameUseCase(wantedGameRepository = wantedGameRepository),
        fetchWishlist = FetchWishlistUseCase(wantedGameRepository = wantedGameRepository),
        moveGameToCollection = MoveGameToCollectionUseCase(
            wantedGameRepository = wantedGameRepository,
            collectionRepository = collectionRepository,
            eventTracker = eventTracker
        ),
        trackScreenViewed = TrackWishlistViewedUseCase(eventTracker)
    )

    /**
     * The rating list, live observer and fetch use cases share one UserGameRatingRepository. The
     * sort-filter pair takes SettingsRepository as a positional argument, while the other calls
     * use named arguments. SortRatingsUseCase takes no constructor dependencies. The reviews
     * bundles further down also draw on UserGameRatingRepository, so the ratings and reviews
     * screens read through the same repository type.
     */
    @Provides
    fun provideUserGameRatingUseCases(
        ratingRepository: UserGameRatingRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ) = UserRatingsUseCases(
        ratings = UserGameRatingsUseCase(repository = ratingRepository),
        ratingsLive = ObserveUserGameRatingsUseCase(repository = ratingRepository),
        sortFilter = RatingsSortFilterUseCase(settingsRepository),
        cacheRatingsSortFilter = CacheRatingsSortFilterUseCase(settingsRepository),
        sortRatings = SortRatingsUseCase(),
        fetchRatings = FetchRatingsUseCase(repository = ratingRepository),
        trackScreenViewed = TrackRatingsViewedUseCase(eventTracker),
    )

    /**
     * The sort-filter use cases get settingsRepository, so sort and filter choices come from
     * SettingsRepository, not CollectionRepository.
     */
    @Provides
    fun provideCollectionUseCases(
        repository: CollectionRepository,
        eventTracker: EventTracker,
        settingsRepository: SettingsRepository
    ) = CollectionUseCases(
        collection = CollectedGamesUseCase(repository = repository),
        collectionLive = ObserveCollectedGamesUseCase(repository = repository),
        deleteGame = DeleteCollectedGameUseCase(repository = repository),
        fetchCollection = FetchCollectionUseCase(repository = repository),
        sortFilter = CollectionSortFilterUseCase(settingsRepository = settingsRepository),
        cacheSortFilter = CacheCollectionSortFilterUseCase(settingsRepository = settingsRepository),
        sort = SortCollectionUseCase(),
        trackScreenViewed = TrackCollectionViewedUseCase(eventTracker),
        layoutConfigLive = CollectionPlatformLayoutConfigLiveUseCase(settingsRepository = settingsRepository),
    )

    /**
     * As in the collection bundle, the sort-filter use cases receive SettingsRepository. Only the
     * list, delete and fetch use cases get CompletedGamesRepository.
     */
    @Provides
    fun provideCompletedGameUseCases(
        repository: CompletedGamesRepository,
        eventTracker: EventTracker,
        settingsRepository: SettingsRepository
    ) = CompletedGameUseCases(
        completedGames = UserCompletedGamesUseCase(repository = repository),
        completedGamesLive = ObserveUserCompletedGamesUseCase(repository = repository),
        deleteCompletedGame = DeleteCompletedGameUseCase(repository = repository),
        fetchCompletedGames = FetchCompletedGamesUseCase(repository = repository),
        sortFilter = CompletedGamesSortFilterUseCase(settingsRepository = settingsRepository),
        cacheSortFilter = CacheCompletedGamesSortFilterUseCase(settingsRepository = settingsRepository),
        sort = SortCompletedGamesUseCase(),
        trackScreenViewed = TrackCompletedGamesViewedUseCase(eventTracker),
        layoutConfigLive = CompletedPlatformLayoutConfigLiveUseCase(settingsRepository = settingsRepository)
    )

    /**
     * Unlike most list bundles here, this one gets no SettingsRepository and so has no sort-filter
     * or cache use cases. The list, live and fetch use cases share the one
     * GameOfTheYearRepository, passed positionally. The timeline-viewed tracker is the only use
     * case that gets the EventTracker.
     */
    @Provides
    fun provideGameOfTheYearUseCases(
        repository: GameOfTheYearRepository,
        eventTracker: EventTracker
    ) = GameOfTheYearUseCases(
        gameOfTheYears = GameOfTheYearsUseCase(repository),
        gameOfTheYearsLive = ObserveGameOfTheYearsUseCase(repository),
        fetchGameOfTheYears = FetchGameOfTheYearsUseCase(repository),
        trackScreenViewed = TrackGotyTimelineViewedUseCase(eventTracker)
    )

    /**
     * FavouritesRepository is passed positionally to the list and live use cases and by the name
     * favouritesRepository to the remove and fetch use cases; all four get the same object. Sort
     * and filter choices are read and cached through SettingsRepository. Removing a favourite does
     * not receive the EventTracker; only the viewed tracker does.
     */
    @Provides
    fun provideFavouritesUseCases(
        repository: FavouritesRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ) = FavouriteGameUseCases(
        favouriteGames = FavouriteGamesUseCase(repository),
        favouriteGamesLive = ObserveFavouriteGamesUseCase(repository),
        sortFilter = FavouritesSortFilterUseCase(settingsRepository = settingsRepository),
        cacheSortFilter = CacheFavouritesSortFilterUseCase(settingsRepository = settingsRepository),
        removeFavouriteGame = RemoveFavouriteGameUseCase(favouritesRepository = repository),
        fetchFavouriteGames = FetchFavouriteGamesUseCase(favouritesRepository = repository),
        trackScreenViewed = TrackFavouritesViewedUseCase(eventTracker = eventTracker)
    )

    /**
     * This mirrors the favourites bundle. One BacklogRepository feeds the list, live, remove and
     * fetch use cases, and the sort-filter pair uses SettingsRepository. The EventTracker goes
     * only to the viewed tracker. The same BacklogRepository type is also one of the repositories
     * given to the reorder use case below.
     */
    @Provides
    fun provideBacklogUseCases(
        repository: BacklogRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ) = BacklogUseCases(
        backlogGames = BacklogGamesUseCase(backlogRepository = repository),
        backlogLive = ObserveBacklogGamesUseCase(backlogRepository = repository),
        sortFilter = BacklogSortFilterUseCase(settingsRepository = settingsRepository),
        cacheSortFilter = CacheBacklogSortFilterUseCase(settingsRepository = settingsRepository),
        removeBacklogGame = RemoveBacklogGameUseCase(backlogRepository = repository),
        fetchBacklog = FetchBacklogUseCase(backlogRepository = repository),
        trackScreenViewed = TrackBacklogViewedUseCase(eventTracker = eventTracker)
    )

    /**
     * removeGame works through UserGamesRepository, not CustomListRepository, even though the
     * games, live list and delete use cases use CustomListRepository. deleteList also gets
     * LoggedInUserRepository, as a parameter named user. fetchUser combines AreaXUserRepository
     * with SettingsRepository, and userAvatar uses UserImageRepository; the review bundle builds
     * both of these again as separate instances. The EventTracker feeds two trackers, one for
     * screen views and one for shares.
     */
    @Provides
    fun provideCustomListUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        repository: CustomListRepository,
        userRepository: AreaXUserRepository,
        settingsRepository: SettingsRepository,
        userImageRepository: UserImageRepository,
        userGamesRepository: UserGamesRepository,
        eventTracker: EventTracker
    ) = CustomListUseCases(
        games = FetchGamesUseCase(repository = repository),
        listLive = ObserveCustomListUseCase(repository = repository),
        deleteList = DeleteCustomListUseCase(user = loggedInUserRepository, repository = repository),
        fetchUser = FetchUserUseCase(userRepository = userRepository, settingsRepository = settingsRepository),
        userAvatar = UserAvatarUseCase(userImageRepository = userImageRepository),
        removeGame = RemoveGameFromListUseCase(repository = userGamesRepository),
        trackScreenViewed = TrackCustomListViewedUseCase(eventTracker = eventTracker),
        trackListShared = TrackCustomListSharedUseCase(eventTracker = eventTracker)
    )

    /**
     * The reviews list, observe and fetch use cases all share one UserGameRatingRepository.
     * ObserveReviewsUseCase takes it under the name ratingRepository, and the others take it as
     * repository. Sort-filter state is read and cached through SettingsRepository.
     * SortReviewsUseCase, like the other sort use cases, is built with no arguments.
     */
    @Provides
    fun provideReviewsUseCases(
        repository: UserGameRatingRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ) = UserReviewsUseCases(
        reviews = ReviewsUseCase(repository = repository),
        sortFilter = ReviewsSortFilterUseCase(settingsRepository = settingsRepository),
        cacheSortFilter = CacheReviewsSortFilterUseCase(settingsRepository = settingsRepository),
        sortReviews = SortReviewsUseCase(),
        observeReviews = ObserveReviewsUseCase(ratingRepository = repository),
        fetchReviews = FetchReviewsUseCase(repository = repository),
        trackScreenViewed = TrackReviewsViewedUseCase(eventTracker)
    )

    /**
     * This bundle is for a single review, as opposed to the reviews list above. Review, observe,
     * delete and fetchRatings share one UserGameRatingRepository, and deleteReview also gets
     * LoggedInUserRepository. SettingsRepository is used only by FetchUserUseCase here, not by any
     * sort-filter use case. The EventTracker goes only to the share tracker.
     */
    @Provides
    fun provideReviewUseCases(
        ratingRepository: UserGameRatingRepository,
        loggedInUserRepository: LoggedInUserRepository,
        userRepository: AreaXUserRepository,
        settingsRepository: SettingsRepository,
        userImageRepository: UserImageRepository,
        eventTracker: EventTracker
    ) = UserReviewUseCases(
        review = ReviewUseCase(ratingsRepository = ratingRepository),
        observeReview = ObserveReviewUseCase(ratingsRepository = ratingRepository),
        deleteReview = DeleteReviewUseCase(user = loggedInUserRepository, ratingsRepository = ratingRepository),
        fetchUser = FetchUserUseCase(userRepository = userRepository, settingsRepository = settingsRepository),
        fetchRatings = FetchGameRatingsUseCase(ratingsRepository = ratingRepository),
        userAvatar = UserAvatarUseCase(userImageRepository = userImageRepository),
        trackReviewShared = TrackReviewSharedUseCase(eventTracker)
    )

    /**
     * Each of the four save use cases gets LoggedInUserRepository and the EventTracker. They
     * differ in their storage: the custom list saves through CustomListRepository, and the
     * hardcoded list has no list repository, only SettingsRepository. The PSN and XBN lists each
     * get their own list repository plus SettingsRepository. The list customisation data use case
     * depends on the logged-in user alone.
     */
    @Provides
    fun provideCreateCustomListUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        repository: CustomListRepository,
        settingsRepository: SettingsRepository,
        psnListRepository: PSNListRepository,
        xbnListRepository: XBNListRepository,
        eventTracker: EventTracker
    ) = CreateCustomListUseCases(
        saveCustomList = SaveCustomListUseCase(
            user = loggedInUserRepository,
            repository = repository,
            eventTracker = eventTracker
        ),
        saveHardcodedList = SaveHardcodedListUseCase(
            user = loggedInUserRepository,
            settingsRepository = settingsRepository,
            eventTracker = eventTracker
        ),
        savePsnList = SavePsnListUseCase(
            user = loggedInUserRepository,
            repository = psnListRepository,
            settingsRepository = settingsRepository,
            eventTracker = eventTracker
        ),
        saveXbnList = SaveXbnListUseCase(
            user = loggedInUserRepository,
            repository = xbnListRepository,
            settingsRepository = settingsRepository,
            eventTracker = eventTracker
        ),
        list = UserListCustomisationDataUseCase(
            user = loggedInUserRepository
        ),
        trackScreenViewed = TrackEditCustomListViewedUseCase(eventTracker)
    )

    /**
     * SaveReviewUseCase gets the logged-in user and the rating repository but not the
     * EventTracker. The bundle carries TrackReviewSavedUseCase beside it as a separate member for
     * the saved event.
     */
    @Provides
    fun provideWriteReviewUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        repository: UserGameRatingRepository,
        eventTracker: EventTracker
    ) = WriteReviewUseCases(
        save = SaveReviewUseCase(
            user = loggedInUserRepository,
            ratingsRepository = repository
        ),
        trackReviewSaved = TrackReviewSavedUseCase(eventTracker)
    )

    /**
     * The reorder use case is handed four repositories (custom list, wanted game, backlog and
     * favourites) plus LoggedInUserRepository. No collection, completed-games or rating repository
     * reaches it. Game data for the list comes from GameRepository, and the list name from the
     * logged-in user.
     */
    @Provides
    fun provideReorderListUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        gameRepository: GameRepository,
        customListRepository: CustomListRepository,
        wantedGameRepository: WantedGameRepository,
        backlogRepository: BacklogRepository,
        favouritesRepository: FavouritesRepository
    ) = ReorderListUseCases(
        listName = ListNameUseCase(loggedInUserRepository = loggedInUserRepository),
        games = ListGamesUseCase(gameRepository = gameRepository),
        reorder = ReorderListUseCase(
            loggedInUserRepository = loggedInUserRepository,
            customListRepository = customListRepository,
            wantedGameRepository = wantedGameRepository,
            backlogRepository = backlogRepository,
            favouritesRepository = favouritesRepository
        )
    )

    /**
     * CompanyStatsUseCase combines collection and rating stats with the logged-in user.
     * SortCompanyStatsUseCase takes no dependencies.
     */
    @Provides
    fun provideCompanyStatsUseCases(
        collectionStatsRepository: CollectionStatsRepository,
        ratingStatsRepository: RatingStatsRepository,
        loggedInUserRepository: LoggedInUserRepository,
    ) = CompanyStatsUseCases(
        stats = CompanyStatsUseCase(
            collectionStatsRepository = collectionStatsRepository,
            ratingStatsRepository = ratingStatsRepository,
            loggedInUserRepository = loggedInUserRepository
        ),
        sortStats = SortCompanyStatsUseCase()
    )

    /**
     * Unlike SortCompanyStatsUseCase, the franchise sort use case needs a dependency: it is given
     * GameImageApi, a networking endpoint type, so building this bundle requires that API in the
     * Hilt graph. The stats use case combines FranchiseStatsRepository with the logged-in user,
     * the same way the company stats use case pairs its repositories with LoggedInUserRepository.
     */
    @Provides
    fun provideFranchiseListStatsUseCases(
        franchiseStatsRepository: FranchiseStatsRepository,
        loggedInUserRepository: LoggedInUserRepository,
        imageApi: GameImageApi,
    ) = FranchiseListStatsUseCases(
        stats = FranchiseListStatsUseCase(
            franchiseStatsRepository = franchiseStatsRepository,
            loggedInUserRepository = loggedInUserRepository
        ),
        sortStats = SortFranchiseStatsUseCase(imageApi = imageApi)
    )
}
