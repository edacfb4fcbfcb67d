/*
 * Adds RatingsSettingsViewModel to two Dagger maps keyed by its class: BindsModule binds the view
 * model as a ViewModel value, and KeyModule stores true under that key. Both modules use the same
 * @LazyClassKey class, so the two entries share a key.
 */
package com.fenlerel.settings_presentation.ratings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RatingsSettingsViewModel_HiltModules {
  private RatingsSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The return type ViewModel sets the value type of the map this entry joins.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RatingsSettingsViewModel.class)
    public abstract ViewModel binds(RatingsSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RatingsSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
