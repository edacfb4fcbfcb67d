package com.fenlerel.news_data.di;

import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.news_domain.repository.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NewsRepository by giving an AreaXApi and an AreaXDatabase to
 * NewsDataModule.INSTANCE.provideNewsRepository. Both providers are stored at construction. Each
 * get() reads the API first and then the database, and passes both on. A null result from the
 * module throws rather than being returned.
 */
public final class NewsDataModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final Provider<AreaXApi> apiProvider;

  private final Provider<AreaXDatabase> dbProvider;

  public NewsDataModule_ProvideNewsRepositoryFactory(Provider<AreaXApi> apiProvider,
      Provider<AreaXDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public NewsRepository get() {
    return provideNewsRepository(apiProvider.get(), dbProvider.get());
  }

  public static NewsDataModule_ProvideNewsRepositoryFactory create(
      Provider<AreaXApi> apiProvider, Provider<AreaXDatabase> dbProvider) {
    return new NewsDataModule_ProvideNewsRepositoryFactory(apiProvider, dbProvider);
  }

  /**
   * Static, so callers with ready values can bypass the providers. The non-null check still
   * applies to whatever the module returns.
   */
  public static NewsRepository provideNewsRepository(AreaXApi api, AreaXDatabase db) {
    return Preconditions.checkNotNullFromProvides(NewsDataModule.INSTANCE.provideNewsRepository(api, db));
  }
}
