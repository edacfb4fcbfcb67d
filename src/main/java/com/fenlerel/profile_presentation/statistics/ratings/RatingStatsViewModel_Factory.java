/*
 * Supplies RatingStatsViewModel instances to Dagger from a single dependency, RatingStatsUseCases.
 * get needs no caller input: it reads the provider and forwards the result to newInstance, which
 * holds the only constructor call.
 */
package com.fenlerel.profile_presentation.statistics.ratings;

import com.fenlerel.profile_domain.use_case.statistics.RatingStatsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingStatsViewModel_Factory implements Factory<RatingStatsViewModel> {
  private final Provider<RatingStatsUseCases> useCasesProvider;

  public RatingStatsViewModel_Factory(Provider<RatingStatsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public RatingStatsViewModel get() {
    // Each call returns a new view model built with whatever the provider yields at that moment.
    return newInstance(useCasesProvider.get());
  }

  public static RatingStatsViewModel_Factory create(
      Provider<RatingStatsUseCases> useCasesProvider) {
    return new RatingStatsViewModel_Factory(useCasesProvider);
  }

  public static RatingStatsViewModel newInstance(RatingStatsUseCases useCases) {
    return new RatingStatsViewModel(useCases);
  }
}
