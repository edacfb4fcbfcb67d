/*
 * Provides CompletedGameUseCases by passing a completed-games repository, event tracker and
 * settings repository to ProfileDomainActivityModule.INSTANCE. The three dependencies sit behind
 * providers and are resolved on each get. The static provideCompletedGameUseCases then forwards
 * them to the module and rejects a null result.
 */
package com.fenlerel.profile_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.profile_domain.use_case.completed.CompletedGameUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDomainActivityModule_ProvideCompletedGameUseCasesFactory implements Factory<CompletedGameUseCases> {
  /**
   * The dependency order is repository, event tracker, settings, the same order as the collection
   * factory.
   */
  private final Provider<CompletedGamesRepository> repositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ProfileDomainActivityModule_ProvideCompletedGameUseCasesFactory(
      Provider<CompletedGamesRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CompletedGameUseCases get() {
    // Each call resolves all three providers and calls the module method again; reuse of instances
    // depends on the providers' and module's bindings.
    return provideCompletedGameUseCases(repositoryProvider.get(), eventTrackerProvider.get(), settingsRepositoryProvider.get());
  }

  public static ProfileDomainActivityModule_ProvideCompletedGameUseCasesFactory create(
      Provider<CompletedGamesRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Building the factory resolves nothing; the providers are only stored.
    return new ProfileDomainActivityModule_ProvideCompletedGameUseCasesFactory(repositoryProvider, eventTrackerProvider, settingsRepositoryProvider);
  }

  public static CompletedGameUseCases provideCompletedGameUseCases(
      CompletedGamesRepository repository, EventTracker eventTracker,
      SettingsRepository settingsRepository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so injection never yields a null CompletedGameUseCases.
    return Preconditions.checkNotNullFromProvides(ProfileDomainActivityModule.INSTANCE.provideCompletedGameUseCases(repository, eventTracker, settingsRepository));
  }
}
