/*
 * Produces RatingsSettingsViewModel for Dagger by pairing a stored Provider of
 * RatingsSettingsUseCases with the static newInstance: get() fetches the use cases, and
 * newInstance passes them to the constructor. create() builds a factory around a given provider.
 */
package com.fenlerel.settings_presentation.ratings;

import com.fenlerel.settings_domain.use_case.RatingsSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingsSettingsViewModel_Factory implements Factory<RatingsSettingsViewModel> {
  // Kept as a Provider rather than the use-cases object itself, so resolution waits until get().
  private final Provider<RatingsSettingsUseCases> useCasesProvider;

  public RatingsSettingsViewModel_Factory(Provider<RatingsSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public RatingsSettingsViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static RatingsSettingsViewModel_Factory create(
      Provider<RatingsSettingsUseCases> useCasesProvider) {
    return new RatingsSettingsViewModel_Factory(useCasesProvider);
  }

  public static RatingsSettingsViewModel newInstance(RatingsSettingsUseCases useCases) {
    return new RatingsSettingsViewModel(useCases);
  }
}
