/*
 * Serves KeyModule's map entry as a stateless Dagger Factory: get() and the static provide() both
 * forward to KeyModule.provide(), so every call returns true. create() always returns the same
 * instance, held in a nested holder class.
 */
package com.fenlerel.settings_presentation.profile_layout;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileLayoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileLayoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileLayoutSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized on the first create() call; JVM class
     * initialization means concurrent first calls still see one instance.
     */
    private static final ProfileLayoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileLayoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
