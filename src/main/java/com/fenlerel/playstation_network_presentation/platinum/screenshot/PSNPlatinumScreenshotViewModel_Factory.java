/*
 * Supplies PSNPlatinumScreenshotViewModel through Dagger's Factory interface from two injected
 * dependencies: the logged-in user repository and the screenshot use cases. On each call, get
 * resolves both providers and passes them to newInstance. Because newInstance calls the
 * constructor directly, every get builds a new view model.
 */
package com.fenlerel.playstation_network_presentation.platinum.screenshot;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumScreenshotUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PSNPlatinumScreenshotViewModel_Factory implements Factory<PSNPlatinumScreenshotViewModel> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<PSNPlatinumScreenshotUseCases> useCasesProvider;

  public PSNPlatinumScreenshotViewModel_Factory(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<PSNPlatinumScreenshotUseCases> useCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PSNPlatinumScreenshotViewModel get() {
    return newInstance(userRepositoryProvider.get(), useCasesProvider.get());
  }

  public static PSNPlatinumScreenshotViewModel_Factory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<PSNPlatinumScreenshotUseCases> useCasesProvider) {
    return new PSNPlatinumScreenshotViewModel_Factory(userRepositoryProvider, useCasesProvider);
  }

  /**
   * Takes the repository before the use cases, matching the constructor call below. The two types
   * differ, so a call with the arguments swapped does not compile.
   */
  public static PSNPlatinumScreenshotViewModel newInstance(
      LoggedInUserRepository userRepository, PSNPlatinumScreenshotUseCases useCases) {
    return new PSNPlatinumScreenshotViewModel(userRepository, useCases);
  }
}
