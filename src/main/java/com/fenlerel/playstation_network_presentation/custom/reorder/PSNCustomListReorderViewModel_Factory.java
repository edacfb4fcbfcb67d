/*
 * Constructs a PSNCustomListReorderViewModel from an injected PSNCustomListReorderUseCases and a
 * String passed on each call. get takes the use cases from the provider and hands both to
 * newInstance, which calls the constructor.
 */
package com.fenlerel.playstation_network_presentation.custom.reorder;

import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomListReorderUseCases;

import javax.inject.Provider;

public final class PSNCustomListReorderViewModel_Factory {
  private final Provider<PSNCustomListReorderUseCases> useCasesProvider;

  public PSNCustomListReorderViewModel_Factory(
      Provider<PSNCustomListReorderUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * savedStateHandle is a plain String here and goes unchanged to the view model as its second
   * constructor argument.
   */
  public PSNCustomListReorderViewModel get(String savedStateHandle) {
    return newInstance(useCasesProvider.get(), savedStateHandle);
  }

  public static PSNCustomListReorderViewModel_Factory create(
      Provider<PSNCustomListReorderUseCases> useCasesProvider) {
    return new PSNCustomListReorderViewModel_Factory(useCasesProvider);
  }

  public static PSNCustomListReorderViewModel newInstance(PSNCustomListReorderUseCases useCases,
      String savedStateHandle) {
    return new PSNCustomListReorderViewModel(useCases, savedStateHandle);
  }
}
