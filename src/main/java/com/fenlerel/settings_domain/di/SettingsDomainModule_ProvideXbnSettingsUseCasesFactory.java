package com.fenlerel.settings_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.settings_domain.use_case.XBNSettingsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDomainModule_ProvideXbnSettingsUseCasesFactory implements Factory<XBNSettingsUseCases> {
  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public SettingsDomainModule_ProvideXbnSettingsUseCasesFactory(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public XBNSettingsUseCases get() {
    // Providers are called in the order of the module method's parameters: user repository,
    // settings repository, event tracker. None of the results is stored, so each get() asks every
    // provider again.
    return provideXbnSettingsUseCases(loggedInUserRepositoryProvider.get(), settingsRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static SettingsDomainModule_ProvideXbnSettingsUseCasesFactory create(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new SettingsDomainModule_ProvideXbnSettingsUseCasesFactory(loggedInUserRepositoryProvider, settingsRepositoryProvider, eventTrackerProvider);
  }

  public static XBNSettingsUseCases provideXbnSettingsUseCases(
      LoggedInUserRepository loggedInUserRepository, SettingsRepository settingsRepository,
      EventTracker eventTracker) {
    // The module's result passes through checkNotNullFromProvides, so a null return fails here
    // with an exception instead of reaching the settings screen.
    return Preconditions.checkNotNullFromProvides(SettingsDomainModule.INSTANCE.provideXbnSettingsUseCases(loggedInUserRepository, settingsRepository, eventTracker));
  }
}
