/*
 * Declares two Dagger modules that share the lazy class key ProSubscriptionPayWallViewModel.class.
 * BindsModule adds the view model to a multibound map of ViewModel, and KeyModule adds true to a
 * map of Boolean under the same key. Private constructors stop either module from being
 * instantiated.
 */
package com.fenlerel.store_presentation.pro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProSubscriptionPayWallViewModel_HiltModules {
  private ProSubscriptionPayWallViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ProSubscriptionPayWallViewModel.class)
    public abstract ViewModel binds(ProSubscriptionPayWallViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ProSubscriptionPayWallViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
