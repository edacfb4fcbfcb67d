/*
 * Registers NewVersionViewModel in two Dagger maps, each keyed by its class. One map holds the
 * view model under the ViewModel type; the other holds a true flag under the same key.
 */
package com.fenlerel.walkthrough_presentation.new_version;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewVersionViewModel_HiltModules {
  private NewVersionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewVersionViewModel.class)
    public abstract ViewModel binds(NewVersionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewVersionViewModel.class)
    public static boolean provide() {
      // The value is only a marker; the information is carried by the class key.
      return true;
    }
  }
}
