/*
 * Provides CreateCustomListUseCases, which needs the widest set of dependencies among these
 * factories. They are the logged-in user repository, custom list repository, settings repository,
 * PSN list repository, XBN list repository and event tracker. All six are held as providers and
 * resolved only on get. The values are then passed in a fixed order to
 * provideCreateCustomListUseCases, which delegates to ProfileDomainActivityModule.INSTANCE and
 * checks the result for null.
 */
package com.fenlerel.profile_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.CustomListRepository;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.PSNListRepository;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.areax_user_domain.repository.XBNListRepository;
import com.fenlerel.profile_domain.use_case.custom_list.CreateCustomListUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDomainActivityModule_ProvideCreateCustomListUseCasesFactory implements Factory<CreateCustomListUseCases> {
  /**
   * The logged-in user repository comes first here, ahead of the custom list repository stored as
   * repositoryProvider.
   */
  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<CustomListRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The separate PSN and XBN list repository providers are kept distinct, so each platform's list
   * source can be bound independently.
   */
  private final Provider<PSNListRepository> psnListRepositoryProvider;

  private final Provider<XBNListRepository> xbnListRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ProfileDomainActivityModule_ProvideCreateCustomListUseCasesFactory(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<CustomListRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PSNListRepository> psnListRepositoryProvider,
      Provider<XBNListRepository> xbnListRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.psnListRepositoryProvider = psnListRepositoryProvider;
    this.xbnListRepositoryProvider = xbnListRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public CreateCustomListUseCases get() {
    // All six providers are resolved on every get, in the order user, custom list, settings, PSN
    // list, XBN list, event tracker. This order must match the parameters of
    // provideCreateCustomListUseCases.
    return provideCreateCustomListUseCases(loggedInUserRepositoryProvider.get(), repositoryProvider.get(), settingsRepositoryProvider.get(), psnListRepositoryProvider.get(), xbnListRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static ProfileDomainActivityModule_ProvideCreateCustomListUseCasesFactory create(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<CustomListRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PSNListRepository> psnListRepositoryProvider,
      Provider<XBNListRepository> xbnListRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // The argument order is the same as in the constructor. Because the types all differ, a
    // mismatched order fails to compile rather than silently swapping dependencies.
    return new ProfileDomainActivityModule_ProvideCreateCustomListUseCasesFactory(loggedInUserRepositoryProvider, repositoryProvider, settingsRepositoryProvider, psnListRepositoryProvider, xbnListRepositoryProvider, eventTrackerProvider);
  }

  public static CreateCustomListUseCases provideCreateCustomListUseCases(
      LoggedInUserRepository loggedInUserRepository, CustomListRepository repository,
      SettingsRepository settingsRepository, PSNListRepository psnListRepository,
      XBNListRepository xbnListRepository, EventTracker eventTracker) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a failed construction surfaces at injection instead of as a null use-case object.
    return Preconditions.checkNotNullFromProvides(ProfileDomainActivityModule.INSTANCE.provideCreateCustomListUseCases(loggedInUserRepository, repository, settingsRepository, psnListRepository, xbnListRepository, eventTracker));
  }
}
