/*
 * Supplies the LoggedInUserInMemoryCache from a module method that takes no arguments. The factory
 * therefore holds no providers, and one shared factory object serves every create() call.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserInMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaXUserDataModule_ProvideLoggedInUserInMemoryCacheFactory implements Factory<LoggedInUserInMemoryCache> {
  @Override
  public LoggedInUserInMemoryCache get() {
    return provideLoggedInUserInMemoryCache();
  }

  public static AreaXUserDataModule_ProvideLoggedInUserInMemoryCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggedInUserInMemoryCache provideLoggedInUserInMemoryCache() {
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideLoggedInUserInMemoryCache());
  }

  // The JVM initializes this holder class on its first use, so INSTANCE is built once and lazily.
  // The class-initialization lock also covers concurrent first calls.
  private static final class InstanceHolder {
    private static final AreaXUserDataModule_ProvideLoggedInUserInMemoryCacheFactory INSTANCE = new AreaXUserDataModule_ProvideLoggedInUserInMemoryCacheFactory();
  }
}
