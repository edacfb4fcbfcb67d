/*
 * Builds ProfileLayoutSettingsViewModel instances for Dagger: get() asks the stored Provider for a
 * use-cases object and hands it to newInstance, which calls the view model constructor. create()
 * wraps a provider in a new factory, and newInstance also serves callers that already hold the
 * use-cases object.
 */
package com.fenlerel.settings_presentation.profile_layout;

import com.fenlerel.settings_domain.use_case.ProfileLayoutSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileLayoutSettingsViewModel_Factory implements Factory<ProfileLayoutSettingsViewModel> {
  private final Provider<ProfileLayoutSettingsUseCases> useCasesProvider;

  public ProfileLayoutSettingsViewModel_Factory(
      Provider<ProfileLayoutSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ProfileLayoutSettingsViewModel get() {
    // Nothing is cached, so each call builds a new view model.
    return newInstance(useCasesProvider.get());
  }

  public static ProfileLayoutSettingsViewModel_Factory create(
      Provider<ProfileLayoutSettingsUseCases> useCasesProvider) {
    return new ProfileLayoutSettingsViewModel_Factory(useCasesProvider);
  }

  public static ProfileLayoutSettingsViewModel newInstance(
      ProfileLayoutSettingsUseCases useCases) {
    return new ProfileLayoutSettingsViewModel(useCases);
  }
}
