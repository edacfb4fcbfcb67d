/*
 * Supplies the Boolean value for XBNLoginViewModel's key-map entry by delegating to
 * KeyModule.provide, which returns true.
 */
package com.fenlerel.xbox_network_presentation.auth;

import dagger.internal.Factory;

public final class XBNLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static XBNLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held by InstanceHolder, which is created when that holder class
    // is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return XBNLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final XBNLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XBNLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
