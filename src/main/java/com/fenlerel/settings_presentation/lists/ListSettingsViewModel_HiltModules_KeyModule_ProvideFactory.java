/*
 * Turns KeyModule.provide(), which always returns true, into a Dagger Factory<Boolean>. create()
 * always returns the same instance, and the nested holder class initializes it only on first use.
 */
package com.fenlerel.settings_presentation.lists;

import dagger.internal.Factory;

public final class ListSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant into a Boolean.
    return provide();
  }

  public static ListSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ListSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ListSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
