/*
 * Builds XBNAchievementDetailViewModel instances that need both injected repositories and
 * per-screen values. The two repositories come from stored providers, while the caller of get
 * supplies the achievement, game and id. get forwards all five to newInstance and on to the
 * view-model constructor. Because get takes arguments, this class does not implement Factory;
 * XBNAchievementDetailViewModel_Factory_Impl wraps it to expose the view model's own Factory
 * interface.
 */
package com.fenlerel.xbox_network_presentation.achievement.detail;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement;
import com.fenlerel.xbn_domain.model.game.XBNGame;

import javax.inject.Provider;

public final class XBNAchievementDetailViewModel_Factory {
  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public XBNAchievementDetailViewModel_Factory(
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  public XBNAchievementDetailViewModel get(XBNAchievement achievement, XBNGame game, String id) {
    // Both providers are read on every call. The runtime arguments come after the two repositories
    // to match the constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), achievement, game, id);
  }

  public static XBNAchievementDetailViewModel_Factory create(
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new XBNAchievementDetailViewModel_Factory(userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static XBNAchievementDetailViewModel newInstance(UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, XBNAchievement achievement, XBNGame game,
      String id) {
    return new XBNAchievementDetailViewModel(userRepositoryProvider, loggedInUserRepository, achievement, game, id);
  }
}
