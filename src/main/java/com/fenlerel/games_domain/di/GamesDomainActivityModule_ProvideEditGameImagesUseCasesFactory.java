/*
 * Supplies EditGameImagesUseCases built from four dependencies: the logged-in user, user image and
 * custom game repositories plus the event tracker. Construction only stores providers, and the
 * work happens in get(), which resolves every provider and hands the values to the module's
 * provider method. The static provide method carries the null check, so get() and direct callers
 * share one path.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserCustomGameRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.games_domain.use_case.EditGameImagesUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainActivityModule_ProvideEditGameImagesUseCasesFactory implements Factory<EditGameImagesUseCases> {
  private final Provider<LoggedInUserRepository> loggedInUserProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  private final Provider<UserCustomGameRepository> customGameRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public GamesDomainActivityModule_ProvideEditGameImagesUseCasesFactory(
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<UserCustomGameRepository> customGameRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.customGameRepositoryProvider = customGameRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public EditGameImagesUseCases get() {
    // Each call resolves all four providers before the module method runs, so a failure in any
    // provider stops the build before the use cases exist.
    return provideEditGameImagesUseCases(loggedInUserProvider.get(), userImageRepositoryProvider.get(), customGameRepositoryProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Does the same as the public constructor; only the providers are kept and nothing is resolved
   * yet.
   */
  public static GamesDomainActivityModule_ProvideEditGameImagesUseCasesFactory create(
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<UserCustomGameRepository> customGameRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new GamesDomainActivityModule_ProvideEditGameImagesUseCasesFactory(loggedInUserProvider, userImageRepositoryProvider, customGameRepositoryProvider, eventTrackerProvider);
  }

  /**
   * Arguments follow the module method's order: logged-in user, image repository, custom game
   * repository, tracker. A null return raises NullPointerException.
   */
  public static EditGameImagesUseCases provideEditGameImagesUseCases(
      LoggedInUserRepository loggedInUser, UserImageRepository userImageRepository,
      UserCustomGameRepository customGameRepository, EventTracker eventTracker) {
    return Preconditions.checkNotNullFromProvides(GamesDomainActivityModule.INSTANCE.provideEditGameImagesUseCases(loggedInUser, userImageRepository, customGameRepository, eventTracker));
  }
}
