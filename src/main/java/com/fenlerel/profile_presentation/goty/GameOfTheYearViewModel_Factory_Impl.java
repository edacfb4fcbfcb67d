/*
 * Lets callers obtain a GameOfTheYearViewModel through GameOfTheYearViewModel.Factory by supplying
 * just appUserId; create forwards it to the delegate's get. Both static helpers wrap a fresh Impl
 * in a Dagger InstanceFactory that always returns that same Impl, and they differ only in the
 * Provider type they return.
 */
package com.fenlerel.profile_presentation.goty;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GameOfTheYearViewModel_Factory_Impl implements GameOfTheYearViewModel.Factory {
  private final GameOfTheYearViewModel_Factory delegateFactory;

  GameOfTheYearViewModel_Factory_Impl(GameOfTheYearViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GameOfTheYearViewModel create(String appUserId) {
    return delegateFactory.get(appUserId);
  }

  public static Provider<GameOfTheYearViewModel.Factory> create(
      GameOfTheYearViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameOfTheYearViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GameOfTheYearViewModel.Factory> createFactoryProvider(
      GameOfTheYearViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameOfTheYearViewModel_Factory_Impl(delegateFactory));
  }
}
