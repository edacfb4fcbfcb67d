/*
 * Supplies XBNAwardShareUseCases to the dependency graph from the emerald repository, settings and
 * the event tracker. The constructor or create() stores the three providers. get() resolves them
 * and calls the static provideXbnShareAwardsUseCases, which delegates to
 * XboxNetworkDomainModule2's shared INSTANCE and rejects a null result.
 */
package com.fenlerel.xbox_network_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository;
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardShareUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class name and the static method say ShareAwards, while the produced type is
 * XBNAwardShareUseCases. Searches for either name reach this factory.
 */
public final class XboxNetworkDomainModule2_ProvideXbnShareAwardsUseCasesFactory implements Factory<XBNAwardShareUseCases> {
  private final Provider<XBNEmeraldRepository> xbnEmeraldRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public XboxNetworkDomainModule2_ProvideXbnShareAwardsUseCasesFactory(
      Provider<XBNEmeraldRepository> xbnEmeraldRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.xbnEmeraldRepositoryProvider = xbnEmeraldRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public XBNAwardShareUseCases get() {
    // The three providers are resolved per call in this order: emerald repository, settings,
    // tracker. The factory stores no result, so instance sharing is governed by scoping elsewhere
    // in the graph.
    return provideXbnShareAwardsUseCases(xbnEmeraldRepositoryProvider.get(), settingsRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static XboxNetworkDomainModule2_ProvideXbnShareAwardsUseCasesFactory create(
      Provider<XBNEmeraldRepository> xbnEmeraldRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // Only wraps the providers. None of them is invoked until get().
    return new XboxNetworkDomainModule2_ProvideXbnShareAwardsUseCasesFactory(xbnEmeraldRepositoryProvider, settingsRepositoryProvider, eventTrackerProvider);
  }

  public static XBNAwardShareUseCases provideXbnShareAwardsUseCases(
      XBNEmeraldRepository xbnEmeraldRepository, SettingsRepository settingsRepository,
      EventTracker eventTracker) {
    // checkNotNullFromProvides throws a NullPointerException when the module method yields null,
    // so consumers never receive a null use-case object.
    return Preconditions.checkNotNullFromProvides(XboxNetworkDomainModule2.INSTANCE.provideXbnShareAwardsUseCases(xbnEmeraldRepository, settingsRepository, eventTracker));
  }
}
