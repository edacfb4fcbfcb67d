/*
 * Registers XBNSettingsViewModel with Hilt under a lazy class key in two Dagger map modules.
 * KeyModule contributes a true marker for that key, and BindsModule binds the view model itself as
 * a ViewModel value.
 */
package com.fenlerel.settings_presentation.xbn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class XBNSettingsViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated; it exists only to hold the
   * nested modules.
   */
  private XBNSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(XBNSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(XBNSettingsViewModel.class)
    public abstract ViewModel binds(XBNSettingsViewModel vm);
  }
}
