/*
 * Adapts XBNCustomAchievementsListViewModel_Factory to the
 * XBNCustomAchievementsListViewModel.Factory interface. create(customAchievementId) forwards to
 * delegateFactory.get. The static methods wrap a single adapter in a Dagger InstanceFactory, so
 * each lookup returns that same object.
 */
package com.fenlerel.xbox_network_presentation.custom.achievement;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNCustomAchievementsListViewModel_Factory_Impl implements XBNCustomAchievementsListViewModel.Factory {
  private final XBNCustomAchievementsListViewModel_Factory delegateFactory;

  XBNCustomAchievementsListViewModel_Factory_Impl(
      XBNCustomAchievementsListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNCustomAchievementsListViewModel create(String customAchievementId) {
    return delegateFactory.get(customAchievementId);
  }

  public static Provider<XBNCustomAchievementsListViewModel.Factory> create(
      XBNCustomAchievementsListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNCustomAchievementsListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same adapter as create, but returns the dagger.internal.Provider type for callers
   * that need it.
   */
  public static dagger.internal.Provider<XBNCustomAchievementsListViewModel.Factory> createFactoryProvider(
      XBNCustomAchievementsListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNCustomAchievementsListViewModel_Factory_Impl(delegateFactory));
  }
}
