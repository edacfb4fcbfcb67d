/*
 * Registers SteamLoginViewModel with Dagger map multibindings keyed lazily by its class.
 * BindsModule puts the view model into a map of ViewModel values; KeyModule puts true under the
 * same class key into a map of Boolean values, so both entries must use the identical key.
 */
package com.fenlerel.steam_network_presentation.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SteamLoginViewModel_HiltModules {
  private SteamLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SteamLoginViewModel.class)
    public abstract ViewModel binds(SteamLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SteamLoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
