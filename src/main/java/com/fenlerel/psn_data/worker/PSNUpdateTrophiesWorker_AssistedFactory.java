/*
 * Declares the assisted factory through which Hilt's WorkManager support creates
 * PSNUpdateTrophiesWorker instances.
 */
package com.fenlerel.psn_data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PSNUpdateTrophiesWorker_AssistedFactory extends WorkerAssistedFactory<PSNUpdateTrophiesWorker> {
}
