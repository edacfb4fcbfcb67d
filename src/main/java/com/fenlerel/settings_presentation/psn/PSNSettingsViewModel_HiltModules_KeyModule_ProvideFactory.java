/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>; get() boxes the constant true, and
 * create() returns one shared instance because the factory holds no state.
 */
package com.fenlerel.settings_presentation.psn;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PSNSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PSNSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Lazy-holder idiom: the instance is created only when InstanceHolder is first touched here.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PSNSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PSNSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PSNSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
