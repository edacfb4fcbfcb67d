/*
 * Builds FranchiseListStatsViewModel instances from a caller-supplied FranchiseStatsType plus
 * FranchiseListStatsUseCases taken from their provider. get fetches the use cases on each call and
 * delegates to newInstance, which is the only place the constructor is called.
 */
package com.fenlerel.profile_presentation.statistics.franchise_list;

import com.fenlerel.profile_domain.model.statistics.FranchiseStatsType;
import com.fenlerel.profile_domain.use_case.statistics.FranchiseListStatsUseCases;

import javax.inject.Provider;

public final class FranchiseListStatsViewModel_Factory {
  private final Provider<FranchiseListStatsUseCases> useCasesProvider;

  public FranchiseListStatsViewModel_Factory(
      Provider<FranchiseListStatsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Each call asks the provider again and returns a new view model, so two stat types produce two
   * separate instances.
   */
  public FranchiseListStatsViewModel get(FranchiseStatsType statType) {
    return newInstance(useCasesProvider.get(), statType);
  }

  public static FranchiseListStatsViewModel_Factory create(
      Provider<FranchiseListStatsUseCases> useCasesProvider) {
    return new FranchiseListStatsViewModel_Factory(useCasesProvider);
  }

  public static FranchiseListStatsViewModel newInstance(FranchiseListStatsUseCases useCases,
      FranchiseStatsType statType) {
    return new FranchiseListStatsViewModel(useCases, statType);
  }
}
