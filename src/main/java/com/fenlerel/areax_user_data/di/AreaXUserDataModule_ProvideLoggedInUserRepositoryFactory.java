/*
 * Assembles the LoggedInUserRepository from fifteen dependencies: user preferences, the local
 * database, the auth token store, the AreaX user repository, user and logout repositories for PSN,
 * XBN and Steam, the logged-in-user in-memory cache, settings, user images, purchases and list
 * tags. Each dependency arrives as a provider that is stored at construction and only called from
 * get(). get() resolves all fifteen and passes them positionally to the module's
 * provideLoggedInUserRepository. The static provide method offers the same module call for callers
 * that already hold the instances.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.AreaXUserRepository;
import com.fenlerel.areax_user_domain.repository.LoggedInUserInMemoryCache;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.auth.AuthTokenRepository;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.psn_domain.repository.PSNLogoutRepository;
import com.fenlerel.psn_domain.repository.PSNUserRepository;
import com.fenlerel.purchase_domain.repository.PurchaseRepository;
import com.fenlerel.steam_domain.repository.SteamLogoutRepository;
import com.fenlerel.steam_domain.repository.SteamUserRepository;
import com.fenlerel.tags_domain.repository.ListTagsRepository;
import com.fenlerel.xbn_domain.repository.XBNLogoutRepository;
import com.fenlerel.xbn_domain.repository.XBNUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaXUserDataModule_ProvideLoggedInUserRepositoryFactory implements Factory<LoggedInUserRepository> {
  // These fifteen provider fields match the constructor, create(), get() and static provide
  // parameter lists one for one and in the same order. Adding or removing a dependency means
  // changing all of them together.
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<AuthTokenRepository> tokenRepositoryProvider;

  private final Provider<AreaXUserRepository> areaXUserRepositoryProvider;

  private final Provider<PSNUserRepository> psnUserRepositoryProvider;

  private final Provider<XBNUserRepository> xbnUserRepositoryProvider;

  private final Provider<SteamUserRepository> steamUserRepositoryProvider;

  // The cache is supplied through a provider, not built here. The logout repository factory takes
  // the same cache type, so whether both repositories see one cache depends on how that provider
  // is bound.
  private final Provider<LoggedInUserInMemoryCache> inMemoryCacheProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PSNLogoutRepository> psnLogoutRepositoryProvider;

  private final Provider<XBNLogoutRepository> xbnLogoutRepositoryProvider;

  private final Provider<SteamLogoutRepository> steamLogoutRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<ListTagsRepository> tagsRepositoryProvider;

  // The constructor only assigns fields and calls no provider, so constructing the factory
  // resolves none of the fifteen dependencies or anything they depend on.
  public AreaXUserDataModule_ProvideLoggedInUserRepositoryFactory(
      Provider<UserPreferences> userPreferencesProvider, Provider<AreaXDatabase> dbProvider,
      Provider<AuthTokenRepository> tokenRepositoryProvider,
      Provider<AreaXUserRepository> areaXUserRepositoryProvider,
      Provider<PSNUserRepository> psnUserRepositoryProvider,
      Provider<XBNUserRepository> xbnUserRepositoryProvider,
      Provider<SteamUserRepository> steamUserRepositoryProvider,
      Provider<LoggedInUserInMemoryCache> inMemoryCacheProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PSNLogoutRepository> psnLogoutRepositoryProvider,
      Provider<XBNLogoutRepository> xbnLogoutRepositoryProvider,
      Provider<SteamLogoutRepository> steamLogoutRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<ListTagsRepository> tagsRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.dbProvider = dbProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.areaXUserRepositoryProvider = areaXUserRepositoryProvider;
    this.psnUserRepositoryProvider = psnUserRepositoryProvider;
    this.xbnUserRepositoryProvider = xbnUserRepositoryProvider;
    this.steamUserRepositoryProvider = steamUserRepositoryProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.psnLogoutRepositoryProvider = psnLogoutRepositoryProvider;
    this.xbnLogoutRepositoryProvider = xbnLogoutRepositoryProvider;
    this.steamLogoutRepositoryProvider = steamLogoutRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
  }

  @Override
  public LoggedInUserRepository get() {
    // All fifteen providers are called in argument order on every invocation, from userPreferences
    // through tagsRepository. An exception from one skips all the ones after it. Each provider may
    // resolve its own dependencies in turn, so a single get() can reach well beyond these fifteen.
    // No result is stored here.
    return provideLoggedInUserRepository(userPreferencesProvider.get(), dbProvider.get(), tokenRepositoryProvider.get(), areaXUserRepositoryProvider.get(), psnUserRepositoryProvider.get(), xbnUserRepositoryProvider.get(), steamUserRepositoryProvider.get(), inMemoryCacheProvider.get(), settingsRepositoryProvider.get(), psnLogoutRepositoryProvider.get(), xbnLogoutRepositoryProvider.get(), steamLogoutRepositoryProvider.get(), userImageRepositoryProvider.get(), purchaseRepositoryProvider.get(), tagsRepositoryProvider.get());
  }

  // This static entry point is equivalent to the constructor and adds no checks. A null provider
  // is accepted here and only fails when get() calls it.
  public static AreaXUserDataModule_ProvideLoggedInUserRepositoryFactory create(
      Provider<UserPreferences> userPreferencesProvider, Provider<AreaXDatabase> dbProvider,
      Provider<AuthTokenRepository> tokenRepositoryProvider,
      Provider<AreaXUserRepository> areaXUserRepositoryProvider,
      Provider<PSNUserRepository> psnUserRepositoryProvider,
      Provider<XBNUserRepository> xbnUserRepositoryProvider,
      Provider<SteamUserRepository> steamUserRepositoryProvider,
      Provider<LoggedInUserInMemoryCache> inMemoryCacheProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PSNLogoutRepository> psnLogoutRepositoryProvider,
      Provider<XBNLogoutRepository> xbnLogoutRepositoryProvider,
      Provider<SteamLogoutRepository> steamLogoutRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<ListTagsRepository> tagsRepositoryProvider) {
    return new AreaXUserDataModule_ProvideLoggedInUserRepositoryFactory(userPreferencesProvider, dbProvider, tokenRepositoryProvider, areaXUserRepositoryProvider, psnUserRepositoryProvider, xbnUserRepositoryProvider, steamUserRepositoryProvider, inMemoryCacheProvider, settingsRepositoryProvider, psnLogoutRepositoryProvider, xbnLogoutRepositoryProvider, steamLogoutRepositoryProvider, userImageRepositoryProvider, purchaseRepositoryProvider, tagsRepositoryProvider);
  }

  // Lets code that already holds all fifteen instances build the repository directly, without
  // providers. The arguments reach the module in exactly the order received.
  public static LoggedInUserRepository provideLoggedInUserRepository(
      UserPreferences userPreferences, AreaXDatabase db, AuthTokenRepository tokenRepository,
      AreaXUserRepository areaXUserRepository, PSNUserRepository psnUserRepository,
      XBNUserRepository xbnUserRepository, SteamUserRepository steamUserRepository,
      LoggedInUserInMemoryCache inMemoryCache, SettingsRepository settingsRepository,
      PSNLogoutRepository psnLogoutRepository, XBNLogoutRepository xbnLogoutRepository,
      SteamLogoutRepository steamLogoutRepository, UserImageRepository userImageRepository,
      PurchaseRepository purchaseRepository, ListTagsRepository tagsRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // LoggedInUserRepository returned from here is never null.
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideLoggedInUserRepository(userPreferences, db, tokenRepository, areaXUserRepository, psnUserRepository, xbnUserRepository, steamUserRepository, inMemoryCache, settingsRepository, psnLogoutRepository, xbnLogoutRepository, steamLogoutRepository, userImageRepository, purchaseRepository, tagsRepository));
  }
}
