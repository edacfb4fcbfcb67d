/*
 * Supplies a FileStorage to a Dagger graph by taking the Application from its Provider on each
 * get() and passing it to CoreStorageModule.INSTANCE.provideFileStorage. No instance is kept, so
 * each get() calls the module method again. The static create and provideFileStorage methods build
 * the factory or reach the module without one, and a null result is rejected before it is
 * returned.
 */
package com.fenlerel.core_storage.di;

import android.app.Application;

import com.fenlerel.core_storage.file.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreStorageModule_ProvideFileStorageFactory implements Factory<FileStorage> {
  private final Provider<Application> appProvider;

  public CoreStorageModule_ProvideFileStorageFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FileStorage get() {
    return provideFileStorage(appProvider.get());
  }

  public static CoreStorageModule_ProvideFileStorageFactory create(
      Provider<Application> appProvider) {
    return new CoreStorageModule_ProvideFileStorageFactory(appProvider);
  }

  public static FileStorage provideFileStorage(Application app) {
    return Preconditions.checkNotNullFromProvides(CoreStorageModule.INSTANCE.provideFileStorage(app));
  }
}
