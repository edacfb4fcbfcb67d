/*
 * Builds PSNCustomGamesListViewModel from three injected dependencies and a canonicalId passed in
 * when the view model is requested. It has no no-argument get(), so it cannot serve as a plain
 * Factory. PSNCustomGamesListViewModel_Factory_Impl calls get(String) on behalf of the view
 * model's Factory interface.
 */
package com.fenlerel.playstation_network_presentation.custom.game;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomGamesListUseCases;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PSNCustomGamesListViewModel_Factory {
  private final Provider<PSNCustomGamesListUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  public PSNCustomGamesListViewModel_Factory(
      Provider<PSNCustomGamesListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
  }

  // Reads the use cases, logged-in user repository and image repository from their providers on
  // every call. The id is passed on as given with no check here, so a null id reaches the
  // constructor unchanged.
  public PSNCustomGamesListViewModel get(String canonicalId) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), userImageRepositoryProvider.get(), canonicalId);
  }

  public static PSNCustomGamesListViewModel_Factory create(
      Provider<PSNCustomGamesListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new PSNCustomGamesListViewModel_Factory(useCasesProvider, userRepositoryProvider, userImageRepositoryProvider);
  }

  // Builds the view model directly for callers that already hold the dependencies, taking them in
  // constructor order.
  public static PSNCustomGamesListViewModel newInstance(PSNCustomGamesListUseCases useCases,
      LoggedInUserRepository userRepository, UserImageRepository userImageRepository,
      String canonicalId) {
    return new PSNCustomGamesListViewModel(useCases, userRepository, userImageRepository, canonicalId);
  }
}
