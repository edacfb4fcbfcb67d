/*
 * Builds PSNPeriodicWorker instances by joining the two values WorkManager supplies at run time, a
 * Context and WorkerParameters, with four dependencies read from injected providers. The providers
 * are stored once at construction and queried only when get runs, so each worker receives whatever
 * the providers return at that call. newInstance performs the actual construction and can also be
 * called directly with all six arguments.
 */
package com.fenlerel.psn_data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.psn_data.util.PSNTrophyUpdater;
import com.fenlerel.psn_domain.repository.PSNTrophyRepository;
import com.fenlerel.psn_domain.repository.PSNUserRepository;

import javax.inject.Provider;

public final class PSNPeriodicWorker_Factory {
  /**
   * Providers are held instead of resolved values, so no dependency is obtained until a worker is
   * requested.
   */
  private final Provider<PSNUserRepository> userRepositoryProvider;

  private final Provider<PSNTrophyUpdater> trophyUpdaterProvider;

  private final Provider<PSNTrophyRepository> trophyRepositoryProvider;

  private final Provider<AreaXApi> areaXApiProvider;

  public PSNPeriodicWorker_Factory(Provider<PSNUserRepository> userRepositoryProvider,
      Provider<PSNTrophyUpdater> trophyUpdaterProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider,
      Provider<AreaXApi> areaXApiProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.trophyUpdaterProvider = trophyUpdaterProvider;
    this.trophyRepositoryProvider = trophyRepositoryProvider;
    this.areaXApiProvider = areaXApiProvider;
  }

  public PSNPeriodicWorker get(Context context, WorkerParameters params) {
    // Argument order must match the PSNPeriodicWorker constructor: context, params, user
    // repository, trophy updater, trophy repository, then the API.
    return newInstance(context, params, userRepositoryProvider.get(), trophyUpdaterProvider.get(), trophyRepositoryProvider.get(), areaXApiProvider.get());
  }

  public static PSNPeriodicWorker_Factory create(
      Provider<PSNUserRepository> userRepositoryProvider,
      Provider<PSNTrophyUpdater> trophyUpdaterProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider,
      Provider<AreaXApi> areaXApiProvider) {
    return new PSNPeriodicWorker_Factory(userRepositoryProvider, trophyUpdaterProvider, trophyRepositoryProvider, areaXApiProvider);
  }

  public static PSNPeriodicWorker newInstance(Context context, WorkerParameters params,
      PSNUserRepository userRepository, PSNTrophyUpdater trophyUpdater,
      PSNTrophyRepository trophyRepository, AreaXApi areaXApi) {
    return new PSNPeriodicWorker(context, params, userRepository, trophyUpdater, trophyRepository, areaXApi);
  }
}
