/*
 * Produces NewVersionUseCases from the same two inputs the walkthrough router uses,
 * UserPreferences and BuildRepository, but goes through WalkthroughDomainViewModelModule instead.
 * get() resolves both providers and delegates to the static method. That method forwards to the
 * module singleton and checks the result for null.
 */
package com.fenlerel.walkthrough_domain.di;

import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_domain.domain.repository.BuildRepository;
import com.fenlerel.walkthrough_domain.use_case.NewVersionUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalkthroughDomainViewModelModule_ProvideNewVersionUseCasesFactory implements Factory<NewVersionUseCases> {
  /**
   * Both provider fields are final and fixed at construction, so one factory instance always draws
   * from the same two sources.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public WalkthroughDomainViewModelModule_ProvideNewVersionUseCasesFactory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public NewVersionUseCases get() {
    // Preferences are resolved before the build repository, which matches the parameter order of
    // provideNewVersionUseCases.
    return provideNewVersionUseCases(userPreferencesProvider.get(), buildRepositoryProvider.get());
  }

  public static WalkthroughDomainViewModelModule_ProvideNewVersionUseCasesFactory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new WalkthroughDomainViewModelModule_ProvideNewVersionUseCasesFactory(userPreferencesProvider, buildRepositoryProvider);
  }

  public static NewVersionUseCases provideNewVersionUseCases(UserPreferences userPreferences,
      BuildRepository buildRepository) {
    // Only the module's return value is null-checked here; the arguments are passed through as
    // given.
    return Preconditions.checkNotNullFromProvides(WalkthroughDomainViewModelModule.INSTANCE.provideNewVersionUseCases(userPreferences, buildRepository));
  }
}
