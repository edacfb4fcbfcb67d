/*
 * Creates an XBNLogoutRepository from the AreaXDatabase and an XBNAuthTokenRepository, both drawn
 * from providers on each get(). The values go through the static provideXbnLogoutRepository to
 * XBNDataModule.INSTANCE. A null result raises an exception instead of being injected.
 */
package com.fenlerel.xbn_data.di;

import com.fenlerel.core_networking.auth.xbn.XBNAuthTokenRepository;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.xbn_domain.repository.XBNLogoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XBNDataModule_ProvideXbnLogoutRepositoryFactory implements Factory<XBNLogoutRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  /**
   * This dependency comes from the networking auth package rather than from an endpoint API,
   * unlike the sibling factories.
   */
  private final Provider<XBNAuthTokenRepository> tokenRepositoryProvider;

  public XBNDataModule_ProvideXbnLogoutRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<XBNAuthTokenRepository> tokenRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public XBNLogoutRepository get() {
    // The order is database, then token repository, matching the static method's parameters.
    return provideXbnLogoutRepository(dbProvider.get(), tokenRepositoryProvider.get());
  }

  public static XBNDataModule_ProvideXbnLogoutRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<XBNAuthTokenRepository> tokenRepositoryProvider) {
    return new XBNDataModule_ProvideXbnLogoutRepositoryFactory(dbProvider, tokenRepositoryProvider);
  }

  public static XBNLogoutRepository provideXbnLogoutRepository(AreaXDatabase db,
      XBNAuthTokenRepository tokenRepository) {
    return Preconditions.checkNotNullFromProvides(XBNDataModule.INSTANCE.provideXbnLogoutRepository(db, tokenRepository));
  }
}
