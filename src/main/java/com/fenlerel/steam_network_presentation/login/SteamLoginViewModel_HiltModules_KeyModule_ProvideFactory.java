package com.fenlerel.steam_network_presentation.login;

import dagger.internal.Factory;

/**
 * Exposes KeyModule's constant true as a Dagger Factory. A single instance lives in a nested
 * holder class, and both get and the static provide delegate to KeyModule.provide.
 */
public final class SteamLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SteamLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SteamLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE once, on first access of this holder, which makes create lazy and
   * thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final SteamLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SteamLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
