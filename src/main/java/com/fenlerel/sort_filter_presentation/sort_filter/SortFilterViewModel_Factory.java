/*
 * Builds SortFilterViewModel instances by pairing a PurchaseRepository pulled from an injected
 * provider with the SortFilterContent the caller passes in. get fetches the repository and hands
 * both to newInstance, which calls the constructor directly.
 */
package com.fenlerel.sort_filter_presentation.sort_filter;

import com.fenlerel.purchase_domain.repository.PurchaseRepository;
import com.fenlerel.sort_filter_domain.model.SortFilterContent;

import javax.inject.Provider;

public final class SortFilterViewModel_Factory {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public SortFilterViewModel_Factory(Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  /**
   * The provider is queried on every call, so whether view models share one repository depends on
   * how that provider is bound.
   */
  public SortFilterViewModel get(SortFilterContent content) {
    return newInstance(purchaseRepositoryProvider.get(), content);
  }

  public static SortFilterViewModel_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new SortFilterViewModel_Factory(purchaseRepositoryProvider);
  }

  public static SortFilterViewModel newInstance(PurchaseRepository purchaseRepository,
      SortFilterContent content) {
    return new SortFilterViewModel(purchaseRepository, content);
  }
}
