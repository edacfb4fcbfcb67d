/*
 * Exposes RatingsSettingsViewModel_HiltModules.KeyModule.provide() through the Factory interface:
 * the static provide() forwards to it, and get() boxes that result. create() returns a single
 * instance from a holder class, since there is nothing per-instance to keep.
 */
package com.fenlerel.settings_presentation.ratings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RatingsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RatingsSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RatingsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
