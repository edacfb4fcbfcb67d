/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean>: get() and provide() both end in that
 * method's constant true, and create() reuses one stateless instance from InstanceHolder.
 */
package com.fenlerel.settings_presentation.steam;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SteamSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SteamSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SteamSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder; class initialization happens only once.
     */
    private static final SteamSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SteamSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
