/*
 * Supplies EditProfileHeaderViewModel through Dagger's Factory interface and needs no call-time
 * arguments. get resolves the use cases and the logged-in user repository from their providers on
 * every call and passes them to newInstance, which holds the only constructor call. create builds
 * a factory from the same two providers.
 */
package com.fenlerel.profile_presentation.profile_header;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.profile_domain.use_case.profile_header.EditProfileHeaderUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileHeaderViewModel_Factory implements Factory<EditProfileHeaderViewModel> {
  private final Provider<EditProfileHeaderUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public EditProfileHeaderViewModel_Factory(Provider<EditProfileHeaderUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EditProfileHeaderViewModel get() {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static EditProfileHeaderViewModel_Factory create(
      Provider<EditProfileHeaderUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new EditProfileHeaderViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  /**
   * The argument order must match the EditProfileHeaderViewModel constructor: use cases first,
   * repository second.
   */
  public static EditProfileHeaderViewModel newInstance(EditProfileHeaderUseCases useCases,
      LoggedInUserRepository userRepository) {
    return new EditProfileHeaderViewModel(useCases, userRepository);
  }
}
