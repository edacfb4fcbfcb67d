/*
 * Exposes KeyModule.provide as a Factory<Boolean>, so get and provide both return its constant
 * true value.
 */
package com.fenlerel.profile_presentation.profile_header;

import dagger.internal.Factory;

public final class EditProfileHeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance from InstanceHolder, which the JVM initializes lazily and
   * thread-safely on first access; sharing works because the factory keeps no state.
   */
  public static EditProfileHeaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditProfileHeaderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EditProfileHeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditProfileHeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
