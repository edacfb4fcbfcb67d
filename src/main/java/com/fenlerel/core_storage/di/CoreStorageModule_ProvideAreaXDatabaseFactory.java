/*
 * Supplies an AreaXDatabase to a Dagger graph by taking the Application from its Provider on each
 * get() and passing it to CoreStorageModule.INSTANCE.provideAreaXDatabase. Nothing is cached here,
 * so each get() calls the module again. The static create and provideAreaXDatabase methods build
 * the factory or call the module without an instance, and the result is checked for null before it
 * is returned.
 */
package com.fenlerel.core_storage.di;

import android.app.Application;

import com.fenlerel.core_storage.database.AreaXDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreStorageModule_ProvideAreaXDatabaseFactory implements Factory<AreaXDatabase> {
  private final Provider<Application> appProvider;

  public CoreStorageModule_ProvideAreaXDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AreaXDatabase get() {
    return provideAreaXDatabase(appProvider.get());
  }

  public static CoreStorageModule_ProvideAreaXDatabaseFactory create(
      Provider<Application> appProvider) {
    return new CoreStorageModule_ProvideAreaXDatabaseFactory(appProvider);
  }

  public static AreaXDatabase provideAreaXDatabase(Application app) {
    return Preconditions.checkNotNullFromProvides(CoreStorageModule.INSTANCE.provideAreaXDatabase(app));
  }
}
