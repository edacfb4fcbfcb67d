/*
 * Builds PSNCustomFriendsListViewModel from four injected dependencies plus a canonicalId known
 * only when the view model is requested. The injector passes providers to the constructor or to
 * create(); get(String) then reads every provider and calls newInstance, which runs the
 * constructor. PSNCustomFriendsListViewModel_Factory_Impl calls get(String) and exposes it through
 * the view model's nested Factory interface.
 */
package com.fenlerel.playstation_network_presentation.custom.friend;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomFriendsListUseCases;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PSNCustomFriendsListViewModel_Factory {
  private final Provider<PSNCustomFriendsListUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  // Holds a provider whose values are themselves of type UserRepositoryProvider; only the value
  // returned by get() reaches the view model.
  private final Provider<UserRepositoryProvider> repositoryProviderProvider;

  public PSNCustomFriendsListViewModel_Factory(
      Provider<PSNCustomFriendsListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<UserRepositoryProvider> repositoryProviderProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.repositoryProviderProvider = repositoryProviderProvider;
  }

  // Providers are read in field order on each call, so two calls with the same canonicalId still
  // create two separate view models. Whether those view models share dependencies rests on the
  // scopes of the bindings.
  public PSNCustomFriendsListViewModel get(String canonicalId) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), userImageRepositoryProvider.get(), repositoryProviderProvider.get(), canonicalId);
  }

  public static PSNCustomFriendsListViewModel_Factory create(
      Provider<PSNCustomFriendsListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<UserRepositoryProvider> repositoryProviderProvider) {
    return new PSNCustomFriendsListViewModel_Factory(useCasesProvider, userRepositoryProvider, userImageRepositoryProvider, repositoryProviderProvider);
  }

  // Argument order mirrors the constructor: use cases, logged-in user repository, image
  // repository, repository provider, and the id last.
  public static PSNCustomFriendsListViewModel newInstance(PSNCustomFriendsListUseCases useCases,
      LoggedInUserRepository userRepository, UserImageRepository userImageRepository,
      UserRepositoryProvider repositoryProvider, String canonicalId) {
    return new PSNCustomFriendsListViewModel(useCases, userRepository, userImageRepository, repositoryProvider, canonicalId);
  }
}
