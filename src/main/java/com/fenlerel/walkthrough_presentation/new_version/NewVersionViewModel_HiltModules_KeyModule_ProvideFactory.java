/*
 * Factory for the KeyModule's constant true flag. It holds no state, so create() returns one
 * shared instance.
 */
package com.fenlerel.walkthrough_presentation.new_version;

import dagger.internal.Factory;

public final class NewVersionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewVersionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewVersionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first call to create(), which gives a lazily built
   * singleton without explicit locking.
   */
  private static final class InstanceHolder {
    private static final NewVersionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewVersionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
