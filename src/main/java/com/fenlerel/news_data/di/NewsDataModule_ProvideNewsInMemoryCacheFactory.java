/*
 * Supplies NewsInMemoryCache by calling NewsDataModule.INSTANCE. The factory holds no state, and
 * its single instance sits in a holder class that is loaded on first use of create(). The static
 * method wraps the module call in checkNotNullFromProvides, so a null from the module throws
 * instead of being injected.
 */
package com.fenlerel.news_data.di;

import com.fenlerel.news_domain.repository.NewsInMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDataModule_ProvideNewsInMemoryCacheFactory implements Factory<NewsInMemoryCache> {
  @Override
  public NewsInMemoryCache get() {
    return provideNewsInMemoryCache();
  }

  public static NewsDataModule_ProvideNewsInMemoryCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsInMemoryCache provideNewsInMemoryCache() {
    return Preconditions.checkNotNullFromProvides(NewsDataModule.INSTANCE.provideNewsInMemoryCache());
  }

  private static final class InstanceHolder {
    private static final NewsDataModule_ProvideNewsInMemoryCacheFactory INSTANCE = new NewsDataModule_ProvideNewsInMemoryCacheFactory();
  }
}
