/*
 * Builds TagItemsUseCases for Dagger by forwarding a tags repository, the logged-in user
 * repository and an event tracker to SortFilterDomainActivityModule.INSTANCE. The constructor and
 * create only store the three providers. Each get queries all of them in declaration order and
 * then runs the module method. Callers that already hold the three objects can call the static
 * provideTagItemsUseCases directly and skip the providers.
 */
package com.fenlerel.sort_filter_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.sort_filter_domain.use_case.TagItemsUseCases;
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
public final class SortFilterDomainActivityModule_ProvideTagItemsUseCasesFactory implements Factory<TagItemsUseCases> {
  // Held until get is called; construction itself touches none of the providers.
  private final Provider<ListTagsRepository> tagsRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public SortFilterDomainActivityModule_ProvideTagItemsUseCasesFactory(
      Provider<ListTagsRepository> tagsRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TagItemsUseCases get() {
    // The argument order must match the module method's parameter order. If a provider throws,
    // construction stops before the module method is reached.
    return provideTagItemsUseCases(tagsRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static SortFilterDomainActivityModule_ProvideTagItemsUseCasesFactory create(
      Provider<ListTagsRepository> tagsRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new SortFilterDomainActivityModule_ProvideTagItemsUseCasesFactory(tagsRepositoryProvider, loggedInUserRepositoryProvider, eventTrackerProvider);
  }

  public static TagItemsUseCases provideTagItemsUseCases(ListTagsRepository tagsRepository,
      LoggedInUserRepository loggedInUserRepository, EventTracker eventTracker) {
    // A null result from the module method fails here with NullPointerException rather than
    // reaching the consumer.
    return Preconditions.checkNotNullFromProvides(SortFilterDomainActivityModule.INSTANCE.provideTagItemsUseCases(tagsRepository, loggedInUserRepository, eventTracker));
  }
}
