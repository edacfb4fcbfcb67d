/*
 * Builds a CompanyRepository from a database and an API client by asking both providers when get
 * runs and passing the results to the module's shared INSTANCE. The static method lets callers
 * that already hold both objects skip the providers; both paths reject a null result from the
 * module.
 */
package com.fenlerel.company_data.di;

import com.fenlerel.company_domain.repository.CompanyRepository;
import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.core_storage.database.AreaXDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyDataModule_ProvidesCompanyRepositoryFactory implements Factory<CompanyRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<AreaXApi> apiProvider;

  public CompanyDataModule_ProvidesCompanyRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<AreaXApi> apiProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CompanyRepository get() {
    // The database is fetched before the API, so a failing database provider stops the call before
    // the API provider is touched.
    return providesCompanyRepository(dbProvider.get(), apiProvider.get());
  }

  public static CompanyDataModule_ProvidesCompanyRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<AreaXApi> apiProvider) {
    return new CompanyDataModule_ProvidesCompanyRepositoryFactory(dbProvider, apiProvider);
  }

  public static CompanyRepository providesCompanyRepository(AreaXDatabase db, AreaXApi api) {
    return Preconditions.checkNotNullFromProvides(CompanyDataModule.INSTANCE.providesCompanyRepository(db, api));
  }
}
