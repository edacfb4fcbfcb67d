/*
 * Supplies CollectionStatsViewModel instances through Dagger's Factory interface, which takes no
 * caller arguments. get resolves CollectionStatsUseCases from its provider and passes it to
 * newInstance, which calls the view model constructor.
 */
package com.fenlerel.profile_presentation.statistics.collection;

import com.fenlerel.profile_domain.use_case.statistics.CollectionStatsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionStatsViewModel_Factory implements Factory<CollectionStatsViewModel> {
  private final Provider<CollectionStatsUseCases> useCasesProvider;

  public CollectionStatsViewModel_Factory(Provider<CollectionStatsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public CollectionStatsViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static CollectionStatsViewModel_Factory create(
      Provider<CollectionStatsUseCases> useCasesProvider) {
    return new CollectionStatsViewModel_Factory(useCasesProvider);
  }

  /**
   * Static so that wiring code can build the view model from a use-case object it has already
   * resolved.
   */
  public static CollectionStatsViewModel newInstance(CollectionStatsUseCases useCases) {
    return new CollectionStatsViewModel(useCases);
  }
}
