/*
 * Builds a CustomPsnListSelectViewModel from an injected CustomListSelectUseCases and a
 * CustomListItemData that is supplied at call time. get takes a use-cases object from the provider
 * and passes both values to newInstance, which calls the constructor.
 */
package com.fenlerel.playstation_network_presentation.custom.list_select;

import com.fenlerel.playstation_network_domain.model.CustomListItemData;
import com.fenlerel.playstation_network_domain.use_case.custom.CustomListSelectUseCases;

import javax.inject.Provider;

public final class CustomPsnListSelectViewModel_Factory {
  private final Provider<CustomListSelectUseCases> useCasesProvider;

  public CustomPsnListSelectViewModel_Factory(Provider<CustomListSelectUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Asks the provider for use cases on every call, so instances share one object only if that
   * provider always returns the same one.
   */
  public CustomPsnListSelectViewModel get(CustomListItemData item) {
    return newInstance(useCasesProvider.get(), item);
  }

  public static CustomPsnListSelectViewModel_Factory create(
      Provider<CustomListSelectUseCases> useCasesProvider) {
    return new CustomPsnListSelectViewModel_Factory(useCasesProvider);
  }

  public static CustomPsnListSelectViewModel newInstance(CustomListSelectUseCases useCases,
      CustomListItemData item) {
    return new CustomPsnListSelectViewModel(useCases, item);
  }
}
