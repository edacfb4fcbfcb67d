/*
 * Builds CompanyStatsViewModel instances from a caller-supplied GamesByCompanyType plus
 * CompanyStatsUseCases taken from the dependency graph. get pulls the use cases from their
 * provider on each call and passes both values to newInstance, which is the one place the
 * constructor is called.
 */
package com.fenlerel.profile_presentation.statistics.company;

import com.fenlerel.profile_domain.model.statistics.GamesByCompanyType;
import com.fenlerel.profile_domain.use_case.statistics.CompanyStatsUseCases;

import javax.inject.Provider;

public final class CompanyStatsViewModel_Factory {
  private final Provider<CompanyStatsUseCases> useCasesProvider;

  public CompanyStatsViewModel_Factory(Provider<CompanyStatsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and builds a new view model, so any reuse
   * of the use cases depends on how that provider is scoped.
   */
  public CompanyStatsViewModel get(GamesByCompanyType statType) {
    return newInstance(useCasesProvider.get(), statType);
  }

  public static CompanyStatsViewModel_Factory create(
      Provider<CompanyStatsUseCases> useCasesProvider) {
    return new CompanyStatsViewModel_Factory(useCasesProvider);
  }

  public static CompanyStatsViewModel newInstance(CompanyStatsUseCases useCases,
      GamesByCompanyType statType) {
    return new CompanyStatsViewModel(useCases, statType);
  }
}
