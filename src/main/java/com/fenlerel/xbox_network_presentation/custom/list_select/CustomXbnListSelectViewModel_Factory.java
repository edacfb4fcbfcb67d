/*
 * Builds CustomXbnListSelectViewModel instances from one injected dependency and two values given
 * at call time. The use-case provider is stored at construction but resolved only inside get, so
 * each call asks the provider again. get then hands all three values to newInstance, which only
 * calls the constructor.
 */
package com.fenlerel.xbox_network_presentation.custom.list_select;

import com.fenlerel.xbn_domain.model.game.XBNGame;
import com.fenlerel.xbox_network_domain.model.custom.CustomListItemData;
import com.fenlerel.xbox_network_domain.use_case.custom.CustomListSelectUseCases;

import javax.inject.Provider;

public final class CustomXbnListSelectViewModel_Factory {
  private final Provider<CustomListSelectUseCases> useCasesProvider;

  public CustomXbnListSelectViewModel_Factory(Provider<CustomListSelectUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * item and userTitle are passed through unchanged, and nothing here checks them for null.
   */
  public CustomXbnListSelectViewModel get(CustomListItemData item, XBNGame userTitle) {
    return newInstance(useCasesProvider.get(), item, userTitle);
  }

  public static CustomXbnListSelectViewModel_Factory create(
      Provider<CustomListSelectUseCases> useCasesProvider) {
    return new CustomXbnListSelectViewModel_Factory(useCasesProvider);
  }

  public static CustomXbnListSelectViewModel newInstance(CustomListSelectUseCases useCases,
      CustomListItemData item, XBNGame userTitle) {
    return new CustomXbnListSelectViewModel(useCases, item, userTitle);
  }
}
