/*
 * Builds CollectionSettingsViewModel objects for Dagger. The factory keeps a provider of the
 * collection use cases, and each get() fetches them and passes them to the constructor. The static
 * create and newInstance let callers build the factory or the view model without an instance.
 */
package com.fenlerel.settings_presentation.collection;

import com.fenlerel.settings_domain.use_case.CollectionSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionSettingsViewModel_Factory implements Factory<CollectionSettingsViewModel> {
  private final Provider<CollectionSettingsUseCases> useCasesProvider;

  public CollectionSettingsViewModel_Factory(
      Provider<CollectionSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public CollectionSettingsViewModel get() {
    // The provider is asked again on each call, so every call gives a new view model.
    return newInstance(useCasesProvider.get());
  }

  public static CollectionSettingsViewModel_Factory create(
      Provider<CollectionSettingsUseCases> useCasesProvider) {
    return new CollectionSettingsViewModel_Factory(useCasesProvider);
  }

  public static CollectionSettingsViewModel newInstance(CollectionSettingsUseCases useCases) {
    return new CollectionSettingsViewModel(useCases);
  }
}
