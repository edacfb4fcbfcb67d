/*
 * Registers XBNAwardsShareViewModel in Hilt's view model maps through two Dagger modules that use
 * the same LazyClassKey. BindsModule maps the class key to the view model as a ViewModel.
 * KeyModule maps the same key to a Boolean.
 */
package com.fenlerel.xbox_network_presentation.award.share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class XBNAwardsShareViewModel_HiltModules {
  /**
   * The private constructor blocks instances, since the class only groups the nested modules.
   */
  private XBNAwardsShareViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(XBNAwardsShareViewModel.class)
    public abstract ViewModel binds(XBNAwardsShareViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(XBNAwardsShareViewModel.class)
    public static boolean provide() {
      // The value is constant; what the Boolean map records is that an entry exists under this
      // class key.
      return true;
    }
  }
}
