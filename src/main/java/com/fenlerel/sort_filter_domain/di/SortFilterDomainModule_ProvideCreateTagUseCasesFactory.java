/*
 * Builds CreateTagUseCases for Dagger by passing a tags repository, the logged-in user repository
 * and an event tracker to SortFilterDomainModule.INSTANCE, not to the activity module that the
 * sibling factories use. The constructor and create only store the three providers. Each get
 * resolves all of them and calls the static provideCreateTagUseCases, which callers that already
 * hold the dependencies can also use directly.
 */
package com.fenlerel.sort_filter_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.sort_filter_domain.use_case.CreateTagUseCases;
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
public final class SortFilterDomainModule_ProvideCreateTagUseCasesFactory implements Factory<CreateTagUseCases> {
  private final Provider<ListTagsRepository> tagsRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public SortFilterDomainModule_ProvideCreateTagUseCasesFactory(
      Provider<ListTagsRepository> tagsRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public CreateTagUseCases get() {
    // Every call asks each provider again, so a fresh use-case object results whenever the module
    // method builds a new one.
    return provideCreateTagUseCases(tagsRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static SortFilterDomainModule_ProvideCreateTagUseCasesFactory create(
      Provider<ListTagsRepository> tagsRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new SortFilterDomainModule_ProvideCreateTagUseCasesFactory(tagsRepositoryProvider, loggedInUserRepositoryProvider, eventTrackerProvider);
  }

  public static CreateTagUseCases provideCreateTagUseCases(ListTagsRepository tagsRepository,
      LoggedInUserRepository loggedInUserRepository, EventTracker eventTracker) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, which keeps
    // null out of the dependency graph.
    return Preconditions.checkNotNullFromProvides(SortFilterDomainModule.INSTANCE.provideCreateTagUseCases(tagsRepository, loggedInUserRepository, eventTracker));
  }
}
