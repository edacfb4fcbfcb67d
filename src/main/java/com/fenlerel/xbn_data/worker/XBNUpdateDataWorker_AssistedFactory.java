/*
 * Declares the assisted factory type that builds XBNUpdateDataWorker from a Context and
 * WorkerParameters.
 */
package com.fenlerel.xbn_data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface XBNUpdateDataWorker_AssistedFactory extends WorkerAssistedFactory<XBNUpdateDataWorker> {
}
