/*
 * Supplies SignUpUseCases to Dagger by resolving fifteen providers and handing the values to
 * provideSignUpUseCases on the OnboardingDomainModule singleton INSTANCE. The dependencies cover
 * the logged-in user, auth and token caching, the user image, game and friend repositories for
 * PSN, XBN and Steam, connections, game matching, event tracking and purchases. The module method
 * decides how they combine into the use cases. This class fixes the order in which the providers
 * are called and rejects a null result. Every get() resolves all fifteen providers and calls the
 * module method once.
 */
package com.fenlerel.onboarding_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.AuthRepository;
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.util.UserGameMatcher;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.auth.AuthTokenCache;
import com.fenlerel.onboarding_domain.use_cases.SignUpUseCases;
import com.fenlerel.psn_domain.repository.PSNFriendRepository;
import com.fenlerel.psn_domain.repository.PSNGameRepository;
import com.fenlerel.purchase_domain.repository.PurchaseRepository;
import com.fenlerel.steam_domain.repository.SteamFriendRepository;
import com.fenlerel.steam_domain.repository.SteamGameRepository;
import com.fenlerel.xbn_domain.repository.XBNFriendRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keep the fields, constructor, create and both static methods in one parameter order; several
 * parameters are repository types that differ only by platform, so a misplaced argument shows up
 * as a compile error rather than a silent swap.
 */
public final class OnboardingDomainModule_ProvideSignUpUseCasesFactory implements Factory<SignUpUseCases> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AuthTokenCache> authTokenCacheProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  /**
   * The game repositories come as a PSN, XBN, Steam trio, and the friend repositories below repeat
   * the same order; the module method receives them in that order.
   */
  private final Provider<PSNGameRepository> psnGameRepositoryProvider;

  private final Provider<XBNGameRepository> xbnGameRepositoryProvider;

  private final Provider<SteamGameRepository> steamGameRepositoryProvider;

  private final Provider<PSNFriendRepository> psnFriendRepositoryProvider;

  private final Provider<XBNFriendRepository> xbnFriendRepositoryProvider;

  private final Provider<SteamFriendRepository> steamFriendRepositoryProvider;

  private final Provider<ConnectionsRepository> connectionsRepositoryProvider;

  /**
   * The game matcher and event tracker sit between the connections and purchase repositories in
   * every argument list, so a new dependency must go in the same place in all of them.
   */
  private final Provider<UserGameMatcher> gameMatcherProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public OnboardingDomainModule_ProvideSignUpUseCasesFactory(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthTokenCache> authTokenCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<PSNGameRepository> psnGameRepositoryProvider,
      Provider<XBNGameRepository> xbnGameRepositoryProvider,
      Provider<SteamGameRepository> steamGameRepositoryProvider,
      Provider<PSNFriendRepository> psnFriendRepositoryProvider,
      Provider<XBNFriendRepository> xbnFriendRepositoryProvider,
      Provider<SteamFriendRepository> steamFriendRepositoryProvider,
      Provider<ConnectionsRepository> connectionsRepositoryProvider,
      Provider<UserGameMatcher> gameMatcherProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.authTokenCacheProvider = authTokenCacheProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.psnGameRepositoryProvider = psnGameRepositoryProvider;
    this.xbnGameRepositoryProvider = xbnGameRepositoryProvider;
    this.steamGameRepositoryProvider = steamGameRepositoryProvider;
    this.psnFriendRepositoryProvider = psnFriendRepositoryProvider;
    this.xbnFriendRepositoryProvider = xbnFriendRepositoryProvider;
    this.steamFriendRepositoryProvider = steamFriendRepositoryProvider;
    this.connectionsRepositoryProvider = connectionsRepositoryProvider;
    this.gameMatcherProvider = gameMatcherProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public SignUpUseCases get() {
    // Arguments evaluate left to right, so the user repository provider is resolved first and the
    // purchase repository provider last. If an earlier provider throws, the later ones are never
    // called and no SignUpUseCases is requested. This order also decides which dependencies get
    // created when a later one fails.
    return provideSignUpUseCases(userRepositoryProvider.get(), authRepositoryProvider.get(), userPreferencesProvider.get(), authTokenCacheProvider.get(), userImageRepositoryProvider.get(), psnGameRepositoryProvider.get(), xbnGameRepositoryProvider.get(), steamGameRepositoryProvider.get(), psnFriendRepositoryProvider.get(), xbnFriendRepositoryProvider.get(), steamFriendRepositoryProvider.get(), connectionsRepositoryProvider.get(), gameMatcherProvider.get(), eventTrackerProvider.get(), purchaseRepositoryProvider.get());
  }

  /**
   * Mirrors the constructor and adds no checks: a null provider is accepted here and fails only
   * when get() calls it.
   */
  public static OnboardingDomainModule_ProvideSignUpUseCasesFactory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthTokenCache> authTokenCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<PSNGameRepository> psnGameRepositoryProvider,
      Provider<XBNGameRepository> xbnGameRepositoryProvider,
      Provider<SteamGameRepository> steamGameRepositoryProvider,
      Provider<PSNFriendRepository> psnFriendRepositoryProvider,
      Provider<XBNFriendRepository> xbnFriendRepositoryProvider,
      Provider<SteamFriendRepository> steamFriendRepositoryProvider,
      Provider<ConnectionsRepository> connectionsRepositoryProvider,
      Provider<UserGameMatcher> gameMatcherProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new OnboardingDomainModule_ProvideSignUpUseCasesFactory(userRepositoryProvider, authRepositoryProvider, userPreferencesProvider, authTokenCacheProvider, userImageRepositoryProvider, psnGameRepositoryProvider, xbnGameRepositoryProvider, steamGameRepositoryProvider, psnFriendRepositoryProvider, xbnFriendRepositoryProvider, steamFriendRepositoryProvider, connectionsRepositoryProvider, gameMatcherProvider, eventTrackerProvider, purchaseRepositoryProvider);
  }

  /**
   * Provider-free path: code holding the fifteen resolved objects gets the same null-checked
   * result as get(), and no provider is involved.
   */
  public static SignUpUseCases provideSignUpUseCases(LoggedInUserRepository userRepository,
      AuthRepository authRepository, UserPreferences userPreferences,
      AuthTokenCache authTokenCache, UserImageRepository userImageRepository,
      PSNGameRepository psnGameRepository, XBNGameRepository xbnGameRepository,
      SteamGameRepository steamGameRepository, PSNFriendRepository psnFriendRepository,
      XBNFriendRepository xbnFriendRepository, SteamFriendRepository steamFriendRepository,
      ConnectionsRepository connectionsRepository, UserGameMatcher gameMatcher,
      EventTracker eventTracker, PurchaseRepository purchaseRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() or of this method never receive a null SignUpUseCases.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.provideSignUpUseCases(userRepository, authRepository, userPreferences, authTokenCache, userImageRepository, psnGameRepository, xbnGameRepository, steamGameRepository, psnFriendRepository, xbnFriendRepository, steamFriendRepository, connectionsRepository, gameMatcher, eventTracker, purchaseRepository));
  }
}
