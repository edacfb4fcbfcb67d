/*
 * Registers PSNFriendsViewModel in Hilt's view-model maps, using the class as a lazy key in both.
 * BindsModule maps that key to the view model as a ViewModel binding, and KeyModule maps the same
 * key to true.
 */
package com.fenlerel.playstation_network_presentation.friend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PSNFriendsViewModel_HiltModules {
  /**
   * The private constructor allows no instances; only the nested modules are used.
   */
  private PSNFriendsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PSNFriendsViewModel.class)
    public abstract ViewModel binds(PSNFriendsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PSNFriendsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
