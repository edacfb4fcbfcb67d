/*
 * Adds PSNEditPlatinumsViewModel to two Dagger map multibindings, both keyed lazily by its class.
 * BindsModule puts the view model itself into a map of ViewModel. KeyModule puts true under the
 * same key into a map of Boolean. The private constructors stop either holder from being
 * instantiated.
 */
package com.fenlerel.playstation_network_presentation.platinum.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PSNEditPlatinumsViewModel_HiltModules {
  private PSNEditPlatinumsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PSNEditPlatinumsViewModel.class)
    public abstract ViewModel binds(PSNEditPlatinumsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PSNEditPlatinumsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
