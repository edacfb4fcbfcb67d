/*
 * Builds CreateCustomListViewModel objects that need one value supplied at creation time,
 * CustomListEditData, on top of three dependencies held as Dagger providers. The constructor or
 * the static create stores the providers once. get then pulls a value from each provider and
 * passes them, with the edit data, to newInstance. newInstance is the one place here that calls
 * the view model constructor. Nothing is cached, so each get returns a separate view model.
 */
package com.fenlerel.profile_presentation.custom_list.create;

import com.fenlerel.areax_user_domain.model.list.CustomListEditData;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.profile_domain.use_case.custom_list.CreateCustomListUseCases;

import javax.inject.Provider;

public final class CreateCustomListViewModel_Factory {
  private final Provider<CreateCustomListUseCases> useCasesProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public CreateCustomListViewModel_Factory(Provider<CreateCustomListUseCases> useCasesProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Providers are read on every call rather than at construction, so the instances the view model
   * receives follow each binding's own scope. existingData is forwarded without checks, null
   * included.
   */
  public CreateCustomListViewModel get(CustomListEditData existingData) {
    return newInstance(useCasesProvider.get(), userImageRepositoryProvider.get(), userRepositoryProvider.get(), existingData);
  }

  public static CreateCustomListViewModel_Factory create(
      Provider<CreateCustomListUseCases> useCasesProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new CreateCustomListViewModel_Factory(useCasesProvider, userImageRepositoryProvider, userRepositoryProvider);
  }

  public static CreateCustomListViewModel newInstance(CreateCustomListUseCases useCases,
      UserImageRepository userImageRepository, LoggedInUserRepository userRepository,
      CustomListEditData existingData) {
    return new CreateCustomListViewModel(useCases, userImageRepository, userRepository, existingData);
  }
}
