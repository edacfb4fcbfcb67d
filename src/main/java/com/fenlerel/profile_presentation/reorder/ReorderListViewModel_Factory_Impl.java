/*
 * Adapts ReorderListViewModel_Factory to the ReorderListViewModel.Factory interface. It forwards
 * the user id, list type, initial order and platform unchanged to the delegate's get, which adds
 * the injected dependencies.
 */
package com.fenlerel.profile_presentation.reorder;

import com.fenlerel.areax_user_domain.model.list.UserListType;
import com.fenlerel.game_domain.model.game.Platform;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class ReorderListViewModel_Factory_Impl implements ReorderListViewModel.Factory {
  private final ReorderListViewModel_Factory delegateFactory;

  ReorderListViewModel_Factory_Impl(ReorderListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReorderListViewModel create(String userId, UserListType listType,
      List<String> initialOrder, Platform platform) {
    return delegateFactory.get(userId, listType, initialOrder, platform);
  }

  /**
   * Both static methods wrap a new adapter in an InstanceFactory that returns the same adapter on
   * every get; they differ only in whether the result is typed as a javax.inject Provider or a
   * Dagger internal Provider.
   */
  public static Provider<ReorderListViewModel.Factory> create(
      ReorderListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReorderListViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ReorderListViewModel.Factory> createFactoryProvider(
      ReorderListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReorderListViewModel_Factory_Impl(delegateFactory));
  }
}
