/*
 * Registers FranchiseStatsViewModel in Dagger map multibindings keyed by its class.
 */
package com.fenlerel.profile_presentation.statistics.franchise;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FranchiseStatsViewModel_HiltModules {
  private FranchiseStatsViewModel_HiltModules() {
  }

  /**
   * Adds a constant true entry under the view model's class key, which records the key without
   * building the view model.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FranchiseStatsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected FranchiseStatsViewModel into the ViewModel map under the same class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FranchiseStatsViewModel.class)
    public abstract ViewModel binds(FranchiseStatsViewModel vm);
  }
}
