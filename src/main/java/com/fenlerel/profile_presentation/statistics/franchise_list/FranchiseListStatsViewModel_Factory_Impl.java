/*
 * Adapts FranchiseListStatsViewModel_Factory to the FranchiseListStatsViewModel.Factory interface,
 * so callers supply only the FranchiseStatsType and the delegate adds the injected use cases. Both
 * static methods wrap a single new adapter in an InstanceFactory that returns that same adapter
 * each time.
 */
package com.fenlerel.profile_presentation.statistics.franchise_list;

import com.fenlerel.profile_domain.model.statistics.FranchiseStatsType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FranchiseListStatsViewModel_Factory_Impl implements FranchiseListStatsViewModel.Factory {
  private final FranchiseListStatsViewModel_Factory delegateFactory;

  FranchiseListStatsViewModel_Factory_Impl(FranchiseListStatsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FranchiseListStatsViewModel create(FranchiseStatsType statType) {
    return delegateFactory.get(statType);
  }

  public static Provider<FranchiseListStatsViewModel.Factory> create(
      FranchiseListStatsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FranchiseListStatsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but the result is typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<FranchiseListStatsViewModel.Factory> createFactoryProvider(
      FranchiseListStatsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FranchiseListStatsViewModel_Factory_Impl(delegateFactory));
  }
}
