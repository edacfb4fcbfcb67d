/*
 * Delivers the KeyModule's true value as a Dagger Factory<Boolean>. The nested holder class keeps
 * one instance, builds it when create() first touches it, and returns that same instance on every
 * call.
 */
package com.fenlerel.settings_presentation.news;

import dagger.internal.Factory;

public final class NewsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true.
    return provide();
  }

  public static NewsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
