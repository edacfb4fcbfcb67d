/*
 * Registers PSNLoginViewModel in two Dagger multibinding maps, each keyed lazily by its class.
 * BindsModule maps the key to the injected view model as a ViewModel, and KeyModule maps the same
 * key to true.
 */
package com.fenlerel.playstation_network_presentation.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PSNLoginViewModel_HiltModules {
  private PSNLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }


    @Binds
    @IntoMap
    @LazyClassKey(PSNLoginViewModel.class)
    public abstract ViewModel binds(PSNLoginViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }


    @Provides
    @IntoMap
    @LazyClassKey(PSNLoginViewModel.class)
    public static boolean provide() {
      // The value carries no data; only the entry's presence under the key matters.
      return true;
    }
  }
}
