/*
 * Builds the LogoutUserRepository from the database, the auth token repository, user preferences
 * and the logged-in-user in-memory cache. All four come from providers that are stored at
 * construction and resolved in get(). The logged-in user repository factory also takes these four
 * types, so both repositories act on whatever instances those providers return.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserInMemoryCache;
import com.fenlerel.areax_user_domain.repository.LogoutUserRepository;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.auth.AuthTokenRepository;
import com.fenlerel.core_storage.database.AreaXDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaXUserDataModule_ProvideLogoutUserRepositoryFactory implements Factory<LogoutUserRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<AuthTokenRepository> tokenRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<LoggedInUserInMemoryCache> inMemoryCacheProvider;

  public AreaXUserDataModule_ProvideLogoutUserRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<AuthTokenRepository> tokenRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<LoggedInUserInMemoryCache> inMemoryCacheProvider) {
    this.dbProvider = dbProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
  }

  @Override
  public LogoutUserRepository get() {
    // Providers are resolved in the order database, token repository, preferences, cache. A throw
    // from an earlier provider leaves the later ones uncalled, and every call to get() resolves
    // all four again.
    return provideLogoutUserRepository(dbProvider.get(), tokenRepositoryProvider.get(), userPreferencesProvider.get(), inMemoryCacheProvider.get());
  }

  public static AreaXUserDataModule_ProvideLogoutUserRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<AuthTokenRepository> tokenRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<LoggedInUserInMemoryCache> inMemoryCacheProvider) {
    return new AreaXUserDataModule_ProvideLogoutUserRepositoryFactory(dbProvider, tokenRepositoryProvider, userPreferencesProvider, inMemoryCacheProvider);
  }

  public static LogoutUserRepository provideLogoutUserRepository(AreaXDatabase db,
      AuthTokenRepository tokenRepository, UserPreferences userPreferences,
      LoggedInUserInMemoryCache inMemoryCache) {
    // A null from the module becomes a NullPointerException here, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideLogoutUserRepository(db, tokenRepository, userPreferences, inMemoryCache));
  }
}
