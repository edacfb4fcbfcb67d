/*
 * Hilt module in the view model component that supplies the tag creation bundle. It wires one
 * CreateTagUseCase to the tags repository, the logged-in user repository and the event tracker.
 */
package com.fenlerel.sort_filter_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.sort_filter_domain.use_case.CreateTagUseCase
import com.fenlerel.sort_filter_domain.use_case.CreateTagUseCases
import com.fenlerel.tags_domain.repository.ListTagsRepository
import dagger.Module
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object SortFilterDomainModule {

    /**
     * Unscoped, so each injection builds a new bundle.
     */
    @Provides
    fun provideCreateTagUseCases(
        tagsRepository: ListTagsRepository,
        loggedInUserRepository: LoggedInUserRepository,
        eventTracker: EventTracker
    ) = CreateTagUseCases(
        createTag = CreateTagUseCase(
            tagsRepository,
            loggedInUserRepository,
            eventTracker
        )
    )
}
