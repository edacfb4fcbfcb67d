/*
 * Puts CollectionSettingsViewModel into two Dagger map multibindings under the same class key.
 * BindsModule adds the injected view model to a map of ViewModel, and KeyModule adds the constant
 * true to a map of Boolean.
 */
package com.fenlerel.settings_presentation.collection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollectionSettingsViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, so the class only groups the two modules.
   */
  private CollectionSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollectionSettingsViewModel.class)
    public abstract ViewModel binds(CollectionSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollectionSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
