/*
 * Registers PasswordResetViewModel with Hilt through two Dagger modules that share the class key:
 * BindsModule binds the view model into a ViewModel map, and KeyModule puts true into a boolean
 * map.
 */
package com.fenlerel.onboarding_presentation.password_reset;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PasswordResetViewModel_HiltModules {
  private PasswordResetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PasswordResetViewModel.class)
    public abstract ViewModel binds(PasswordResetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PasswordResetViewModel.class)
    public static boolean provide() {
      // The value is constant; only the key entry matters.
      return true;
    }
  }
}
