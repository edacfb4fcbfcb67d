/*
 * Adapts XBNAchievementsViewModel_Factory to XBNAchievementsViewModel.Factory by turning a
 * create(id, game, baseGame) call into a get call on the delegate.
 */
package com.fenlerel.xbox_network_presentation.achievement.game;

import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.xbn_domain.model.game.XBNGame;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNAchievementsViewModel_Factory_Impl implements XBNAchievementsViewModel.Factory {
  private final XBNAchievementsViewModel_Factory delegateFactory;

  XBNAchievementsViewModel_Factory_Impl(XBNAchievementsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNAchievementsViewModel create(String id, XBNGame game, Game baseGame) {
    // The id moves from first to last position because the delegate expects (game, baseGame, id).
    return delegateFactory.get(game, baseGame, id);
  }

  public static Provider<XBNAchievementsViewModel.Factory> create(
      XBNAchievementsViewModel_Factory delegateFactory) {
    // Wraps a new adapter in InstanceFactory, so each get on the returned provider yields that
    // same adapter. createFactoryProvider does the same but returns Dagger's own Provider type.
    return InstanceFactory.create(new XBNAchievementsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<XBNAchievementsViewModel.Factory> createFactoryProvider(
      XBNAchievementsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNAchievementsViewModel_Factory_Impl(delegateFactory));
  }
}
