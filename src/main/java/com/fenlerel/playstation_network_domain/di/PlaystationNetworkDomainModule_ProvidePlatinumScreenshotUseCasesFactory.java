/*
 * Builds a PSNPlatinumScreenshotUseCases for Dagger injection by asking five providers for the
 * platinum repository, settings repository, game repository, Application and event tracker, then
 * handing them to the PlaystationNetworkDomainModule singleton's provider method. The providers
 * are stored at construction and resolved only when get() runs, so building the factory has no
 * side effects on its dependencies.
 */
package com.fenlerel.playstation_network_domain.di;

import android.app.Application;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumScreenshotUseCases;
import com.fenlerel.psn_domain.repository.PSNGameRepository;
import com.fenlerel.psn_domain.repository.PSNPlatinumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaystationNetworkDomainModule_ProvidePlatinumScreenshotUseCasesFactory implements Factory<PSNPlatinumScreenshotUseCases> {
  /**
   * Holds a provider, not a resolved instance; the value is fetched lazily in get(), so the
   * dependency need not exist when the factory is created.
   */
  private final Provider<PSNPlatinumRepository> platinumRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PSNGameRepository> gameRepositoryProvider;

  private final Provider<Application> appProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public PlaystationNetworkDomainModule_ProvidePlatinumScreenshotUseCasesFactory(
      Provider<PSNPlatinumRepository> platinumRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PSNGameRepository> gameRepositoryProvider, Provider<Application> appProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.platinumRepositoryProvider = platinumRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.appProvider = appProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PSNPlatinumScreenshotUseCases get() {
    return providePlatinumScreenshotUseCases(platinumRepositoryProvider.get(), settingsRepositoryProvider.get(), gameRepositoryProvider.get(), appProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static PlaystationNetworkDomainModule_ProvidePlatinumScreenshotUseCasesFactory create(
      Provider<PSNPlatinumRepository> platinumRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PSNGameRepository> gameRepositoryProvider, Provider<Application> appProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PlaystationNetworkDomainModule_ProvidePlatinumScreenshotUseCasesFactory(platinumRepositoryProvider, settingsRepositoryProvider, gameRepositoryProvider, appProvider, eventTrackerProvider);
  }

  /**
   * Shared by get() and by direct callers; checkNotNullFromProvides throws a NullPointerException
   * if the module returns null instead of letting null reach an injection site.
   */
  public static PSNPlatinumScreenshotUseCases providePlatinumScreenshotUseCases(
      PSNPlatinumRepository platinumRepository, SettingsRepository settingsRepository,
      PSNGameRepository gameRepository, Application app, EventTracker eventTracker) {
    return Preconditions.checkNotNullFromProvides(PlaystationNetworkDomainModule.INSTANCE.providePlatinumScreenshotUseCases(platinumRepository, settingsRepository, gameRepository, app, eventTracker));
  }
}
