/*
 * Supplies the Boolean value for the collection view model's key-map entry by delegating to
 * KeyModule.provide, which returns true.
 */
package com.fenlerel.xbox_network_presentation.achievement.collection;

import dagger.internal.Factory;

public final class XBNAchievementCollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static XBNAchievementCollectionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the single instance held by InstanceHolder. The holder class is initialized on first
    // access, so the instance is built once without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return XBNAchievementCollectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final XBNAchievementCollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XBNAchievementCollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
