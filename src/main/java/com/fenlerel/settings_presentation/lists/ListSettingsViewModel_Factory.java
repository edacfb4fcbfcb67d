/*
 * Creates ListSettingsViewModel objects for Dagger. The factory stores a provider of the list use
 * cases and calls it on each get() before invoking the constructor. The static helpers build
 * either the factory or the view model directly.
 */
package com.fenlerel.settings_presentation.lists;

import com.fenlerel.settings_domain.use_case.ListSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListSettingsViewModel_Factory implements Factory<ListSettingsViewModel> {
  private final Provider<ListSettingsUseCases> useCasesProvider;

  public ListSettingsViewModel_Factory(Provider<ListSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ListSettingsViewModel get() {
    // Each call runs the provider and the constructor again, so the view models it returns are
    // distinct.
    return newInstance(useCasesProvider.get());
  }

  public static ListSettingsViewModel_Factory create(
      Provider<ListSettingsUseCases> useCasesProvider) {
    return new ListSettingsViewModel_Factory(useCasesProvider);
  }

  public static ListSettingsViewModel newInstance(ListSettingsUseCases useCases) {
    return new ListSettingsViewModel(useCases);
  }
}
