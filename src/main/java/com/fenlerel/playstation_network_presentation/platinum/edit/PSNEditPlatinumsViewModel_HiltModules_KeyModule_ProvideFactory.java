/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. The factory keeps no state, so create
 * always returns the one shared instance held in InstanceHolder. The JVM builds that instance only
 * on its first use, and both get and provide return KeyModule's value, true.
 */
package com.fenlerel.playstation_network_presentation.platinum.edit;

import dagger.internal.Factory;

public final class PSNEditPlatinumsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PSNEditPlatinumsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PSNEditPlatinumsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PSNEditPlatinumsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PSNEditPlatinumsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
