/*
 * Registers NewsFeedViewModel in two Dagger map multibindings, both under a lazy class key of
 * NewsFeedViewModel. BindsModule maps the key to the view model itself, typed as ViewModel.
 * KeyModule maps the same key to a constant true.
 */
package com.fenlerel.news_feed_presentation.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsFeedViewModel_HiltModules {
  private NewsFeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsFeedViewModel.class)
    public abstract ViewModel binds(NewsFeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsFeedViewModel.class)
    public static boolean provide() {
      // The value carries no data; only the key's presence matters.
      return true;
    }
  }
}
