/*
 * Puts PSNUpdateTrophiesWorker's assisted factory into a map keyed by class name, which Hilt's
 * worker factory consults when WorkManager requests that class.
 */
package com.fenlerel.psn_data.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PSNUpdateTrophiesWorker_HiltModule {
  /**
   * The key string must equal the worker's fully qualified name, or no factory is found.
   */
  @Binds
  @IntoMap
  @StringKey("com.fenlerel.psn_data.worker.PSNUpdateTrophiesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      PSNUpdateTrophiesWorker_AssistedFactory factory);
}
