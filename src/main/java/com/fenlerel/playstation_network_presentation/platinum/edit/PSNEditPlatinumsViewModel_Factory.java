/*
 * Supplies PSNEditPlatinumsViewModel through Dagger's Factory interface, because its constructor
 * needs only injected values. On each call, get resolves the edit use cases and the logged-in user
 * repository from their providers and passes them to newInstance. newInstance calls the
 * constructor directly, so every get yields a new view model and no instance is cached here.
 */
package com.fenlerel.playstation_network_presentation.platinum.edit;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.playstation_network_domain.use_case.platinum.EditPlatinumsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PSNEditPlatinumsViewModel_Factory implements Factory<PSNEditPlatinumsViewModel> {
  private final Provider<EditPlatinumsUseCases> useCasesProvider;

  /**
   * Despite its name, this provider yields the LoggedInUserRepository, which becomes the second
   * constructor argument.
   */
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public PSNEditPlatinumsViewModel_Factory(Provider<EditPlatinumsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PSNEditPlatinumsViewModel get() {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static PSNEditPlatinumsViewModel_Factory create(
      Provider<EditPlatinumsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new PSNEditPlatinumsViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static PSNEditPlatinumsViewModel newInstance(EditPlatinumsUseCases useCases,
      LoggedInUserRepository userRepository) {
    return new PSNEditPlatinumsViewModel(useCases, userRepository);
  }
}
