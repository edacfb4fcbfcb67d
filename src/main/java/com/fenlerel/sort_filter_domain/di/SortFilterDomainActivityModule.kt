/*
 * Hilt module in the activity component that builds two bundles of tag use cases. Both get the
 * tags repository and the logged-in user repository, and the save use case also gets the event
 * tracker.
 */
package com.fenlerel.sort_filter_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.sort_filter_domain.use_case.ObserveTagsUseCase
import com.fenlerel.sort_filter_domain.use_case.SaveTagLinkSelectionsUseCase
import com.fenlerel.sort_filter_domain.use_case.TagItemsUseCases
import com.fenlerel.sort_filter_domain.use_case.TagsSortFilterUseCases
import com.fenlerel.sort_filter_domain.use_case.TagsUseCase
import com.fenlerel.tags_domain.repository.ListTagsRepository
import dagger.Module
import dagger.Provides

@Module
@InstallIn(ActivityComponent::class)
object SortFilterDomainActivityModule {

    /**
     * Pairs a one-time tag read with an observable tag stream built on the same two repositories.
     * The method is unscoped, so each injection gets new use case instances.
     */
    @Provides
    fun provideTagsSortFilterUseCases(
        tagsRepository: ListTagsRepository,
        loggedInUserRepository: LoggedInUserRepository,
    ) = TagsSortFilterUseCases(
        tags = TagsUseCase(tagsRepository, loggedInUserRepository),
        liveTags = ObserveTagsUseCase(tagsRepository, loggedInUserRepository)
    )

    /**
     * Builds its own ObserveTagsUseCase instead of sharing one with the other bundle. It pairs
     * that with a save use case that also receives the event tracker.
     */
    @Provides
    fun provideTagItemsUseCases(
        tagsRepository: ListTagsRepository,
        loggedInUserRepository: LoggedInUserRepository,
        eventTracker: EventTracker
    ) = TagItemsUseCases(
        liveTags = ObserveTagsUseCase(tagsRepository, loggedInUserRepository),
        save = SaveTagLinkSelectionsUseCase(
            tagsRepository,
            loggedInUserRepository,
            eventTracker
        )
    )
}
