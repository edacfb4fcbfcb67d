/*
 * Wraps the KeyModule's constant true as a Dagger Factory<Boolean>. create() returns one shared
 * instance, and the nested holder class builds it only when it is first accessed.
 */
package com.fenlerel.settings_presentation.collection;

import dagger.internal.Factory;

public final class CollectionSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean.
    return provide();
  }

  public static CollectionSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollectionSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CollectionSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
