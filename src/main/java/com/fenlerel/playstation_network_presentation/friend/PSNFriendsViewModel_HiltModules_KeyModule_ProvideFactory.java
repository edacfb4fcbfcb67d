/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so every call to get returns true.
 */
package com.fenlerel.playstation_network_presentation.friend;

import dagger.internal.Factory;

public final class PSNFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PSNFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PSNFriendsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates the single shared instance the first time create runs, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final PSNFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PSNFriendsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
