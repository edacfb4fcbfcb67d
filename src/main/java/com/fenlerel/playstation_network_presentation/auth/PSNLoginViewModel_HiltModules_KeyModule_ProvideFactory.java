/*
 * Supplies the constant from KeyModule.provide() through Dagger's Factory interface, and shares
 * one instance because the factory holds no state.
 */
package com.fenlerel.playstation_network_presentation.auth;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PSNLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PSNLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PSNLoginViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class puts off building the single instance until create() first touches it, and
  // JVM class initialization makes that happen exactly once.
  private static final class InstanceHolder {
    private static final PSNLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PSNLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
