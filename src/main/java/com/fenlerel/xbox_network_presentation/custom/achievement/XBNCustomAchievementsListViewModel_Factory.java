/*
 * Builds XBNCustomAchievementsListViewModel instances for one xuid from five injected
 * dependencies: custom-achievement list use cases, the logged-in user repository, a user image
 * repository, an in-memory cache and an achievement repository. Each field is a javax.inject
 * Provider, so nothing is resolved when the factory is made. Each call to get resolves all five
 * providers and passes them, with the xuid, to newInstance, the single call site of the view model
 * constructor. create is only a static path to this class's constructor.
 */
package com.fenlerel.xbox_network_presentation.custom.achievement;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository;
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache;
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomAchievementsListUseCases;

import javax.inject.Provider;

public final class XBNCustomAchievementsListViewModel_Factory {
  private final Provider<XBNCustomAchievementsListUseCases> useCasesProvider;

  /**
   * The name is general, but the type is LoggedInUserRepository, and it fills the userRepository
   * argument.
   */
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  private final Provider<XBNInMemoryCache> inMemoryCacheProvider;

  private final Provider<XBNAchievementRepository> achievementRepositoryProvider;

  public XBNCustomAchievementsListViewModel_Factory(
      Provider<XBNCustomAchievementsListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<XBNInMemoryCache> inMemoryCacheProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
  }

  /**
   * The xuid is the only per-call input, and it is forwarded without any check, so a null reaches
   * the view model as is. All five providers are read again on every call.
   */
  public XBNCustomAchievementsListViewModel get(String xuid) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), userImageRepositoryProvider.get(), inMemoryCacheProvider.get(), achievementRepositoryProvider.get(), xuid);
  }

  public static XBNCustomAchievementsListViewModel_Factory create(
      Provider<XBNCustomAchievementsListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<XBNInMemoryCache> inMemoryCacheProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider) {
    return new XBNCustomAchievementsListViewModel_Factory(useCasesProvider, userRepositoryProvider, userImageRepositoryProvider, inMemoryCacheProvider, achievementRepositoryProvider);
  }

  public static XBNCustomAchievementsListViewModel newInstance(
      XBNCustomAchievementsListUseCases useCases, LoggedInUserRepository userRepository,
      UserImageRepository userImageRepository, XBNInMemoryCache inMemoryCache,
      XBNAchievementRepository achievementRepository, String xuid) {
    // Argument positions must match the view model constructor exactly. A change there has to be
    // copied here and in the provider reads in get.
    return new XBNCustomAchievementsListViewModel(useCases, userRepository, userImageRepository, inMemoryCache, achievementRepository, xuid);
  }
}
