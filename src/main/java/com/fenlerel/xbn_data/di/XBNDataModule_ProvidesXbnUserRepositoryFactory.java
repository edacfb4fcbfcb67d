/*
 * Builds the user repository for dependency injection from a database, four API clients and a
 * token repository, each drawn from a provider. The instance get() reads the providers and hands
 * the values to the static providesXbnUserRepository. That method forwards them to
 * XBNDataModule.INSTANCE and rejects a null result.
 */
package com.fenlerel.xbn_data.di;

import com.fenlerel.core_networking.auth.xbn.XBNAuthTokenRepository;
import com.fenlerel.core_networking.endpoints.xbn.XBNProfileApi;
import com.fenlerel.core_networking.endpoints.xbn.XBNTitleHubApi;
import com.fenlerel.core_networking.endpoints.xbn.XBNUserAuthApi;
import com.fenlerel.core_networking.endpoints.xbn.XBNXstsAuthApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.xbn_domain.repository.XBNUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() asks every provider again and calls the module method anew,
 * so any single-instance behaviour depends on how this factory is wrapped or scoped.
 */
public final class XBNDataModule_ProvidesXbnUserRepositoryFactory implements Factory<XBNUserRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<XBNUserAuthApi> userAuthApiProvider;

  private final Provider<XBNXstsAuthApi> xstsAuthApiProvider;

  private final Provider<XBNProfileApi> profileApiProvider;

  private final Provider<XBNTitleHubApi> titlesApiProvider;

  private final Provider<XBNAuthTokenRepository> tokenRepositoryProvider;

  public XBNDataModule_ProvidesXbnUserRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<XBNUserAuthApi> userAuthApiProvider,
      Provider<XBNXstsAuthApi> xstsAuthApiProvider, Provider<XBNProfileApi> profileApiProvider,
      Provider<XBNTitleHubApi> titlesApiProvider,
      Provider<XBNAuthTokenRepository> tokenRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.userAuthApiProvider = userAuthApiProvider;
    this.xstsAuthApiProvider = xstsAuthApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.titlesApiProvider = titlesApiProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public XBNUserRepository get() {
    // Providers are read in the order db, user auth, XSTS auth, profile, title hub, token
    // repository, which matches the parameter order of providesXbnUserRepository; an exception
    // from any provider stops the build before the module is called.
    return providesXbnUserRepository(dbProvider.get(), userAuthApiProvider.get(), xstsAuthApiProvider.get(), profileApiProvider.get(), titlesApiProvider.get(), tokenRepositoryProvider.get());
  }

  public static XBNDataModule_ProvidesXbnUserRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<XBNUserAuthApi> userAuthApiProvider,
      Provider<XBNXstsAuthApi> xstsAuthApiProvider, Provider<XBNProfileApi> profileApiProvider,
      Provider<XBNTitleHubApi> titlesApiProvider,
      Provider<XBNAuthTokenRepository> tokenRepositoryProvider) {
    return new XBNDataModule_ProvidesXbnUserRepositoryFactory(dbProvider, userAuthApiProvider, xstsAuthApiProvider, profileApiProvider, titlesApiProvider, tokenRepositoryProvider);
  }

  public static XBNUserRepository providesXbnUserRepository(AreaXDatabase db,
      XBNUserAuthApi userAuthApi, XBNXstsAuthApi xstsAuthApi, XBNProfileApi profileApi,
      XBNTitleHubApi titlesApi, XBNAuthTokenRepository tokenRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never hands back a null repository.
    return Preconditions.checkNotNullFromProvides(XBNDataModule.INSTANCE.providesXbnUserRepository(db, userAuthApi, xstsAuthApi, profileApi, titlesApi, tokenRepository));
  }
}
