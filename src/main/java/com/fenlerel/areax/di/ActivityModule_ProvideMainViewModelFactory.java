/*
 * Builds a MainActivityViewModel from twenty-two dependencies, each held behind its own provider.
 * create or the constructor records the providers; get resolves every one of them in declaration
 * order and passes the values positionally to the static provideMainViewModel, which delegates to
 * ActivityModule's shared INSTANCE and rejects a null result. The factory keeps no view model
 * itself, so each get call goes back to the module. Several dependencies overlap with the other
 * classes here: the PSN and Xbox caches are also injected into MainActivity, and the
 * AppReviewRequester can come from ActivityModule_ProvideAppReviewRequesterFactory.
 */
package com.fenlerel.areax.di;

import com.fenlerel.areax.activity.MainActivityViewModel;
import com.fenlerel.areax.util.AppReviewRequester;
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.util.UserGameMatcher;
import com.fenlerel.areax_user_domain.util.UserUpdater;
import com.fenlerel.company_domain.repository.CompanyRepository;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.repository.GameRepository;
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache;
import com.fenlerel.profile_domain.util.wishlist.WishlistNotificationScheduler;
import com.fenlerel.psn_domain.repository.PSNGameRepository;
import com.fenlerel.psn_domain.repository.PSNUserUpdater;
import com.fenlerel.purchase_domain.repository.PurchaseRepository;
import com.fenlerel.steam_domain.repository.SteamFriendRepository;
import com.fenlerel.steam_domain.repository.SteamUserRepository;
import com.fenlerel.walkthrough_domain.util.NewVersionWalkthroughRouter;
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;
import com.fenlerel.xbn_domain.repository.XBNUserUpdater;
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainViewModelFactory implements Factory<MainActivityViewModel> {
  /**
   * The twenty-two fields below mirror, one for one and in the same order, the parameters of
   * provideMainViewModel.
   */
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UserUpdater> userUpdaterProvider;

  private final Provider<PSNUserUpdater> psnUserUpdaterProvider;

  private final Provider<XBNUserUpdater> xbnUserUpdaterProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<PSNGameRepository> psnGameRepositoryProvider;

  /**
   * MainActivity_MembersInjector writes these same PSN and Xbox cache types into the activity;
   * whether the activity and its view model share one cache or hold two depends on how those types
   * are bound, not on this class.
   */
  private final Provider<PSNInMemoryCache> psnInMemoryCacheProvider;

  private final Provider<XBNGameRepository> xbnGameRepositoryProvider;

  private final Provider<XBNInMemoryCache> xbnInMemoryCacheProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  /**
   * Steam comes in through two repositories but has no in-memory cache provider, unlike PSN and
   * Xbox, which each contribute both a game repository and a cache.
   */
  private final Provider<SteamUserRepository> steamUserRepositoryProvider;

  private final Provider<SteamFriendRepository> steamFriendRepositoryProvider;

  private final Provider<ConnectionsRepository> connectionsRepositoryProvider;

  private final Provider<UserGameMatcher> gameMatcherProvider;

  private final Provider<WishlistNotificationScheduler> wishlistNotificationSchedulerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  /**
   * Any Provider<AppReviewRequester> fits here, including
   * ActivityModule_ProvideAppReviewRequesterFactory, which reads its own UserPreferences; with
   * userPreferencesProvider below, one get call can then resolve UserPreferences twice.
   */
  private final Provider<AppReviewRequester> appReviewRequesterProvider;

  /**
   * The same preferences type reaches the activity as userPrefs, this view model directly, and the
   * review requester, through three separate provider paths.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<NewVersionWalkthroughRouter> walkthroughRouterProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  /**
   * Last parameter of provideMainViewModel; adding a dependency means extending the fields, both
   * constructor and create parameter lists, the get call and the static method at the same
   * position, or the arguments stop lining up with the module method.
   */
  private final Provider<XBNAchievementRepository> xbnAchievementRepositoryProvider;

  /**
   * Only stores references; no provider is resolved here, so the factory can be built before any
   * dependency value is created.
   */
  public ActivityModule_ProvideMainViewModelFactory(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserUpdater> userUpdaterProvider,
      Provider<PSNUserUpdater> psnUserUpdaterProvider,
      Provider<XBNUserUpdater> xbnUserUpdaterProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<PSNGameRepository> psnGameRepositoryProvider,
      Provider<PSNInMemoryCache> psnInMemoryCacheProvider,
      Provider<XBNGameRepository> xbnGameRepositoryProvider,
      Provider<XBNInMemoryCache> xbnInMemoryCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<SteamUserRepository> steamUserRepositoryProvider,
      Provider<SteamFriendRepository> steamFriendRepositoryProvider,
      Provider<ConnectionsRepository> connectionsRepositoryProvider,
      Provider<UserGameMatcher> gameMatcherProvider,
      Provider<WishlistNotificationScheduler> wishlistNotificationSchedulerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<AppReviewRequester> appReviewRequesterProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<NewVersionWalkthroughRouter> walkthroughRouterProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<XBNAchievementRepository> xbnAchievementRepositoryProvider) {
    // Assignments follow parameter order one for one, and every field is final, so a factory's
    // dependencies cannot change after construction.
    this.userRepositoryProvider = userRepositoryProvider;
    this.userUpdaterProvider = userUpdaterProvider;
    this.psnUserUpdaterProvider = psnUserUpdaterProvider;
    this.xbnUserUpdaterProvider = xbnUserUpdaterProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.psnGameRepositoryProvider = psnGameRepositoryProvider;
    this.psnInMemoryCacheProvider = psnInMemoryCacheProvider;
    this.xbnGameRepositoryProvider = xbnGameRepositoryProvider;
    this.xbnInMemoryCacheProvider = xbnInMemoryCacheProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.steamUserRepositoryProvider = steamUserRepositoryProvider;
    this.steamFriendRepositoryProvider = steamFriendRepositoryProvider;
    this.connectionsRepositoryProvider = connectionsRepositoryProvider;
    this.gameMatcherProvider = gameMatcherProvider;
    this.wishlistNotificationSchedulerProvider = wishlistNotificationSchedulerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.appReviewRequesterProvider = appReviewRequesterProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.walkthroughRouterProvider = walkthroughRouterProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.xbnAchievementRepositoryProvider = xbnAchievementRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Resolves all twenty-two providers on every call, left to right, before the module method
    // runs; a provider that throws aborts the call with no view model built, and providers already
    // resolved are not undone.
    return provideMainViewModel(userRepositoryProvider.get(), userUpdaterProvider.get(), psnUserUpdaterProvider.get(), xbnUserUpdaterProvider.get(), gameImageApiProvider.get(), psnGameRepositoryProvider.get(), psnInMemoryCacheProvider.get(), xbnGameRepositoryProvider.get(), xbnInMemoryCacheProvider.get(), userImageRepositoryProvider.get(), steamUserRepositoryProvider.get(), steamFriendRepositoryProvider.get(), connectionsRepositoryProvider.get(), gameMatcherProvider.get(), wishlistNotificationSchedulerProvider.get(), gameRepositoryProvider.get(), companyRepositoryProvider.get(), appReviewRequesterProvider.get(), userPreferencesProvider.get(), walkthroughRouterProvider.get(), purchaseRepositoryProvider.get(), xbnAchievementRepositoryProvider.get());
  }

  /**
   * Returns a new, independent factory on every call rather than reusing an earlier one.
   */
  public static ActivityModule_ProvideMainViewModelFactory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserUpdater> userUpdaterProvider,
      Provider<PSNUserUpdater> psnUserUpdaterProvider,
      Provider<XBNUserUpdater> xbnUserUpdaterProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<PSNGameRepository> psnGameRepositoryProvider,
      Provider<PSNInMemoryCache> psnInMemoryCacheProvider,
      Provider<XBNGameRepository> xbnGameRepositoryProvider,
      Provider<XBNInMemoryCache> xbnInMemoryCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<SteamUserRepository> steamUserRepositoryProvider,
      Provider<SteamFriendRepository> steamFriendRepositoryProvider,
      Provider<ConnectionsRepository> connectionsRepositoryProvider,
      Provider<UserGameMatcher> gameMatcherProvider,
      Provider<WishlistNotificationScheduler> wishlistNotificationSchedulerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<AppReviewRequester> appReviewRequesterProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<NewVersionWalkthroughRouter> walkthroughRouterProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<XBNAchievementRepository> xbnAchievementRepositoryProvider) {
    return new ActivityModule_ProvideMainViewModelFactory(userRepositoryProvider, userUpdaterProvider, psnUserUpdaterProvider, xbnUserUpdaterProvider, gameImageApiProvider, psnGameRepositoryProvider, psnInMemoryCacheProvider, xbnGameRepositoryProvider, xbnInMemoryCacheProvider, userImageRepositoryProvider, steamUserRepositoryProvider, steamFriendRepositoryProvider, connectionsRepositoryProvider, gameMatcherProvider, wishlistNotificationSchedulerProvider, gameRepositoryProvider, companyRepositoryProvider, appReviewRequesterProvider, userPreferencesProvider, walkthroughRouterProvider, purchaseRepositoryProvider, xbnAchievementRepositoryProvider);
  }

  /**
   * Usable without any providers, to build a view model from values already at hand; arguments
   * reach the module method in exactly the listed order.
   */
  public static MainActivityViewModel provideMainViewModel(
      LoggedInUserRepository userRepository, UserUpdater userUpdater,
      PSNUserUpdater psnUserUpdater, XBNUserUpdater xbnUserUpdater, GameImageApi gameImageApi,
      PSNGameRepository psnGameRepository, PSNInMemoryCache psnInMemoryCache,
      XBNGameRepository xbnGameRepository, XBNInMemoryCache xbnInMemoryCache,
      UserImageRepository userImageRepository, SteamUserRepository steamUserRepository,
      SteamFriendRepository steamFriendRepository, ConnectionsRepository connectionsRepository,
      UserGameMatcher gameMatcher, WishlistNotificationScheduler wishlistNotificationScheduler,
      GameRepository gameRepository, CompanyRepository companyRepository,
      AppReviewRequester appReviewRequester, UserPreferences userPreferences,
      NewVersionWalkthroughRouter walkthroughRouter, PurchaseRepository purchaseRepository,
      XBNAchievementRepository xbnAchievementRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideMainViewModel(userRepository, userUpdater, psnUserUpdater, xbnUserUpdater, gameImageApi, psnGameRepository, psnInMemoryCache, xbnGameRepository, xbnInMemoryCache, userImageRepository, steamUserRepository, steamFriendRepository, connectionsRepository, gameMatcher, wishlistNotificationScheduler, gameRepository, companyRepository, appReviewRequester, userPreferences, walkthroughRouter, purchaseRepository, xbnAchievementRepository));
  }
}
