/*
 * Exposes SortFilterViewModel.Factory by forwarding create(content) to a
 * SortFilterViewModel_Factory, which adds the repository. The two static methods wrap a fresh Impl
 * in an InstanceFactory, so the resulting provider hands back that one object on every get. One is
 * typed as a javax.inject provider and the other as a Dagger internal provider.
 */
package com.fenlerel.sort_filter_presentation.sort_filter;

import com.fenlerel.sort_filter_domain.model.SortFilterContent;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SortFilterViewModel_Factory_Impl implements SortFilterViewModel.Factory {
  private final SortFilterViewModel_Factory delegateFactory;

  SortFilterViewModel_Factory_Impl(SortFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SortFilterViewModel create(SortFilterContent content) {
    return delegateFactory.get(content);
  }

  public static Provider<SortFilterViewModel.Factory> create(
      SortFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SortFilterViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SortFilterViewModel.Factory> createFactoryProvider(
      SortFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SortFilterViewModel_Factory_Impl(delegateFactory));
  }
}
