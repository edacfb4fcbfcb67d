/*
 * Supplies a ListTagsRepository to the Dagger graph. get() pulls an AreaXApi and an AreaXDatabase
 * from the two stored providers and passes them to TagsDataModule.INSTANCE's provider method. Both
 * providers are asked again on every get(), so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.fenlerel.tags_data.di;

import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.tags_domain.repository.ListTagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagsDataModule_ProvideListTagsRepositoryFactory implements Factory<ListTagsRepository> {
  private final Provider<AreaXApi> apiProvider;

  private final Provider<AreaXDatabase> dbProvider;

  public TagsDataModule_ProvideListTagsRepositoryFactory(Provider<AreaXApi> apiProvider,
      Provider<AreaXDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ListTagsRepository get() {
    // Providers are read in api-then-db order, which matches the static method's parameter list.
    return provideListTagsRepository(apiProvider.get(), dbProvider.get());
  }

  public static TagsDataModule_ProvideListTagsRepositoryFactory create(
      Provider<AreaXApi> apiProvider, Provider<AreaXDatabase> dbProvider) {
    return new TagsDataModule_ProvideListTagsRepositoryFactory(apiProvider, dbProvider);
  }

  public static ListTagsRepository provideListTagsRepository(AreaXApi api, AreaXDatabase db) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // be injected.
    return Preconditions.checkNotNullFromProvides(TagsDataModule.INSTANCE.provideListTagsRepository(api, db));
  }
}
