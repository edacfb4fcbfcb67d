/*
 * Provides BacklogUseCases by delegating to ProfileDomainActivityModule's shared INSTANCE. The
 * backlog repository, settings repository and event tracker are supplied through providers. create
 * builds the factory, and get resolves all three providers in that order. provideBacklogUseCases
 * then passes them to the module and rejects a null result.
 */
package com.fenlerel.profile_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.BacklogRepository;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.profile_domain.use_case.backlog.BacklogUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDomainActivityModule_ProvideBacklogUseCasesFactory implements Factory<BacklogUseCases> {
  /**
   * Each provider is stored unresolved, so building the factory does not create any repository or
   * tracker.
   */
  private final Provider<BacklogRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ProfileDomainActivityModule_ProvideBacklogUseCasesFactory(
      Provider<BacklogRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public BacklogUseCases get() {
    // The module method is called again on every get, so any reuse of instances comes from how the
    // module or the providers are scoped.
    return provideBacklogUseCases(repositoryProvider.get(), settingsRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static ProfileDomainActivityModule_ProvideBacklogUseCasesFactory create(
      Provider<BacklogRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ProfileDomainActivityModule_ProvideBacklogUseCasesFactory(repositoryProvider, settingsRepositoryProvider, eventTrackerProvider);
  }

  public static BacklogUseCases provideBacklogUseCases(BacklogRepository repository,
      SettingsRepository settingsRepository, EventTracker eventTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null BacklogUseCases.
    return Preconditions.checkNotNullFromProvides(ProfileDomainActivityModule.INSTANCE.provideBacklogUseCases(repository, settingsRepository, eventTracker));
  }
}
