/*
 * Creates PSNSettingsViewModel objects on demand: the factory stores a Provider of
 * PSNSettingsUseCases, and get() resolves it and passes the result to the static newInstance,
 * which runs the constructor. The static create() wires a provider into a new factory.
 */
package com.fenlerel.settings_presentation.psn;

import com.fenlerel.settings_domain.use_case.PSNSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PSNSettingsViewModel_Factory implements Factory<PSNSettingsViewModel> {
  private final Provider<PSNSettingsUseCases> useCasesProvider;

  public PSNSettingsViewModel_Factory(Provider<PSNSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PSNSettingsViewModel get() {
    // The provider is consulted on every call, so the use-cases object is looked up only when a
    // view model is requested.
    return newInstance(useCasesProvider.get());
  }

  public static PSNSettingsViewModel_Factory create(
      Provider<PSNSettingsUseCases> useCasesProvider) {
    return new PSNSettingsViewModel_Factory(useCasesProvider);
  }

  public static PSNSettingsViewModel newInstance(PSNSettingsUseCases useCases) {
    return new PSNSettingsViewModel(useCases);
  }
}
