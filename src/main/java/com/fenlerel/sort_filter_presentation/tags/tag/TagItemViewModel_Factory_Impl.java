/*
 * Fulfils TagItemViewModel.Factory: create forwards itemId, userId and type to
 * TagItemViewModel_Factory.get in the same order. The static methods wrap a new Impl in an
 * InstanceFactory provider.
 */
package com.fenlerel.sort_filter_presentation.tags.tag;

import com.fenlerel.tags_domain.model.ListTagType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TagItemViewModel_Factory_Impl implements TagItemViewModel.Factory {
  private final TagItemViewModel_Factory delegateFactory;

  TagItemViewModel_Factory_Impl(TagItemViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TagItemViewModel create(String itemId, String userId, ListTagType type) {
    return delegateFactory.get(itemId, userId, type);
  }

  public static Provider<TagItemViewModel.Factory> create(
      TagItemViewModel_Factory delegateFactory) {
    // InstanceFactory returns this single Impl on every get call rather than building a new one.
    return InstanceFactory.create(new TagItemViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TagItemViewModel.Factory> createFactoryProvider(
      TagItemViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagItemViewModel_Factory_Impl(delegateFactory));
  }
}
