/*
 * Builds EditGameImagesViewModel objects from use cases and a purchase repository, both drawn from
 * injected providers, plus a Game given at call time. get resolves the providers on each call and
 * passes them, with the game, to newInstance, which runs the constructor.
 */
package com.fenlerel.games_presentation.edit_image;

import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.games_domain.use_case.EditGameImagesUseCases;
import com.fenlerel.purchase_domain.repository.PurchaseRepository;

import javax.inject.Provider;

public final class EditGameImagesViewModel_Factory {
  private final Provider<EditGameImagesUseCases> useCasesProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public EditGameImagesViewModel_Factory(Provider<EditGameImagesUseCases> useCasesProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  public EditGameImagesViewModel get(Game game) {
    // The argument order of use cases, purchase repository, game must match the
    // EditGameImagesViewModel constructor; the types all differ, so a swap is a compile error.
    return newInstance(useCasesProvider.get(), purchaseRepositoryProvider.get(), game);
  }

  public static EditGameImagesViewModel_Factory create(
      Provider<EditGameImagesUseCases> useCasesProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new EditGameImagesViewModel_Factory(useCasesProvider, purchaseRepositoryProvider);
  }

  public static EditGameImagesViewModel newInstance(EditGameImagesUseCases useCases,
      PurchaseRepository purchaseRepository, Game game) {
    return new EditGameImagesViewModel(useCases, purchaseRepository, game);
  }
}
