/*
 * Registers GameSearchViewModel for Hilt's view model lookup with two map entries under the same
 * class key. BindsModule maps the key to the ViewModel instance, and KeyModule maps it to true to
 * mark the key as present. Private constructors stop the holder and the modules from being
 * instantiated.
 */
package com.fenlerel.games_presentation.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameSearchViewModel_HiltModules {
  private GameSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameSearchViewModel.class)
    public abstract ViewModel binds(GameSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
