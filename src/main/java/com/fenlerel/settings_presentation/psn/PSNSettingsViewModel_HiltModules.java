/*
 * Declares the two Dagger modules that make PSNSettingsViewModel reachable by class key.
 * BindsModule maps the class to the view model as a ViewModel, and KeyModule maps the same class
 * to the constant true; the outer class only groups them and cannot be instantiated.
 */
package com.fenlerel.settings_presentation.psn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PSNSettingsViewModel_HiltModules {
  private PSNSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PSNSettingsViewModel.class)
    public abstract ViewModel binds(PSNSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PSNSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
