/*
 * Builds a NewVersionWalkthroughRouter for injection. It reads UserPreferences and BuildRepository
 * from their providers and hands both to WalkthroughDomainModule.INSTANCE. create() wraps the
 * providers once when the graph is set up, and get() resolves them anew on each request, so this
 * factory caches nothing of its own.
 */
package com.fenlerel.walkthrough_domain.di;

import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_domain.domain.repository.BuildRepository;
import com.fenlerel.walkthrough_domain.util.NewVersionWalkthroughRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalkthroughDomainModule_ProvidesNewVersionWalkthroughRouterFactory implements Factory<NewVersionWalkthroughRouter> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public WalkthroughDomainModule_ProvidesNewVersionWalkthroughRouterFactory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public NewVersionWalkthroughRouter get() {
    // Providers are read in the same order as the static method's parameters: preferences first,
    // then the build repository.
    return providesNewVersionWalkthroughRouter(userPreferencesProvider.get(), buildRepositoryProvider.get());
  }

  public static WalkthroughDomainModule_ProvidesNewVersionWalkthroughRouterFactory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new WalkthroughDomainModule_ProvidesNewVersionWalkthroughRouterFactory(userPreferencesProvider, buildRepositoryProvider);
  }

  public static NewVersionWalkthroughRouter providesNewVersionWalkthroughRouter(
      UserPreferences userPreferences, BuildRepository buildRepository) {
    // Callers that already hold both dependencies can use this static path directly. A null router
    // from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(WalkthroughDomainModule.INSTANCE.providesNewVersionWalkthroughRouter(userPreferences, buildRepository));
  }
}
