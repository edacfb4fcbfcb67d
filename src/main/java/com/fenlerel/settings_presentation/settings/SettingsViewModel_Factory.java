/*
 * Builds SettingsViewModel from two repositories. The factory keeps one Provider for the logged-in
 * user repository and one for the user image repository; get() resolves both and hands them to
 * newInstance, which calls the constructor in the same order. Unlike the other settings view
 * models here, it depends on repositories rather than a use-cases object.
 */
package com.fenlerel.settings_presentation.settings;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<LoggedInUserRepository> loggedInUserProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  public SettingsViewModel_Factory(Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates arguments left to right, so the logged-in user provider is queried before the
    // image repository provider.
    return newInstance(loggedInUserProvider.get(), userImageRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new SettingsViewModel_Factory(loggedInUserProvider, userImageRepositoryProvider);
  }

  public static SettingsViewModel newInstance(LoggedInUserRepository loggedInUser,
      UserImageRepository userImageRepository) {
    return new SettingsViewModel(loggedInUser, userImageRepository);
  }
}
