/*
 * Registers XBNAchievementCollectionViewModel in Hilt's view-model map. BindsModule maps the class
 * key to the view model as a ViewModel. KeyModule puts a true entry under the same lazy class key,
 * so the class is recorded as a keyed view model.
 */
package com.fenlerel.xbox_network_presentation.achievement.collection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class XBNAchievementCollectionViewModel_HiltModules {
  private XBNAchievementCollectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(XBNAchievementCollectionViewModel.class)
    public abstract ViewModel binds(XBNAchievementCollectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(XBNAchievementCollectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
