/*
 * Binds NewsSettingsViewModel into two Dagger maps under one class key. BindsModule contributes
 * the injected instance as a ViewModel, and KeyModule contributes the constant true as a Boolean.
 */
package com.fenlerel.settings_presentation.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsSettingsViewModel_HiltModules {
  /**
   * The private constructor prevents instances, so the class only groups the modules.
   */
  private NewsSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsSettingsViewModel.class)
    public abstract ViewModel binds(NewsSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
