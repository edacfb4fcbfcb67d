/*
 * Produces NotificationSettingsViewModel objects for Dagger. The factory holds a provider of the
 * notification use cases, and on each get() it fetches them and passes them to the constructor.
 * create builds the factory from a provider, and newInstance builds the view model from use cases
 * already in hand.
 */
package com.fenlerel.settings_presentation.notifications;

import com.fenlerel.settings_domain.use_case.NotificationSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<NotificationSettingsUseCases> useCasesProvider;

  public NotificationSettingsViewModel_Factory(
      Provider<NotificationSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // The provider is queried on every call and no result is stored, so each call yields a new
    // view model.
    return newInstance(useCasesProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<NotificationSettingsUseCases> useCasesProvider) {
    return new NotificationSettingsViewModel_Factory(useCasesProvider);
  }

  public static NotificationSettingsViewModel newInstance(
      NotificationSettingsUseCases useCases) {
    return new NotificationSettingsViewModel(useCases);
  }
}
