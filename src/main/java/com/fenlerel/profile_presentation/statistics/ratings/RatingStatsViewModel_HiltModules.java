/*
 * Registers RatingStatsViewModel in Dagger map multibindings keyed by its class.
 */
package com.fenlerel.profile_presentation.statistics.ratings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RatingStatsViewModel_HiltModules {
  private RatingStatsViewModel_HiltModules() {
  }

  /**
   * Adds a constant true entry under the view model's class key, recording the key without
   * building the view model.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RatingStatsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected RatingStatsViewModel into the ViewModel map under the same class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RatingStatsViewModel.class)
    public abstract ViewModel binds(RatingStatsViewModel vm);
  }
}
