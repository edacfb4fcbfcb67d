/*
 * Wraps KeyModule.provide as a Factory<Boolean>. Both get and the static provide delegate to it,
 * so they return true on every call.
 */
package com.fenlerel.settings_presentation.tags;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class TagsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TagsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TagsSettingsViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first call to create,
  // and every later call returns that same stateless object.
  private static final class InstanceHolder {
    private static final TagsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
