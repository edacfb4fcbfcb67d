/*
 * Adapts CompanyStatsViewModel_Factory to the CompanyStatsViewModel.Factory interface, so callers
 * pass only the stat type and the delegate adds the injected use cases. Both static methods wrap a
 * single new adapter in an InstanceFactory, which hands back that same adapter on every get.
 */
package com.fenlerel.profile_presentation.statistics.company;

import com.fenlerel.profile_domain.model.statistics.GamesByCompanyType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CompanyStatsViewModel_Factory_Impl implements CompanyStatsViewModel.Factory {
  private final CompanyStatsViewModel_Factory delegateFactory;

  CompanyStatsViewModel_Factory_Impl(CompanyStatsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompanyStatsViewModel create(GamesByCompanyType statType) {
    return delegateFactory.get(statType);
  }

  public static Provider<CompanyStatsViewModel.Factory> create(
      CompanyStatsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CompanyStatsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but the result is typed as dagger.internal.Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<CompanyStatsViewModel.Factory> createFactoryProvider(
      CompanyStatsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CompanyStatsViewModel_Factory_Impl(delegateFactory));
  }
}
