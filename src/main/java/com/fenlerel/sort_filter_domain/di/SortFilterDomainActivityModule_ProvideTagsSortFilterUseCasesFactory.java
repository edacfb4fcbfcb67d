/*
 * Builds TagsSortFilterUseCases for Dagger from a tags repository and the logged-in user
 * repository, passing both to SortFilterDomainActivityModule.INSTANCE. Unlike the tag-items
 * factory in this package, it needs no event tracker. get resolves both providers afresh on every
 * call, while create and the constructor only store them.
 */
package com.fenlerel.sort_filter_domain.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.sort_filter_domain.use_case.TagsSortFilterUseCases;
import com.fenlerel.tags_domain.repository.ListTagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SortFilterDomainActivityModule_ProvideTagsSortFilterUseCasesFactory implements Factory<TagsSortFilterUseCases> {
  // Stored untouched at construction; it is first queried inside get.
  private final Provider<ListTagsRepository> tagsRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public SortFilterDomainActivityModule_ProvideTagsSortFilterUseCasesFactory(
      Provider<ListTagsRepository> tagsRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public TagsSortFilterUseCases get() {
    // The tags repository is resolved before the user repository, and both are passed straight
    // through without caching.
    return provideTagsSortFilterUseCases(tagsRepositoryProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static SortFilterDomainActivityModule_ProvideTagsSortFilterUseCasesFactory create(
      Provider<ListTagsRepository> tagsRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new SortFilterDomainActivityModule_ProvideTagsSortFilterUseCasesFactory(tagsRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static TagsSortFilterUseCases provideTagsSortFilterUseCases(
      ListTagsRepository tagsRepository, LoggedInUserRepository loggedInUserRepository) {
    // If the module method returns null, NullPointerException is thrown here, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(SortFilterDomainActivityModule.INSTANCE.provideTagsSortFilterUseCases(tagsRepository, loggedInUserRepository));
  }
}
