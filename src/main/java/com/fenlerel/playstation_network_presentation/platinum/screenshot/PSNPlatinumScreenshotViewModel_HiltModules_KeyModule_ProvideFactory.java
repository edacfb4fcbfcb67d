/*
 * Exposes the screenshot KeyModule.provide as a Dagger Factory of Boolean. The factory has no
 * state, so create always hands back the one instance in InstanceHolder. The JVM creates that
 * instance only when it is first used, and both get and provide return true.
 */
package com.fenlerel.playstation_network_presentation.platinum.screenshot;

import dagger.internal.Factory;

public final class PSNPlatinumScreenshotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PSNPlatinumScreenshotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PSNPlatinumScreenshotViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PSNPlatinumScreenshotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PSNPlatinumScreenshotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
