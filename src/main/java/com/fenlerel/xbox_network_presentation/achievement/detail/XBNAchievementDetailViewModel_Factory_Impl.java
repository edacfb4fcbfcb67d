/*
 * Adapts XBNAchievementDetailViewModel_Factory to the view model's Factory interface, so callers
 * can create a detail view model from an id, an achievement and a game.
 */
package com.fenlerel.xbox_network_presentation.achievement.detail;

import com.fenlerel.xbn_domain.model.achievement.XBNAchievement;
import com.fenlerel.xbn_domain.model.game.XBNGame;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNAchievementDetailViewModel_Factory_Impl implements XBNAchievementDetailViewModel.Factory {
  private final XBNAchievementDetailViewModel_Factory delegateFactory;

  XBNAchievementDetailViewModel_Factory_Impl(
      XBNAchievementDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNAchievementDetailViewModel create(String id, XBNAchievement achievement, XBNGame game) {
    // Reorders the arguments: create takes (id, achievement, game), but the delegate's get expects
    // (achievement, game, id).
    return delegateFactory.get(achievement, game, id);
  }

  public static Provider<XBNAchievementDetailViewModel.Factory> create(
      XBNAchievementDetailViewModel_Factory delegateFactory) {
    // Both static methods wrap a new adapter in InstanceFactory, whose get returns that same
    // adapter each time. They differ only in the Provider type they return.
    return InstanceFactory.create(new XBNAchievementDetailViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<XBNAchievementDetailViewModel.Factory> createFactoryProvider(
      XBNAchievementDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNAchievementDetailViewModel_Factory_Impl(delegateFactory));
  }
}
