/*
 * Builds UserProfileViewModel instances from four dependencies resolved through injected providers
 * plus a user id supplied at call time. The constructor only stores the providers, and nothing is
 * resolved until get runs. get calls each provider once per request and hands the results and the
 * id to newInstance. create is a static equivalent of the constructor, and newInstance holds the
 * only call to the view model constructor, so the injected and manual paths share one argument
 * order.
 */
package com.fenlerel.profile_presentation.profile;

import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.profile_domain.use_case.user.UserProfileImageUseCases;
import com.fenlerel.profile_domain.use_case.user.UserProfileUseCases;

import javax.inject.Provider;

import repository.ShareLinkRepository;

public final class UserProfileViewModel_Factory {
  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<UserProfileUseCases> useCasesProvider;

  private final Provider<UserProfileImageUseCases> imageUseCasesProvider;

  private final Provider<ShareLinkRepository> shareLinkRepositoryProvider;

  public UserProfileViewModel_Factory(Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<UserProfileUseCases> useCasesProvider,
      Provider<UserProfileImageUseCases> imageUseCasesProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.shareLinkRepositoryProvider = shareLinkRepositoryProvider;
  }

  /**
   * Each call asks every provider anew, so whether two view models share a repository depends on
   * how those providers are scoped, not on this factory.
   */
  public UserProfileViewModel get(String userId) {
    return newInstance(userRepositoryProvider.get(), useCasesProvider.get(), imageUseCasesProvider.get(), shareLinkRepositoryProvider.get(), userId);
  }

  public static UserProfileViewModel_Factory create(
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<UserProfileUseCases> useCasesProvider,
      Provider<UserProfileImageUseCases> imageUseCasesProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider) {
    return new UserProfileViewModel_Factory(userRepositoryProvider, useCasesProvider, imageUseCasesProvider, shareLinkRepositoryProvider);
  }

  public static UserProfileViewModel newInstance(UserRepositoryProvider userRepositoryProvider,
      UserProfileUseCases useCases, UserProfileImageUseCases imageUseCases,
      ShareLinkRepository shareLinkRepository, String userId) {
    return new UserProfileViewModel(userRepositoryProvider, useCases, imageUseCases, shareLinkRepository, userId);
  }
}
