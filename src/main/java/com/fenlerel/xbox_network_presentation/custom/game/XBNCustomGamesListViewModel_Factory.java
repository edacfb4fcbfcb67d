/*
 * Builds XBNCustomGamesListViewModel objects from three stored providers and a customListId given
 * at call time. get queries the use case, logged-in user and user image providers, then passes the
 * results and the id to newInstance, which calls the constructor. Because the providers are only
 * queried inside get, nothing is resolved just by building this factory.
 */
package com.fenlerel.xbox_network_presentation.custom.game;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomGamesListUseCases;

import javax.inject.Provider;

public final class XBNCustomGamesListViewModel_Factory {
  private final Provider<XBNCustomGamesListUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  public XBNCustomGamesListViewModel_Factory(
      Provider<XBNCustomGamesListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
  }

  /**
   * A new view model is built on every call, even when customListId repeats.
   */
  public XBNCustomGamesListViewModel get(String customListId) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), userImageRepositoryProvider.get(), customListId);
  }

  public static XBNCustomGamesListViewModel_Factory create(
      Provider<XBNCustomGamesListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new XBNCustomGamesListViewModel_Factory(useCasesProvider, userRepositoryProvider, userImageRepositoryProvider);
  }

  /**
   * The argument order must stay in line with the view model constructor.
   */
  public static XBNCustomGamesListViewModel newInstance(XBNCustomGamesListUseCases useCases,
      LoggedInUserRepository userRepository, UserImageRepository userImageRepository,
      String customListId) {
    return new XBNCustomGamesListViewModel(useCases, userRepository, userImageRepository, customListId);
  }
}
