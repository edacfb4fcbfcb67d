/*
 * Supplies the KeyModule's Boolean map value through one shared factory object.
 */
package com.fenlerel.sort_filter_presentation.tags.create;

import dagger.internal.Factory;

public final class CreateTagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateTagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateTagViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class puts off creating INSTANCE until create is first called, and JVM class
   * initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final CreateTagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateTagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
