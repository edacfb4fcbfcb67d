/*
 * Exposes the KeyModule's true value through Dagger's Factory<Boolean>. The single factory
 * instance sits in a nested holder class and is created only when create() first reaches it.
 */
package com.fenlerel.settings_presentation.completed;

import dagger.internal.Factory;

public final class CompletedSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean result, which is always true.
    return provide();
  }

  public static CompletedSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompletedSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CompletedSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompletedSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
