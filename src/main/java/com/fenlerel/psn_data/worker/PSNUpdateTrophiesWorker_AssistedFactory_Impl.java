/*
 * Implements the assisted factory by passing the run-time Context and WorkerParameters to a
 * PSNUpdateTrophiesWorker_Factory, which supplies the trophy updater and repository. Both static
 * methods wrap one instance in an InstanceFactory, so the returned provider always hands back that
 * same factory object.
 */
package com.fenlerel.psn_data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PSNUpdateTrophiesWorker_AssistedFactory_Impl implements PSNUpdateTrophiesWorker_AssistedFactory {
  private final PSNUpdateTrophiesWorker_Factory delegateFactory;

  PSNUpdateTrophiesWorker_AssistedFactory_Impl(PSNUpdateTrophiesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PSNUpdateTrophiesWorker create(Context arg0, WorkerParameters arg1) {
    // A new worker is built on each call, and the delegate's providers are asked for dependencies
    // at that time.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<PSNUpdateTrophiesWorker_AssistedFactory> create(
      PSNUpdateTrophiesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PSNUpdateTrophiesWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as Dagger's own Provider interface.
   */
  public static dagger.internal.Provider<PSNUpdateTrophiesWorker_AssistedFactory> createFactoryProvider(
      PSNUpdateTrophiesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PSNUpdateTrophiesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
