/*
 * Registers ConnectionsViewModel with Hilt: BindsModule adds the view model to a map of ViewModel
 * bindings, and KeyModule adds a true entry under the same lazy class key, marking the class as an
 * injectable view model.
 */
package com.fenlerel.connections_presentation.connections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectionsViewModel_HiltModules {
  private ConnectionsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ConnectionsViewModel.class)
    public abstract ViewModel binds(ConnectionsViewModel vm);

    private BindsModule() {}
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ConnectionsViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {}
  }
}
