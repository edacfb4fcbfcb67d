/*
 * Fills nine dependency fields of an existing MainActivity from nine providers captured at
 * construction. create or the constructor records the providers; injectMembers then asks each one
 * for a value, in a fixed order, and hands it to the matching static inject method, which writes
 * straight into the activity's field. The static inject methods need no providers, so each can
 * also set one field with a value already at hand. Because the fields are assigned directly, they
 * must be reachable from this package, and they keep their earlier values until injectMembers
 * runs.
 */
package com.fenlerel.areax.activity;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_domain.domain.utils.LogoutHandler;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.news_domain.repository.NewsInMemoryCache;
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache;
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each field holds a provider, not a value, so the object behind it is fetched only when
   * injectMembers runs, not when this injector is built.
   */
  private final Provider<MainActivityViewModel> viewModelProvider;

  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  /**
   * Not to be confused with userRepositoryProvider above: this one yields a UserRepositoryProvider
   * object for the activity's userRepositoryProvider field, while that one yields a
   * LoggedInUserRepository for userRepository.
   */
  private final Provider<UserRepositoryProvider> userRepositoryProviderProvider;

  private final Provider<NewsInMemoryCache> newsInMemoryCacheProvider;

  private final Provider<PSNInMemoryCache> psnInMemoryCacheProvider;

  private final Provider<XBNInMemoryCache> xbnInMemoryCacheProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is created until injection.
   */
  public MainActivity_MembersInjector(Provider<MainActivityViewModel> viewModelProvider,
      Provider<AreaXDatabase> dbProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserRepositoryProvider> userRepositoryProviderProvider,
      Provider<NewsInMemoryCache> newsInMemoryCacheProvider,
      Provider<PSNInMemoryCache> psnInMemoryCacheProvider,
      Provider<XBNInMemoryCache> xbnInMemoryCacheProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dbProvider = dbProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userRepositoryProviderProvider = userRepositoryProviderProvider;
    this.newsInMemoryCacheProvider = newsInMemoryCacheProvider;
    this.psnInMemoryCacheProvider = psnInMemoryCacheProvider;
    this.xbnInMemoryCacheProvider = xbnInMemoryCacheProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainActivityViewModel> viewModelProvider, Provider<AreaXDatabase> dbProvider,
      Provider<UserPreferences> userPrefsProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserRepositoryProvider> userRepositoryProviderProvider,
      Provider<NewsInMemoryCache> newsInMemoryCacheProvider,
      Provider<PSNInMemoryCache> psnInMemoryCacheProvider,
      Provider<XBNInMemoryCache> xbnInMemoryCacheProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    return new MainActivity_MembersInjector(viewModelProvider, dbProvider, userPrefsProvider, userRepositoryProvider, userRepositoryProviderProvider, newsInMemoryCacheProvider, psnInMemoryCacheProvider, xbnInMemoryCacheProvider, logoutHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider's get() is called once per injection, so injecting the same activity twice
    // overwrites every field with whatever the providers return the second time, new or shared
    // depending on how each is bound. If a provider throws, the fields before it are already set
    // and those after it are not.
    injectViewModel(instance, viewModelProvider.get());
    injectDb(instance, dbProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserRepositoryProvider(instance, userRepositoryProviderProvider.get());
    injectNewsInMemoryCache(instance, newsInMemoryCacheProvider.get());
    injectPsnInMemoryCache(instance, psnInMemoryCacheProvider.get());
    injectXbnInMemoryCache(instance, xbnInMemoryCacheProvider.get());
    injectLogoutHandler(instance, logoutHandlerProvider.get());
  }

  /**
   * Assigns without a null check, so a null argument leaves the activity's viewModel null.
   */
  public static void injectViewModel(MainActivity instance, MainActivityViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDb(MainActivity instance, AreaXDatabase db) {
    instance.db = db;
  }

  public static void injectUserPrefs(MainActivity instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserRepository(MainActivity instance,
      LoggedInUserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserRepositoryProvider(MainActivity instance,
      UserRepositoryProvider userRepositoryProvider) {
    instance.userRepositoryProvider = userRepositoryProvider;
  }

  public static void injectNewsInMemoryCache(MainActivity instance,
      NewsInMemoryCache newsInMemoryCache) {
    instance.newsInMemoryCache = newsInMemoryCache;
  }

  public static void injectPsnInMemoryCache(MainActivity instance,
      PSNInMemoryCache psnInMemoryCache) {
    instance.psnInMemoryCache = psnInMemoryCache;
  }

  public static void injectXbnInMemoryCache(MainActivity instance,
      XBNInMemoryCache xbnInMemoryCache) {
    instance.xbnInMemoryCache = xbnInMemoryCache;
  }

  public static void injectLogoutHandler(MainActivity instance, LogoutHandler logoutHandler) {
    instance.logoutHandler = logoutHandler;
  }
}
