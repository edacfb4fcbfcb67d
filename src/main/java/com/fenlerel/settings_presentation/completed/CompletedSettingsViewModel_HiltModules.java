/*
 * Registers CompletedSettingsViewModel under its class key in two Dagger maps. BindsModule binds
 * the injected instance as a ViewModel entry, and KeyModule contributes true to a Boolean map
 * using the same key.
 */
package com.fenlerel.settings_presentation.completed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompletedSettingsViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a holder for the two modules only.
   */
  private CompletedSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompletedSettingsViewModel.class)
    public abstract ViewModel binds(CompletedSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompletedSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
