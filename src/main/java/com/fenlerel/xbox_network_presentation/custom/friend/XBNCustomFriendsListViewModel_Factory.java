/*
 * Builds XBNCustomFriendsListViewModel objects from four provider-supplied dependencies and a
 * customListId given by the caller. The providers are stored at construction time. get queries all
 * four providers, then newInstance passes the results and the id to the constructor in a fixed
 * order.
 */
package com.fenlerel.xbox_network_presentation.custom.friend;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomFriendsListUseCases;

import javax.inject.Provider;

public final class XBNCustomFriendsListViewModel_Factory {
  private final Provider<XBNCustomFriendsListUseCases> useCasesProvider;

  /**
   * Supplies the LoggedInUserRepository. Do not confuse it with the field below, which supplies
   * the UserRepositoryProvider.
   */
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  /**
   * The double Provider suffix marks a javax.inject provider whose value is a
   * UserRepositoryProvider. Swapping it with userRepositoryProvider at the call sites would not
   * compile, because the types differ.
   */
  private final Provider<UserRepositoryProvider> userRepositoryProviderProvider;

  public XBNCustomFriendsListViewModel_Factory(
      Provider<XBNCustomFriendsListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<UserRepositoryProvider> userRepositoryProviderProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.userRepositoryProviderProvider = userRepositoryProviderProvider;
  }

  /**
   * Each call creates a new view model and queries every provider again, in declaration order. An
   * exception from any provider stops creation before the constructor runs.
   */
  public XBNCustomFriendsListViewModel get(String customListId) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), userImageRepositoryProvider.get(), userRepositoryProviderProvider.get(), customListId);
  }

  public static XBNCustomFriendsListViewModel_Factory create(
      Provider<XBNCustomFriendsListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<UserRepositoryProvider> userRepositoryProviderProvider) {
    return new XBNCustomFriendsListViewModel_Factory(useCasesProvider, userRepositoryProvider, userImageRepositoryProvider, userRepositoryProviderProvider);
  }

  /**
   * The parameter order matches the constructor: use cases, the two user repositories, the
   * repository provider, and finally the list id.
   */
  public static XBNCustomFriendsListViewModel newInstance(XBNCustomFriendsListUseCases useCases,
      LoggedInUserRepository userRepository, UserImageRepository userImageRepository,
      UserRepositoryProvider userRepositoryProvider, String customListId) {
    return new XBNCustomFriendsListViewModel(useCases, userRepository, userImageRepository, userRepositoryProvider, customListId);
  }
}
