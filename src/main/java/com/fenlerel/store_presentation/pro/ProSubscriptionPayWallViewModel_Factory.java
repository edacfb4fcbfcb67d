/*
 * Creates ProSubscriptionPayWallViewModel from a single provider of its use cases. get asks that
 * provider for a value on every call and passes it to newInstance, which calls the constructor
 * directly. create is a static alias of the constructor.
 */
package com.fenlerel.store_presentation.pro;

import com.fenlerel.store_domain.use_case.ProSubscriptionPayWallUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProSubscriptionPayWallViewModel_Factory implements Factory<ProSubscriptionPayWallViewModel> {
  private final Provider<ProSubscriptionPayWallUseCases> useCasesProvider;

  public ProSubscriptionPayWallViewModel_Factory(
      Provider<ProSubscriptionPayWallUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ProSubscriptionPayWallViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static ProSubscriptionPayWallViewModel_Factory create(
      Provider<ProSubscriptionPayWallUseCases> useCasesProvider) {
    return new ProSubscriptionPayWallViewModel_Factory(useCasesProvider);
  }

  public static ProSubscriptionPayWallViewModel newInstance(
      ProSubscriptionPayWallUseCases useCases) {
    return new ProSubscriptionPayWallViewModel(useCases);
  }
}
