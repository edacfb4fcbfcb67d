/*
 * Builds the profile screens' use cases for Hilt's ViewModel component from repositories that are
 * bound elsewhere in the graph. Each provider takes repositories as parameters, constructs the
 * concrete use cases and wraps them in a holder object that a ViewModel injects. All four
 * providers take LoggedInUserRepository, and each statistics provider pairs it with one stats
 * repository. None of the providers has a scope annotation, so Dagger builds new use case objects
 * for every injection.
 */
package com.fenlerel.profile_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.CollectionStatsRepository
import com.fenlerel.areax_user_domain.repository.FranchiseStatsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.RatingStatsRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.profile_domain.use_case.profile_header.EditProfileHeaderUseCases
import com.fenlerel.profile_domain.use_case.profile_header.SaveProfileHeaderUseCase
import com.fenlerel.profile_domain.use_case.profile_header.TrackEditProfileHeaderViewedUseCase
import com.fenlerel.profile_domain.use_case.profile_header.UploadUserHeaderBackgroundUseCase
import com.fenlerel.profile_domain.use_case.statistics.CollectionStatsUseCase
import com.fenlerel.profile_domain.use_case.statistics.CollectionStatsUseCases
import com.fenlerel.profile_domain.use_case.statistics.FranchiseStatsUseCase
import com.fenlerel.profile_domain.use_case.statistics.FranchiseStatsUseCases
import com.fenlerel.profile_domain.use_case.statistics.RatingStatsUseCase
import com.fenlerel.profile_domain.use_case.statistics.RatingStatsUseCases
import com.fenlerel.profile_domain.use_case.user.CachedHeaderBackgroundUseCase
import com.fenlerel.profile_domain.use_case.user.CachedUserAvatarSyncUseCase
import com.fenlerel.profile_domain.use_case.user.FetchUserAvatarUseCase
import com.fenlerel.profile_domain.use_case.user.FetchUserHeaderBackgroundUseCase
import com.fenlerel.profile_domain.use_case.user.ObserveXbnAwardsUseCase
import com.fenlerel.profile_domain.use_case.user.UpdateUserAvatarUseCase
import com.fenlerel.profile_domain.use_case.user.UploadUserAvatarUseCase
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository

import dagger.Module
import dagger.Provides

/**
 * Installed in ViewModelComponent, so these bindings can be injected into Hilt ViewModels and
 * their dependencies, but not directly into activities or fragments.
 */
@Module
@InstallIn(ViewModelComponent::class)
object ProfileViewModelScopedModule {

    /**
     * The collection use case gets the logged-in user repository together with the stats
     * repository, and the rating and franchise providers below follow the same shape.
     */
    @Provides
    fun provideCollectionStatsUseCases(
        collectionStatsRepository: CollectionStatsRepository,
        loggedInUserRepository: LoggedInUserRepository
    ) = CollectionStatsUseCases(
        stats = CollectionStatsUseCase(collectionStatsRepository, loggedInUserRepository)
    )

    @Provides
    fun provideRatingStatsUseCases(
        ratingStatsRepository: RatingStatsRepository,
        loggedInUserRepository: LoggedInUserRepository
    ) = RatingStatsUseCases(
        stats = RatingStatsUseCase(ratingStatsRepository, loggedInUserRepository)
    )

    @Provides
    fun provideFranchiseStatsUseCases(
        franchiseStatsRepository: FranchiseStatsRepository,
        loggedInUserRepository: LoggedInUserRepository
    ) = FranchiseStatsUseCases(
        stats = FranchiseStatsUseCase(franchiseStatsRepository, loggedInUserRepository)
    )

    /**
     * Ten use cases go into one holder. UserImageRepository backs the cached, fetch,
     * background-upload and save cases. The avatar update and upload cases use
     * LoggedInUserRepository with EventTracker instead. The holder is built with named arguments,
     * so a changed use case constructor needs only its own argument here adjusted.
     */
    @Provides
    fun provideEditProfileHeaderUseCases(
        imageRepository: UserImageRepository,
        loggedInUserRepository: LoggedInUserRepository,
        xbnEmeraldsRepository: XBNEmeraldRepository,
        eventTracker: EventTracker
    ) = EditProfileHeaderUseCases(
        cachedUserAvatar = CachedUserAvatarSyncUseCase(imageRepository),
        cachedHeaderBackground = CachedHeaderBackgroundUseCase(imageRepository),
        fetchAvatar = FetchUserAvatarUseCase(imageRepository),
        updateUserAvatar = UpdateUserAvatarUseCase(loggedInUserRepository, eventTracker),
        uploadUserAvatar = UploadUserAvatarUseCase(loggedInUserRepository, eventTracker),
        fetchHeaderBackground = FetchUserHeaderBackgroundUseCase(imageRepository),
        uploadHeaderBackground = UploadUserHeaderBackgroundUseCase(loggedInUserRepository, imageRepository),
        save = SaveProfileHeaderUseCase(loggedInUserRepository, imageRepository, eventTracker),
        trackScreenViewed = TrackEditProfileHeaderViewedUseCase(eventTracker),
        liveAwards = ObserveXbnAwardsUseCase(xbnEmeraldsRepository)
    )
}
