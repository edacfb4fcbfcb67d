/*
 * Builds PSNShareTrophyViewModel objects from one injected PSNShareTrophyUseCases, read from a
 * Provider, and a PSNTrophyDetails supplied when the view model is created.
 */
package com.fenlerel.playstation_network_presentation.trophy.share;

import com.fenlerel.playstation_network_domain.use_case.share.PSNShareTrophyUseCases;
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails;

import javax.inject.Provider;

public final class PSNShareTrophyViewModel_Factory {
  private final Provider<PSNShareTrophyUseCases> useCasesProvider;

  public PSNShareTrophyViewModel_Factory(Provider<PSNShareTrophyUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * The provider is read again on each call. trophyDetails passes through newInstance to the
   * constructor unchanged, with no null check here.
   */
  public PSNShareTrophyViewModel get(PSNTrophyDetails trophyDetails) {
    return newInstance(useCasesProvider.get(), trophyDetails);
  }

  public static PSNShareTrophyViewModel_Factory create(
      Provider<PSNShareTrophyUseCases> useCasesProvider) {
    return new PSNShareTrophyViewModel_Factory(useCasesProvider);
  }

  public static PSNShareTrophyViewModel newInstance(PSNShareTrophyUseCases useCases,
      PSNTrophyDetails trophyDetails) {
    return new PSNShareTrophyViewModel(useCases, trophyDetails);
  }
}
