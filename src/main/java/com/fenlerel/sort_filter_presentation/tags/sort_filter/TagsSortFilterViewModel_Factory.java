/*
 * Creates TagsSortFilterViewModel instances from TagsSortFilterUseCases taken from a provider,
 * plus two values given at call time: the TagsSortFilterData and the TagsSortFilterItemType. get
 * fetches the use cases and forwards all three to newInstance in constructor order.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter;

import com.fenlerel.sort_filter_domain.use_case.TagsSortFilterUseCases;
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData;

import javax.inject.Provider;

public final class TagsSortFilterViewModel_Factory {
  private final Provider<TagsSortFilterUseCases> useCasesProvider;

  public TagsSortFilterViewModel_Factory(
      Provider<TagsSortFilterUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Queries useCasesProvider once per call. data and type pass through unchanged, with no null
   * checks here.
   */
  public TagsSortFilterViewModel get(TagsSortFilterData data, TagsSortFilterItemType type) {
    return newInstance(useCasesProvider.get(), data, type);
  }

  public static TagsSortFilterViewModel_Factory create(
      Provider<TagsSortFilterUseCases> useCasesProvider) {
    return new TagsSortFilterViewModel_Factory(useCasesProvider);
  }

  public static TagsSortFilterViewModel newInstance(TagsSortFilterUseCases useCases,
      TagsSortFilterData data, TagsSortFilterItemType type) {
    return new TagsSortFilterViewModel(useCases, data, type);
  }
}
