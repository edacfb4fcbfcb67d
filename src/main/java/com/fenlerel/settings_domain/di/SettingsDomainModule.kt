/*
 * Wires up the settings screens' use cases for Hilt: each provider builds a bundle object whose
 * fields are newly constructed use cases, all sharing the repositories and event tracker that Hilt
 * injects. The module is installed in ViewModelComponent, so these bindings are available to view
 * models. No provider has a scope annotation, so every injection request runs the provider again
 * and produces a new bundle. No provider depends on another, so the order of the providers does
 * not matter. LoggedInUserRepository, SettingsRepository, EventTracker, AreaXUserRepository,
 * LogoutHandler and ListTagsRepository must be bound elsewhere in the same Hilt graph.
 */
package com.fenlerel.settings_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.settings_domain.use_case.AddNotificationIntervalUseCase
import com.fenlerel.settings_domain.use_case.CollectionOrderUseCase
import com.fenlerel.settings_domain.use_case.CollectionSettingsUseCases
import com.fenlerel.settings_domain.use_case.CompletedOrderUseCase
import com.fenlerel.settings_domain.use_case.CompletedSettingsUseCases
import com.fenlerel.settings_domain.use_case.DeleteAccountUseCase
import com.fenlerel.settings_domain.use_case.DeleteAccountUseCases
import com.fenlerel.settings_domain.use_case.DeleteTagUseCase
import com.fenlerel.settings_domain.use_case.EnabledPushNotificationsUseCase
import com.fenlerel.settings_domain.use_case.HiddenCollectionPlatformsUseCase
import com.fenlerel.settings_domain.use_case.HiddenCompletedPlatformsUseCase
import com.fenlerel.settings_domain.use_case.ListSettingsUseCase
import com.fenlerel.settings_domain.use_case.ListSettingsUseCases
import com.fenlerel.settings_domain.use_case.LiveTagsUseCase
import com.fenlerel.settings_domain.use_case.NewsPublisherSettingsUseCase
import com.fenlerel.settings_domain.use_case.NewsSettingsUseCases
import com.fenlerel.settings_domain.use_case.NotificationSettingsUseCase
import com.fenlerel.settings_domain.use_case.NotificationSettingsUseCases
import com.fenlerel.settings_domain.use_case.PSNLanguageUseCase
import com.fenlerel.settings_domain.use_case.PSNLayoutSettingsUseCase
import com.fenlerel.settings_domain.use_case.PSNSettingsUseCases
import com.fenlerel.settings_domain.use_case.PSNSettingsValuesUseCase
import com.fenlerel.settings_domain.use_case.ProfileLayoutSettingsUseCase
import com.fenlerel.settings_domain.use_case.ProfileLayoutSettingsUseCases
import com.fenlerel.settings_domain.use_case.RatingSettingsUseCase
import com.fenlerel.settings_domain.use_case.RatingsSettingsUseCases
import com.fenlerel.settings_domain.use_case.RemoveNotificationIntervalUseCase
import com.fenlerel.settings_domain.use_case.SaveCollectionSettingsUseCase
import com.fenlerel.settings_domain.use_case.SaveCompletedSettingsUseCase
import com.fenlerel.settings_domain.use_case.SaveListSettingsUseCase
import com.fenlerel.settings_domain.use_case.SaveProfileLayoutSettingsUseCase
import com.fenlerel.settings_domain.use_case.SavePsnSettingsUseCase
import com.fenlerel.settings_domain.use_case.SaveRatingSettingsUseCase
import com.fenlerel.settings_domain.use_case.SaveXbnSettingsUseCase
import com.fenlerel.settings_domain.use_case.SelectedCollectionSortUseCase
import com.fenlerel.settings_domain.use_case.SelectedCompletedSortUseCase
import com.fenlerel.settings_domain.use_case.SteamSettingsUseCases
import com.fenlerel.settings_domain.use_case.SteamSettingsValuesUseCase
import com.fenlerel.settings_domain.use_case.TagsSettingsUseCases
import com.fenlerel.settings_domain.use_case.ToggleNewsPublisherSettingUseCase
import com.fenlerel.settings_domain.use_case.ToggleSteamSettingUseCase
import com.fenlerel.settings_domain.use_case.XBNLanguageUseCase
import com.fenlerel.settings_domain.use_case.XBNLayoutSettingsUseCase
import com.fenlerel.settings_domain.use_case.XBNSettingsUseCases
import com.fenlerel.settings_domain.use_case.XBNSettingsValuesUseCase
import com.fenlerel.tags_domain.repository.ListTagsRepository

import dagger.Module
import dagger.Provides

/**
 * Because the module is a Kotlin object, Hilt needs no module instance and calls each provider
 * directly.
 */
@Module
@InstallIn(ViewModelComponent::class)
object SettingsDomainModule {

    /**
     * The layout use case fills layoutSettings. ProfileLayoutSettingsUseCases builds a
     * separate instance of the same class as psnSettings, so the two bundles share no state.
     */
    @Provides
    fun providePsnSettingsUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ) = PSNSettingsUseCases(
        settings = PSNSettingsValuesUseCase(loggedInUserRepository, settingsRepository),
        language = PSNLanguageUseCase(settingsRepository),
        layoutSettings = PSNLayoutSettingsUseCase(loggedInUserRepository),
        save = SavePsnSettingsUseCase(loggedInUserRepository, settingsRepository, eventTracker)
    )

    /**
     * Mirrors the PSN bundle above using the XBN classes, with the same three dependencies; only
     * the save use case receives the event tracker. The XBN layout use case built here is a
     * different instance from the one built for the profile layout bundle.
     */
    @Provides
    fun provideXbnSettingsUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ) = XBNSettingsUseCases(
        settings = XBNSettingsValuesUseCase(loggedInUserRepository, settingsRepository),
        language = XBNLanguageUseCase(settingsRepository),
        layoutSettings = XBNLayoutSettingsUseCase(loggedInUserRepository),
        save = SaveXbnSettingsUseCase(loggedInUserRepository, settingsRepository, eventTracker)
    )

    /**
     * The Steam bundle needs only the logged-in user repository. Neither the reader nor the toggle
     * use case is given the settings repository or the event tracker.
     */
    @Provides
    fun provideSteamSettingsUseCases(
        loggedInUserRepository: LoggedInUserRepository
    ) = SteamSettingsUseCases(
        settings = SteamSettingsValuesUseCase(loggedInUserRepository),
        toggleSetting = ToggleSteamSettingUseCase(loggedInUserRepository),
    )

    /**
     * Same shape as the Steam bundle: a settings reader and a toggle, each constructed with the
     * same logged-in user repository.
     */
    @Provides
    fun provideNewsSettingsUseCases(
        loggedInUserRepository: LoggedInUserRepository
    ) = NewsSettingsUseCases(
        settings = NewsPublisherSettingsUseCase(loggedInUserRepository),
        togglePublisher = ToggleNewsPublisherSettingUseCase(loggedInUserRepository),
    )

    /**
     * Custom list settings take no SettingsRepository; only the save step receives the event
     * tracker.
     */
    @Provides
    fun provideCustomListSettingsUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        eventTracker: EventTracker
    ) = ListSettingsUseCases(
        settings = ListSettingsUseCase(loggedInUserRepository),
        save = SaveListSettingsUseCase(loggedInUserRepository, eventTracker)
    )

    /**
     * The sort type reads from SettingsRepository, while platform order and hidden platforms read
     * from LoggedInUserRepository. Save takes both repositories plus the tracker. Its arguments
     * are positional, with settingsRepository first, which is the reverse of the PSN and XBN save
     * use cases.
     */
    @Provides
    fun provideCollectionSettingsUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ) = CollectionSettingsUseCases(
        sortType = SelectedCollectionSortUseCase(settingsRepository),
        platforms = CollectionOrderUseCase(loggedInUserRepository),
        hiddenPlatforms = HiddenCollectionPlatformsUseCase(loggedInUserRepository),
        save = SaveCollectionSettingsUseCase(settingsRepository, loggedInUserRepository, eventTracker)
    )

    /**
     * Built the same way as the collection bundle, using the Completed classes: the same
     * repositories feed the same fields, in the same argument positions.
     */
    @Provides
    fun provideCompletedSettingsUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ) = CompletedSettingsUseCases(
        sortType = SelectedCompletedSortUseCase(settingsRepository),
        platforms = CompletedOrderUseCase(loggedInUserRepository),
        hiddenPlatforms = HiddenCompletedPlatformsUseCase(loggedInUserRepository),
        save = SaveCompletedSettingsUseCase(settingsRepository, loggedInUserRepository, eventTracker)
    )

    /**
     * Neither use case receives the event tracker, unlike the save use cases in the PSN, XBN,
     * list, collection, completed and profile layout bundles. A separate RatingSettingsUseCase is
     * also constructed for the profile layout bundle.
     */
    @Provides
    fun provideRatingsSettingsUseCases(
        loggedInUserRepository: LoggedInUserRepository
    ) = RatingsSettingsUseCases(
        settings = RatingSettingsUseCase(loggedInUserRepository),
        save = SaveRatingSettingsUseCase(loggedInUserRepository)
    )

    /**
     * Combines the profile layout's own reader and save with the read-only layout and rating use
     * cases from the XBN and ratings areas. Each one is constructed anew here rather than taken
     * from those bundles, and none of their save use cases are included.
     */
    @Provides
    fun provideProfileLayoutSettingsUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        eventTracker: EventTracker
    ) = ProfileLayoutSettingsUseCases(
        settings = ProfileLayoutSettingsUseCase(loggedInUserRepository),
        psnSettings = PSNLayoutSettingsUseCase(loggedInUserRepository),
        xbnSettings = XBNLayoutSettingsUseCase(loggedInUserRepository),
        ratingSettings = RatingSettingsUseCase(loggedInUserRepository),
        saveSettings = SaveProfileLayoutSettingsUseCase(loggedInUserRepository, eventTracker)
    )

    /**
     * The single argument to DeleteAccountUseCases is positional. This is the only provider in the
     * module that uses neither LoggedInUserRepository nor SettingsRepository; it relies on the
     * account repository and the logout handler instead.
     */
    @Provides
    fun provideDeleteAccountUseCases(
        userRepository: AreaXUserRepository,
        logoutHandler: LogoutHandler
    ): DeleteAccountUseCases = DeleteAccountUseCases(
        DeleteAccountUseCase(userRepository, logoutHandler)
    )

    /**
     * Adding an interval and enabling push notifications both receive the event tracker, while
     * removing an interval does not. The read-only settings use case needs only
     * LoggedInUserRepository.
     */
    @Provides
    fun provideNotificationSettingsUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ): NotificationSettingsUseCases = NotificationSettingsUseCases(
        settings = NotificationSettingsUseCase(loggedInUserRepository),
        addInterval = AddNotificationIntervalUseCase(loggedInUserRepository, settingsRepository, eventTracker),
        removeInterval = RemoveNotificationIntervalUseCase(loggedInUserRepository, settingsRepository),
        enablePushNotifications = EnabledPushNotificationsUseCase(loggedInUserRepository, settingsRepository, eventTracker)
    )

    /**
     * Both the live tags use case and the delete use case take the tags repository and then the
     * logged-in user repository, in that order.
     */
    @Provides
    fun provideTagsSettingsUseCases(
        tagsRepository: ListTagsRepository,
        loggedInUserRepository: LoggedInUserRepository
    ): TagsSettingsUseCases = TagsSettingsUseCases(
        tags = LiveTagsUseCase(tagsRepository, loggedInUserRepository),
        delete = DeleteTagUseCase(tagsRepository, loggedInUserRepository)
    )

}
