/*
 * Creates SteamSettingsViewModel instances: a Provider of SteamSettingsUseCases is fixed at
 * construction, and get() resolves it and delegates to the static newInstance. create() is the
 * static way to build the factory around a provider.
 */
package com.fenlerel.settings_presentation.steam;

import com.fenlerel.settings_domain.use_case.SteamSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SteamSettingsViewModel_Factory implements Factory<SteamSettingsViewModel> {
  private final Provider<SteamSettingsUseCases> useCasesProvider;

  public SteamSettingsViewModel_Factory(Provider<SteamSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public SteamSettingsViewModel get() {
    // No caching happens here, so two get() calls yield two separate view models.
    return newInstance(useCasesProvider.get());
  }

  public static SteamSettingsViewModel_Factory create(
      Provider<SteamSettingsUseCases> useCasesProvider) {
    return new SteamSettingsViewModel_Factory(useCasesProvider);
  }

  public static SteamSettingsViewModel newInstance(SteamSettingsUseCases useCases) {
    return new SteamSettingsViewModel(useCases);
  }
}
