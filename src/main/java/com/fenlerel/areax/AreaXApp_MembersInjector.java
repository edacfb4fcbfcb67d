/*
 * Fills the application object's injected field: injectMembers takes a HiltWorkerFactory from the
 * provider and passes it to injectWorkerFactory, which assigns it directly to
 * AreaXApp.workerFactory.
 */
package com.fenlerel.areax;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaXApp_MembersInjector implements MembersInjector<AreaXApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public AreaXApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<AreaXApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new AreaXApp_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(AreaXApp instance) {
    // Calls get() on every injection, so the provider alone decides whether the same factory
    // instance comes back each time.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(AreaXApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
