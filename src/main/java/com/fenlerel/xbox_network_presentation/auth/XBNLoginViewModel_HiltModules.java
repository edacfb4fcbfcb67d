/*
 * Registers XBNLoginViewModel in Hilt's view-model map. BindsModule binds the class to ViewModel
 * under its lazy class key, and KeyModule adds a true entry under the same key.
 */
package com.fenlerel.xbox_network_presentation.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class XBNLoginViewModel_HiltModules {
  private XBNLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(XBNLoginViewModel.class)
    public abstract ViewModel binds(XBNLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(XBNLoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
