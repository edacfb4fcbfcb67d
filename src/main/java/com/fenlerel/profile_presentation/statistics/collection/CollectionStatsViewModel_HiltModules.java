/*
 * Declares two Dagger modules that register CollectionStatsViewModel in map multibindings keyed by
 * its class. BindsModule binds the view model as a ViewModel entry, and KeyModule contributes a
 * true flag under the same key.
 */
package com.fenlerel.profile_presentation.statistics.collection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollectionStatsViewModel_HiltModules {
  private CollectionStatsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollectionStatsViewModel.class)
    public abstract ViewModel binds(CollectionStatsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollectionStatsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
