/*
 * Hilt module in the singleton component that creates one MixpanelAPI for the app and wraps it,
 * together with LoggedInUserRepository, into the EventTracker that every injection site receives.
 */
package com.fenlerel.analytics_data.di

import android.app.Application
import com.fenlerel.analytics_data.repository.MixpanelEventTracker
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsDataModule {
    /**
     * The project token is a placeholder, and tracking starts opted out, so no event leaves the
     * device.
     */
    const val MixpanelToken = "YOUR_MIXPANEL_TOKEN"

    /**
     * Singleton scope keeps one API instance, so the distinct id set by the tracker's identify
     * calls carries over to later events.
     */
    @Provides
    @Singleton
    fun provideMixpanelAPI(app: Application): MixpanelAPI =
        MixpanelAPI.getInstance(app, MixpanelToken, true, false)

    @Provides
    @Singleton
    fun provideEventTracker(
        mixpanelAPI: MixpanelAPI,
        loggedInUserRepository: LoggedInUserRepository,
    ): EventTracker = MixpanelEventTracker(mixpanelAPI, loggedInUserRepository)
}
