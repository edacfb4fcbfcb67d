/*
 * Builds DeleteAccountViewModel from two providers, DeleteAccountUseCases and
 * LoggedInUserRepository. get() resolves both on every call and passes them to newInstance, which
 * calls the constructor directly. The graph obtains the factory through create.
 */
package com.fenlerel.settings_presentation.account.delete;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.settings_domain.use_case.DeleteAccountUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteAccountUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public DeleteAccountViewModel_Factory(Provider<DeleteAccountUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // The argument order must match newInstance and the view model constructor: use cases first,
    // then the user repository. Both parameters have different types, so a swap would not compile.
    return newInstance(useCasesProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<DeleteAccountUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new DeleteAccountViewModel_Factory(useCasesProvider, loggedInUserRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies. It performs no null checks
   * of its own, so null arguments go straight into the constructor.
   */
  public static DeleteAccountViewModel newInstance(DeleteAccountUseCases useCases,
      LoggedInUserRepository loggedInUserRepository) {
    return new DeleteAccountViewModel(useCases, loggedInUserRepository);
  }
}
