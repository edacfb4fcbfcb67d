/*
 * Exposes KeyModule's boolean flag as a Dagger factory. create always returns the single instance
 * held by InstanceHolder, which Java initialises on first access. get and provide both return
 * KeyModule.provide(), which is true.
 */
package com.fenlerel.xbox_network_presentation.friend;

import dagger.internal.Factory;

public final class XBNFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static XBNFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return XBNFriendsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final XBNFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XBNFriendsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
