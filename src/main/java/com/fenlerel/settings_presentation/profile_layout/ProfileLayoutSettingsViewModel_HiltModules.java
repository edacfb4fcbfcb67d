/*
 * Registers ProfileLayoutSettingsViewModel with Dagger map multibindings through two nested
 * modules that share one @LazyClassKey. BindsModule adds the view model to a map of ViewModel
 * bindings, and KeyModule adds a true flag to a map of booleans under the same class key.
 */
package com.fenlerel.settings_presentation.profile_layout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileLayoutSettingsViewModel_HiltModules {
  private ProfileLayoutSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileLayoutSettingsViewModel.class)
    public abstract ViewModel binds(ProfileLayoutSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileLayoutSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
