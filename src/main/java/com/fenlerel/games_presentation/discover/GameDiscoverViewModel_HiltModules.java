/*
 * Registers GameDiscoverViewModel under its class in two Dagger multibound maps: BindsModule maps
 * the class to the view model as a ViewModel, and KeyModule maps the same class to true.
 */
package com.fenlerel.games_presentation.discover;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameDiscoverViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private GameDiscoverViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameDiscoverViewModel.class)
    public abstract ViewModel binds(GameDiscoverViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameDiscoverViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
