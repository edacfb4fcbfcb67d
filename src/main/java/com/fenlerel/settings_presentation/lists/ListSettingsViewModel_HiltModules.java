/*
 * Adds ListSettingsViewModel to two Dagger map multibindings keyed by its class. BindsModule maps
 * the class to the injected ViewModel, and KeyModule maps the same key to true.
 */
package com.fenlerel.settings_presentation.lists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ListSettingsViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, so this class only encloses the modules.
   */
  private ListSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ListSettingsViewModel.class)
    public abstract ViewModel binds(ListSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ListSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
