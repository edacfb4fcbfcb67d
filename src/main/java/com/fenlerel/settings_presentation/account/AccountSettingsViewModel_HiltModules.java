/*
 * Registers AccountSettingsViewModel with Hilt through two map contributions keyed by its class.
 * BindsModule puts the injected instance into the ViewModel map, and KeyModule adds a boolean
 * entry under the same key.
 */
package com.fenlerel.settings_presentation.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountSettingsViewModel_HiltModules {
  private AccountSettingsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The abstract method has no body. Dagger implements it by placing the injected
     * AccountSettingsViewModel into the class-keyed ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(com.fenlerel.settings_presentation.account.AccountSettingsViewModel.class)
    public abstract ViewModel binds(com.fenlerel.settings_presentation.account.AccountSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(com.fenlerel.settings_presentation.account.AccountSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
