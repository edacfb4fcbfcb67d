/*
 * Creates XBNPeriodicWorker instances by combining two values known only when the work runs, the
 * Context and WorkerParameters, with five dependencies drawn from injected providers. Because
 * get() needs those runtime values, this class does not implement the no-argument Factory
 * interface; newInstance does the actual construction.
 */
package com.fenlerel.xbn_data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository;
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;
import com.fenlerel.xbn_domain.repository.XBNUserRepository;

import javax.inject.Provider;

public final class XBNPeriodicWorker_Factory {
  private final Provider<XBNUserRepository> userRepositoryProvider;

  private final Provider<XBNGameRepository> gameRepositoryProvider;

  private final Provider<XBNAchievementRepository> achievementRepositoryProvider;

  private final Provider<XBNEmeraldRepository> emeraldRepositoryProvider;

  private final Provider<AreaXApi> areaXApiProvider;

  public XBNPeriodicWorker_Factory(Provider<XBNUserRepository> userRepositoryProvider,
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider,
      Provider<XBNEmeraldRepository> emeraldRepositoryProvider,
      Provider<AreaXApi> areaXApiProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.emeraldRepositoryProvider = emeraldRepositoryProvider;
    this.areaXApiProvider = areaXApiProvider;
  }

  public XBNPeriodicWorker get(Context context, WorkerParameters params) {
    // The caller supplies context and params, and the five providers are read on every call in the
    // worker constructor's parameter order, so each call builds a separate worker.
    return newInstance(context, params, userRepositoryProvider.get(), gameRepositoryProvider.get(), achievementRepositoryProvider.get(), emeraldRepositoryProvider.get(), areaXApiProvider.get());
  }

  public static XBNPeriodicWorker_Factory create(
      Provider<XBNUserRepository> userRepositoryProvider,
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider,
      Provider<XBNEmeraldRepository> emeraldRepositoryProvider,
      Provider<AreaXApi> areaXApiProvider) {
    return new XBNPeriodicWorker_Factory(userRepositoryProvider, gameRepositoryProvider, achievementRepositoryProvider, emeraldRepositoryProvider, areaXApiProvider);
  }

  /**
   * Calls the worker constructor directly with all seven arguments, so a worker can be built
   * without any providers, for example from hand-made repositories.
   */
  public static XBNPeriodicWorker newInstance(Context context, WorkerParameters params,
      XBNUserRepository userRepository, XBNGameRepository gameRepository,
      XBNAchievementRepository achievementRepository, XBNEmeraldRepository emeraldRepository,
      AreaXApi areaXApi) {
    return new XBNPeriodicWorker(context, params, userRepository, gameRepository, achievementRepository, emeraldRepository, areaXApi);
  }
}
