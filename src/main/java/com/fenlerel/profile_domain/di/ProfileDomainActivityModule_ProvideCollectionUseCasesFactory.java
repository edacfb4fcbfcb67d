/*
 * Provides CollectionUseCases by handing a collection repository, event tracker and settings
 * repository to ProfileDomainActivityModule.INSTANCE. Those dependencies are resolved from
 * providers only when get is called. create builds the factory, and get resolves the three
 * providers and passes them to the static provideCollectionUseCases, which checks the module's
 * result for null.
 */
package com.fenlerel.profile_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.CollectionRepository;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.profile_domain.use_case.collection.CollectionUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDomainActivityModule_ProvideCollectionUseCasesFactory implements Factory<CollectionUseCases> {
  /**
   * The fields are kept in the same order as the constructor parameters: repository, event
   * tracker, settings.
   */
  private final Provider<CollectionRepository> repositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ProfileDomainActivityModule_ProvideCollectionUseCasesFactory(
      Provider<CollectionRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CollectionUseCases get() {
    // The event tracker comes before the settings repository here, the reverse of the backlog
    // factory. The constructor, create and the module call must all keep this order.
    return provideCollectionUseCases(repositoryProvider.get(), eventTrackerProvider.get(), settingsRepositoryProvider.get());
  }

  public static ProfileDomainActivityModule_ProvideCollectionUseCasesFactory create(
      Provider<CollectionRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ProfileDomainActivityModule_ProvideCollectionUseCasesFactory(repositoryProvider, eventTrackerProvider, settingsRepositoryProvider);
  }

  public static CollectionUseCases provideCollectionUseCases(CollectionRepository repository,
      EventTracker eventTracker, SettingsRepository settingsRepository) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(ProfileDomainActivityModule.INSTANCE.provideCollectionUseCases(repository, eventTracker, settingsRepository));
  }
}
