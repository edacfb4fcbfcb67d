/*
 * Produces a GameCommunityRepository by passing the AreaXApi from an injected provider to the
 * module's provideGameCommunityRepository. get() resolves the API only when it is called, and the
 * static method lets a caller that already holds an API skip the provider.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.GameCommunityRepository;
import com.fenlerel.core_networking.endpoints.areax.AreaXApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaXUserDataModule_ProvideGameCommunityRepositoryFactory implements Factory<GameCommunityRepository> {
  private final Provider<AreaXApi> apiProvider;

  public AreaXUserDataModule_ProvideGameCommunityRepositoryFactory(
      Provider<AreaXApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GameCommunityRepository get() {
    return provideGameCommunityRepository(apiProvider.get());
  }

  public static AreaXUserDataModule_ProvideGameCommunityRepositoryFactory create(
      Provider<AreaXApi> apiProvider) {
    return new AreaXUserDataModule_ProvideGameCommunityRepositoryFactory(apiProvider);
  }

  public static GameCommunityRepository provideGameCommunityRepository(AreaXApi api) {
    // A null from the module is turned into a NullPointerException here instead of being handed
    // on.
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideGameCommunityRepository(api));
  }
}
