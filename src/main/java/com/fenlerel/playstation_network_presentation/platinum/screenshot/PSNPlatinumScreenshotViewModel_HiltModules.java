/*
 * Adds PSNPlatinumScreenshotViewModel to two Dagger map multibindings, both keyed lazily by its
 * class. BindsModule puts the view model itself into a map of ViewModel. KeyModule puts true under
 * the same key into a map of Boolean. The private constructors stop any of these holders from
 * being instantiated.
 */
package com.fenlerel.playstation_network_presentation.platinum.screenshot;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PSNPlatinumScreenshotViewModel_HiltModules {
  private PSNPlatinumScreenshotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PSNPlatinumScreenshotViewModel.class)
    public abstract ViewModel binds(PSNPlatinumScreenshotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PSNPlatinumScreenshotViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
