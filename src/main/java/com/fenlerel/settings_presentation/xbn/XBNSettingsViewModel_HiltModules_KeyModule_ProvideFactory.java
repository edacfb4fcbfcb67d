/*
 * Wraps XBN KeyModule.provide as a Factory<Boolean>. Both get and the static provide delegate to
 * it, so they return true on every call.
 */
package com.fenlerel.settings_presentation.xbn;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class XBNSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static XBNSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return XBNSettingsViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM builds INSTANCE on the first call to create, lazily and thread-safely,
  // and hands back that same object on every later call.
  private static final class InstanceHolder {
    private static final XBNSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XBNSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
