/*
 * Contributes EditProfileHeaderViewModel to two map multibindings, both keyed lazily by the view
 * model's class.
 */
package com.fenlerel.profile_presentation.profile_header;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditProfileHeaderViewModel_HiltModules {
  /**
   * Puts the constant true into a Boolean map under the view model's class key.
   */
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EditProfileHeaderViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  /**
   * Maps the same class key to the injected EditProfileHeaderViewModel, typed as ViewModel, so a
   * lookup by that class yields an instance.
   */
  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EditProfileHeaderViewModel.class)
    public abstract ViewModel binds(EditProfileHeaderViewModel vm);

    private BindsModule() {
    }
  }

  private EditProfileHeaderViewModel_HiltModules() {
  }
}
