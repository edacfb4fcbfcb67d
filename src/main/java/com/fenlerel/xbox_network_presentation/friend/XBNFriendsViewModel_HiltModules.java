/*
 * Registers XBNFriendsViewModel in Hilt's view-model maps through two Dagger modules. BindsModule
 * puts the view model into a ViewModel map keyed by its class. KeyModule puts a true flag under
 * that same class key.
 */
package com.fenlerel.xbox_network_presentation.friend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class XBNFriendsViewModel_HiltModules {
  private XBNFriendsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(XBNFriendsViewModel.class)
    public abstract ViewModel binds(XBNFriendsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(XBNFriendsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
