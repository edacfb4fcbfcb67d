/*
 * Creates NewVersionViewModel instances for injection from NewVersionUseCases and a
 * PurchaseRepository. get() resolves both providers and calls newInstance, which invokes the
 * constructor directly, so no module method sits in between.
 */
package com.fenlerel.walkthrough_presentation.new_version;

import com.fenlerel.purchase_domain.repository.PurchaseRepository;
import com.fenlerel.walkthrough_domain.use_case.NewVersionUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewVersionViewModel_Factory implements Factory<NewVersionViewModel> {
  private final Provider<NewVersionUseCases> useCasesProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public NewVersionViewModel_Factory(Provider<NewVersionUseCases> useCasesProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public NewVersionViewModel get() {
    // Every get() builds a new view model, and nothing here keeps the previous one.
    return newInstance(useCasesProvider.get(), purchaseRepositoryProvider.get());
  }

  public static NewVersionViewModel_Factory create(Provider<NewVersionUseCases> useCasesProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new NewVersionViewModel_Factory(useCasesProvider, purchaseRepositoryProvider);
  }

  public static NewVersionViewModel newInstance(NewVersionUseCases useCases,
      PurchaseRepository purchaseRepository) {
    // A constructor call cannot yield null, so unlike the module-backed factories this one has no
    // null check.
    return new NewVersionViewModel(useCases, purchaseRepository);
  }
}
