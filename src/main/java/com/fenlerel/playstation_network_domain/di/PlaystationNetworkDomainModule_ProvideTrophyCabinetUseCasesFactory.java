/*
 * Builds a PSNTrophyCabinetUseCases for Dagger injection by asking three stored providers for the
 * settings repository, event tracker and PSN list repository, then passing them to the
 * PlaystationNetworkDomainModule singleton's provider method. The providers are resolved only
 * inside get().
 */
package com.fenlerel.playstation_network_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.PSNListRepository;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyCabinetUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaystationNetworkDomainModule_ProvideTrophyCabinetUseCasesFactory implements Factory<PSNTrophyCabinetUseCases> {
  /**
   * Providers stay unresolved until get() runs, so creating the factory does not create its
   * dependencies.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PSNListRepository> psnListRepositoryProvider;

  public PlaystationNetworkDomainModule_ProvideTrophyCabinetUseCasesFactory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PSNListRepository> psnListRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.psnListRepositoryProvider = psnListRepositoryProvider;
  }

  @Override
  public PSNTrophyCabinetUseCases get() {
    return provideTrophyCabinetUseCases(settingsRepositoryProvider.get(), eventTrackerProvider.get(), psnListRepositoryProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static PlaystationNetworkDomainModule_ProvideTrophyCabinetUseCasesFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PSNListRepository> psnListRepositoryProvider) {
    return new PlaystationNetworkDomainModule_ProvideTrophyCabinetUseCasesFactory(settingsRepositoryProvider, eventTrackerProvider, psnListRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException at this
   * point.
   */
  public static PSNTrophyCabinetUseCases provideTrophyCabinetUseCases(
      SettingsRepository settingsRepository, EventTracker eventTracker,
      PSNListRepository psnListRepository) {
    return Preconditions.checkNotNullFromProvides(PlaystationNetworkDomainModule.INSTANCE.provideTrophyCabinetUseCases(settingsRepository, eventTracker, psnListRepository));
  }
}
