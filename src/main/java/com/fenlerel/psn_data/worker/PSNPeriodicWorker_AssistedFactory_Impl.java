/*
 * Implements the assisted factory by handing the run-time Context and WorkerParameters to a
 * PSNPeriodicWorker_Factory, which adds the injected dependencies and builds the worker. Both
 * static methods wrap a single instance in an InstanceFactory, so every get on the returned
 * provider yields that same factory object.
 */
package com.fenlerel.psn_data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PSNPeriodicWorker_AssistedFactory_Impl implements PSNPeriodicWorker_AssistedFactory {
  private final PSNPeriodicWorker_Factory delegateFactory;

  PSNPeriodicWorker_AssistedFactory_Impl(PSNPeriodicWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PSNPeriodicWorker create(Context arg0, WorkerParameters arg1) {
    // Each call builds a new worker, and the delegate asks its providers for the other
    // dependencies at that moment.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<PSNPeriodicWorker_AssistedFactory> create(
      PSNPeriodicWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PSNPeriodicWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as Dagger's own Provider for callers that expect that
   * interface.
   */
  public static dagger.internal.Provider<PSNPeriodicWorker_AssistedFactory> createFactoryProvider(
      PSNPeriodicWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PSNPeriodicWorker_AssistedFactory_Impl(delegateFactory));
  }
}
