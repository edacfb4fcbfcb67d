/*
 * Supplies XBNAchievementCollectionUseCases to the dependency graph from four collaborators:
 * settings, the game repository, the event tracker and the custom-list repository. The four
 * providers are stored by the constructor or create(). get() resolves them into concrete
 * instances. The static provide method then hands these to XboxNetworkDomainModule2's shared
 * INSTANCE and checks the result for null.
 */
package com.fenlerel.xbox_network_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.areax_user_domain.repository.XBNListRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementCollectionUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Field order, constructor parameters, create() parameters and the arguments to the static provide
 * method all follow one sequence: settings, games, tracker, lists.
 */
public final class XboxNetworkDomainModule2_ProvideXbnAchievementCollectionUseCasesFactory implements Factory<XBNAchievementCollectionUseCases> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<XBNGameRepository> gameRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<XBNListRepository> xbnListRepositoryProvider;

  public XboxNetworkDomainModule2_ProvideXbnAchievementCollectionUseCasesFactory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<XBNListRepository> xbnListRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.xbnListRepositoryProvider = xbnListRepositoryProvider;
  }

  @Override
  public XBNAchievementCollectionUseCases get() {
    // The four providers are resolved fresh on each call, in the listed order. If one of them
    // throws, the later providers and the module method are not reached. The factory itself never
    // caches the use cases.
    return provideXbnAchievementCollectionUseCases(settingsRepositoryProvider.get(), gameRepositoryProvider.get(), eventTrackerProvider.get(), xbnListRepositoryProvider.get());
  }

  public static XboxNetworkDomainModule2_ProvideXbnAchievementCollectionUseCasesFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<XBNListRepository> xbnListRepositoryProvider) {
    // Gives callers a way to obtain the factory without naming the constructor. The providers are
    // stored as given and only dereferenced when get() runs.
    return new XboxNetworkDomainModule2_ProvideXbnAchievementCollectionUseCasesFactory(settingsRepositoryProvider, gameRepositoryProvider, eventTrackerProvider, xbnListRepositoryProvider);
  }

  public static XBNAchievementCollectionUseCases provideXbnAchievementCollectionUseCases(
      SettingsRepository settingsRepository, XBNGameRepository gameRepository,
      EventTracker eventTracker, XBNListRepository xbnListRepository) {
    // The module is reached through its static INSTANCE. A null return fails here with a
    // NullPointerException instead of being handed on to consumers.
    return Preconditions.checkNotNullFromProvides(XboxNetworkDomainModule2.INSTANCE.provideXbnAchievementCollectionUseCases(settingsRepository, gameRepository, eventTracker, xbnListRepository));
  }
}
