/*
 * Builds CompletedSettingsViewModel objects for Dagger. The stored provider of the completed use
 * cases is read on every get() and its result goes straight to the constructor. create wraps a
 * provider in a new factory, and newInstance builds a view model from ready use cases.
 */
package com.fenlerel.settings_presentation.completed;

import com.fenlerel.settings_domain.use_case.CompletedSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletedSettingsViewModel_Factory implements Factory<CompletedSettingsViewModel> {
  private final Provider<CompletedSettingsUseCases> useCasesProvider;

  public CompletedSettingsViewModel_Factory(
      Provider<CompletedSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public CompletedSettingsViewModel get() {
    // Nothing is cached here, so each call makes a separate view model.
    return newInstance(useCasesProvider.get());
  }

  public static CompletedSettingsViewModel_Factory create(
      Provider<CompletedSettingsUseCases> useCasesProvider) {
    return new CompletedSettingsViewModel_Factory(useCasesProvider);
  }

  public static CompletedSettingsViewModel newInstance(CompletedSettingsUseCases useCases) {
    return new CompletedSettingsViewModel(useCases);
  }
}
