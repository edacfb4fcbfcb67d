/*
 * Registers PSNTrophyCabinetViewModel with Hilt's view-model lookup. BindsModule puts the instance
 * into a ViewModel map, and KeyModule puts true into a boolean map, both under the same lazy class
 * key.
 */
package com.fenlerel.playstation_network_presentation.trophy_cabinet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PSNTrophyCabinetViewModel_HiltModules {
  /**
   * The private constructor stops the holder from being instantiated; only its nested modules are
   * used.
   */
  private PSNTrophyCabinetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PSNTrophyCabinetViewModel.class)
    public abstract ViewModel binds(PSNTrophyCabinetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PSNTrophyCabinetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
