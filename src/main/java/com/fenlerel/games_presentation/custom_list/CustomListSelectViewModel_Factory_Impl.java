/*
 * Adapts CustomListSelectViewModel_Factory to the CustomListSelectViewModel.Factory interface,
 * forwarding create(Game) to the delegate's get. The two static methods each wrap a new adapter in
 * InstanceFactory and differ only in the returned Provider type, javax.inject or dagger.internal.
 */
package com.fenlerel.games_presentation.custom_list;

import com.fenlerel.game_domain.model.game.Game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CustomListSelectViewModel_Factory_Impl implements CustomListSelectViewModel.Factory {
  private final CustomListSelectViewModel_Factory delegateFactory;

  CustomListSelectViewModel_Factory_Impl(CustomListSelectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CustomListSelectViewModel create(Game game) {
    return delegateFactory.get(game);
  }

  public static Provider<CustomListSelectViewModel.Factory> create(
      CustomListSelectViewModel_Factory delegateFactory) {
    // InstanceFactory holds this one adapter, so every get on the returned provider yields the
    // same object.
    return InstanceFactory.create(new CustomListSelectViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CustomListSelectViewModel.Factory> createFactoryProvider(
      CustomListSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CustomListSelectViewModel_Factory_Impl(delegateFactory));
  }
}
