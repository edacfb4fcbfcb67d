/*
 * Supplies the ShareLinkRepository from SharingDataModule's singleton INSTANCE as a Dagger Factory
 * with no dependencies. Because the factory holds no state, create hands back one shared instance.
 */
package com.fenlerel.sharing_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.ShareLinkRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SharingDataModule_ProvideShareLinkRepositoryFactory implements Factory<ShareLinkRepository> {
  @Override
  public ShareLinkRepository get() {
    return provideShareLinkRepository();
  }

  public static SharingDataModule_ProvideShareLinkRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareLinkRepository provideShareLinkRepository() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository is never handed to consumers.
    return Preconditions.checkNotNullFromProvides(SharingDataModule.INSTANCE.provideShareLinkRepository());
  }

  private static final class InstanceHolder {
    private static final SharingDataModule_ProvideShareLinkRepositoryFactory INSTANCE = new SharingDataModule_ProvideShareLinkRepositoryFactory();
  }
}
