/*
 * Constructs TagItemViewModel objects from TagItemsUseCases obtained through a provider and three
 * call-time arguments: item id, user id and ListTagType.
 */
package com.fenlerel.sort_filter_presentation.tags.tag;

import com.fenlerel.sort_filter_domain.use_case.TagItemsUseCases;
import com.fenlerel.tags_domain.model.ListTagType;

import javax.inject.Provider;

public final class TagItemViewModel_Factory {
  private final Provider<TagItemsUseCases> useCasesProvider;

  public TagItemViewModel_Factory(Provider<TagItemsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Argument order matters here. itemId and userId are both Strings, so swapping them still
   * compiles but passes the wrong ids to the view model.
   */
  public TagItemViewModel get(String itemId, String userId, ListTagType type) {
    return newInstance(useCasesProvider.get(), itemId, userId, type);
  }

  public static TagItemViewModel_Factory create(Provider<TagItemsUseCases> useCasesProvider) {
    return new TagItemViewModel_Factory(useCasesProvider);
  }

  public static TagItemViewModel newInstance(TagItemsUseCases useCases, String itemId,
      String userId, ListTagType type) {
    return new TagItemViewModel(useCases, itemId, userId, type);
  }
}
