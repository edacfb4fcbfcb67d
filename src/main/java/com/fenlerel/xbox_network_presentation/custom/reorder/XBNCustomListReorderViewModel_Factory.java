/*
 * Builds XBNCustomListReorderViewModel instances from an injected use-case bundle plus a list id
 * given at call time. get resolves the use cases from the stored provider on each call and passes
 * both values to newInstance, which only calls the constructor. listId is forwarded as is, with no
 * null or empty check.
 */
package com.fenlerel.xbox_network_presentation.custom.reorder;

import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomListReorderUseCases;

import javax.inject.Provider;

public final class XBNCustomListReorderViewModel_Factory {
  private final Provider<XBNCustomListReorderUseCases> useCasesProvider;

  public XBNCustomListReorderViewModel_Factory(
      Provider<XBNCustomListReorderUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  public XBNCustomListReorderViewModel get(String listId) {
    return newInstance(useCasesProvider.get(), listId);
  }

  public static XBNCustomListReorderViewModel_Factory create(
      Provider<XBNCustomListReorderUseCases> useCasesProvider) {
    return new XBNCustomListReorderViewModel_Factory(useCasesProvider);
  }

  public static XBNCustomListReorderViewModel newInstance(XBNCustomListReorderUseCases useCases,
      String listId) {
    return new XBNCustomListReorderViewModel(useCases, listId);
  }
}
