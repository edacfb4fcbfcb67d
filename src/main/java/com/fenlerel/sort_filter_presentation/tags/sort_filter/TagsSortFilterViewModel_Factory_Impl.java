/*
 * Implements TagsSortFilterViewModel.Factory by delegating create(data, type) straight to
 * TagsSortFilterViewModel_Factory.get, which adds the injected use cases.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter;

import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TagsSortFilterViewModel_Factory_Impl implements TagsSortFilterViewModel.Factory {
  private final TagsSortFilterViewModel_Factory delegateFactory;

  TagsSortFilterViewModel_Factory_Impl(TagsSortFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TagsSortFilterViewModel create(TagsSortFilterData data, TagsSortFilterItemType type) {
    return delegateFactory.get(data, type);
  }

  /**
   * Wraps a new Impl in an InstanceFactory. The returned provider yields that same Impl on every
   * get, so all of its callers share one factory object.
   */
  public static Provider<TagsSortFilterViewModel.Factory> create(
      TagsSortFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagsSortFilterViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as create, but typed as Dagger's internal Provider for callers that need that
   * interface.
   */
  public static dagger.internal.Provider<TagsSortFilterViewModel.Factory> createFactoryProvider(
      TagsSortFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagsSortFilterViewModel_Factory_Impl(delegateFactory));
  }
}
