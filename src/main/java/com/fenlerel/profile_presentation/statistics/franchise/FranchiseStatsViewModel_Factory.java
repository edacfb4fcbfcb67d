/*
 * Supplies FranchiseStatsViewModel instances to Dagger by combining FranchiseStatsUseCases and
 * GameImageApi taken from their providers. Unlike the company and franchise-list factories, get
 * takes no arguments, so every dependency comes from the graph. newInstance holds the single
 * constructor call and can be used directly when both dependencies are already at hand.
 */
package com.fenlerel.profile_presentation.statistics.franchise;

import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.profile_domain.use_case.statistics.FranchiseStatsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FranchiseStatsViewModel_Factory implements Factory<FranchiseStatsViewModel> {
  private final Provider<FranchiseStatsUseCases> useCasesProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  public FranchiseStatsViewModel_Factory(Provider<FranchiseStatsUseCases> useCasesProvider,
      Provider<GameImageApi> gameImageApiProvider) {
    this.useCasesProvider = useCasesProvider;
    this.gameImageApiProvider = gameImageApiProvider;
  }

  @Override
  public FranchiseStatsViewModel get() {
    // The providers are read in constructor order, use cases first and then the image API, and
    // each call returns a new view model.
    return newInstance(useCasesProvider.get(), gameImageApiProvider.get());
  }

  public static FranchiseStatsViewModel_Factory create(
      Provider<FranchiseStatsUseCases> useCasesProvider,
      Provider<GameImageApi> gameImageApiProvider) {
    return new FranchiseStatsViewModel_Factory(useCasesProvider, gameImageApiProvider);
  }

  public static FranchiseStatsViewModel newInstance(FranchiseStatsUseCases useCases,
      GameImageApi gameImageApi) {
    return new FranchiseStatsViewModel(useCases, gameImageApi);
  }
}
