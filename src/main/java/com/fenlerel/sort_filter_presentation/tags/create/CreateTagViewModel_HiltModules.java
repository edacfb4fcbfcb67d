/*
 * Declares two Dagger modules that register CreateTagViewModel in class-keyed maps.
 */
package com.fenlerel.sort_filter_presentation.tags.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateTagViewModel_HiltModules {
  private CreateTagViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Contributes the injected CreateTagViewModel to a map of ViewModel bindings, keyed by its
     * class, so a lookup by class can build it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateTagViewModel.class)
    public abstract ViewModel binds(CreateTagViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds an entry under the same class key; only the key's presence carries meaning, since the
     * value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreateTagViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
