/*
 * Assembles an XBNUserUpdater from three domain repositories (user, game and friend) rather than
 * from APIs or the database directly. get() resolves each provider in that order and delegates to
 * XBNDataModule.INSTANCE. Building an updater therefore also triggers whatever construction those
 * repository providers perform.
 */
package com.fenlerel.xbn_data.di;

import com.fenlerel.xbn_domain.repository.XBNFriendRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;
import com.fenlerel.xbn_domain.repository.XBNUserRepository;
import com.fenlerel.xbn_domain.repository.XBNUserUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XBNDataModule_ProvideXbnUserUpdaterFactory implements Factory<XBNUserUpdater> {
  private final Provider<XBNUserRepository> userRepositoryProvider;

  private final Provider<XBNGameRepository> gameRepositoryProvider;

  /**
   * The friend repository is a bound type, and XBNDataModule_ProvideXbnFriendRepositoryFactory is
   * one factory that produces it.
   */
  private final Provider<XBNFriendRepository> friendRepositoryProvider;

  public XBNDataModule_ProvideXbnUserUpdaterFactory(
      Provider<XBNUserRepository> userRepositoryProvider,
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNFriendRepository> friendRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public XBNUserUpdater get() {
    // Each get() makes three provider calls, and a failure in any of them stops before the module
    // method runs.
    return provideXbnUserUpdater(userRepositoryProvider.get(), gameRepositoryProvider.get(), friendRepositoryProvider.get());
  }

  public static XBNDataModule_ProvideXbnUserUpdaterFactory create(
      Provider<XBNUserRepository> userRepositoryProvider,
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNFriendRepository> friendRepositoryProvider) {
    return new XBNDataModule_ProvideXbnUserUpdaterFactory(userRepositoryProvider, gameRepositoryProvider, friendRepositoryProvider);
  }

  public static XBNUserUpdater provideXbnUserUpdater(XBNUserRepository userRepository,
      XBNGameRepository gameRepository, XBNFriendRepository friendRepository) {
    // The updater returned by the module is checked for null before it is handed back.
    return Preconditions.checkNotNullFromProvides(XBNDataModule.INSTANCE.provideXbnUserUpdater(userRepository, gameRepository, friendRepository));
  }
}
