/*
 * Puts SettingsViewModel into Dagger's class-keyed maps: BindsModule supplies the view model
 * itself as a ViewModel entry, and KeyModule supplies the constant true under the same
 * @LazyClassKey.
 */
package com.fenlerel.settings_presentation.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public static boolean provide() {
      // Every call yields the same constant, so the entry carries no per-call data.
      return true;
    }
  }
}
