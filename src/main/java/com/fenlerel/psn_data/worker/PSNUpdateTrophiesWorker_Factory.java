/*
 * Builds PSNUpdateTrophiesWorker instances from the Context and WorkerParameters that WorkManager
 * passes at run time plus a trophy updater and trophy repository taken from injected providers.
 * The providers are kept from construction and read only inside get, so no dependency is resolved
 * before a worker is needed. newInstance does the construction and accepts all four values
 * directly.
 */
package com.fenlerel.psn_data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.fenlerel.psn_data.util.PSNTrophyUpdater;
import com.fenlerel.psn_domain.repository.PSNTrophyRepository;

import javax.inject.Provider;

public final class PSNUpdateTrophiesWorker_Factory {
  private final Provider<PSNTrophyUpdater> trophyUpdaterProvider;

  private final Provider<PSNTrophyRepository> trophyRepositoryProvider;

  public PSNUpdateTrophiesWorker_Factory(Provider<PSNTrophyUpdater> trophyUpdaterProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider) {
    this.trophyUpdaterProvider = trophyUpdaterProvider;
    this.trophyRepositoryProvider = trophyRepositoryProvider;
  }

  public PSNUpdateTrophiesWorker get(Context context, WorkerParameters params) {
    // Arguments go in constructor order: context, params, trophy updater, then trophy repository.
    return newInstance(context, params, trophyUpdaterProvider.get(), trophyRepositoryProvider.get());
  }

  public static PSNUpdateTrophiesWorker_Factory create(
      Provider<PSNTrophyUpdater> trophyUpdaterProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider) {
    return new PSNUpdateTrophiesWorker_Factory(trophyUpdaterProvider, trophyRepositoryProvider);
  }

  public static PSNUpdateTrophiesWorker newInstance(Context context, WorkerParameters params,
      PSNTrophyUpdater trophyUpdater, PSNTrophyRepository trophyRepository) {
    return new PSNUpdateTrophiesWorker(context, params, trophyUpdater, trophyRepository);
  }
}
