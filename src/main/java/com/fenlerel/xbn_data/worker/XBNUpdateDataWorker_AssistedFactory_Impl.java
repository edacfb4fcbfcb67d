/*
 * Implements the assisted worker factory by forwarding create(context, params) to
 * XBNUpdateDataWorker_Factory.get, which adds the injected repositories.
 */
package com.fenlerel.xbn_data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNUpdateDataWorker_AssistedFactory_Impl implements XBNUpdateDataWorker_AssistedFactory {
  private final XBNUpdateDataWorker_Factory delegateFactory;

  XBNUpdateDataWorker_AssistedFactory_Impl(XBNUpdateDataWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNUpdateDataWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Both static methods wrap one new Impl in an InstanceFactory, so the returned provider gives
   * back that same factory object on every get(); they differ only in the Provider type they
   * return.
   */
  public static Provider<XBNUpdateDataWorker_AssistedFactory> create(
      XBNUpdateDataWorker_Factory delegateFactory) {
    return InstanceFactory.create(new XBNUpdateDataWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<XBNUpdateDataWorker_AssistedFactory> createFactoryProvider(
      XBNUpdateDataWorker_Factory delegateFactory) {
    return InstanceFactory.create(new XBNUpdateDataWorker_AssistedFactory_Impl(delegateFactory));
  }
}
