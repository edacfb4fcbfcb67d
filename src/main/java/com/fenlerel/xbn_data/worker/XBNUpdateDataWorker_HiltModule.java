/*
 * Registers the worker's assisted factory in a string-keyed map of worker factories, using
 * XBNUpdateDataWorker's fully qualified class name as the key.
 */
package com.fenlerel.xbn_data.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface XBNUpdateDataWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.fenlerel.xbn_data.worker.XBNUpdateDataWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      XBNUpdateDataWorker_AssistedFactory factory);
}
