/*
 * Registers SteamSettingsViewModel in two Dagger map multibindings under the same class key:
 * BindsModule maps it to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.fenlerel.settings_presentation.steam;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SteamSettingsViewModel_HiltModules {
  private SteamSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SteamSettingsViewModel.class)
    public abstract ViewModel binds(SteamSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SteamSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
