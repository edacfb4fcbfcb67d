/*
 * Implements EditGameImagesViewModel.Factory by forwarding create(Game) to
 * EditGameImagesViewModel_Factory.get. Both static methods wrap a fresh adapter in
 * InstanceFactory; they differ only in whether the result is typed as javax.inject.Provider or
 * dagger.internal.Provider.
 */
package com.fenlerel.games_presentation.edit_image;

import com.fenlerel.game_domain.model.game.Game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditGameImagesViewModel_Factory_Impl implements EditGameImagesViewModel.Factory {
  private final EditGameImagesViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside the package an adapter is obtained only through the static
   * methods.
   */
  EditGameImagesViewModel_Factory_Impl(EditGameImagesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditGameImagesViewModel create(Game game) {
    return delegateFactory.get(game);
  }

  public static Provider<EditGameImagesViewModel.Factory> create(
      EditGameImagesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditGameImagesViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EditGameImagesViewModel.Factory> createFactoryProvider(
      EditGameImagesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditGameImagesViewModel_Factory_Impl(delegateFactory));
  }
}
