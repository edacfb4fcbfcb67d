/*
 * Builds AccountSettingsViewModel instances from a LogoutHandler provider. get() resolves the
 * handler on every call and passes it to newInstance, which calls the constructor directly.
 */
package com.fenlerel.settings_presentation.account;

import com.fenlerel.core_domain.domain.utils.LogoutHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  private final Provider<LogoutHandler> logoutHandlerProvider;

  public AccountSettingsViewModel_Factory(Provider<LogoutHandler> logoutHandlerProvider) {
    this.logoutHandlerProvider = logoutHandlerProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    return newInstance(logoutHandlerProvider.get());
  }

  public static AccountSettingsViewModel_Factory create(
      Provider<LogoutHandler> logoutHandlerProvider) {
    return new AccountSettingsViewModel_Factory(logoutHandlerProvider);
  }

  /**
   * Callers that already hold a LogoutHandler can use this static path without going through a
   * Provider.
   */
  public static AccountSettingsViewModel newInstance(LogoutHandler logoutHandler) {
    return new AccountSettingsViewModel(logoutHandler);
  }
}
