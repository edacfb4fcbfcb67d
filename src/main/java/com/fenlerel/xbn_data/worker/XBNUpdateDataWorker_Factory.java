/*
 * Builds XBNUpdateDataWorker from a runtime Context and WorkerParameters plus three repositories,
 * for game, achievement and emerald data, taken from providers. It is the delegate held by
 * XBNUpdateDataWorker_AssistedFactory_Impl, whose create call lands in get() here.
 */
package com.fenlerel.xbn_data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.fenlerel.xbn_domain.repository.XBNAchievementRepository;
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;

import javax.inject.Provider;

public final class XBNUpdateDataWorker_Factory {
  private final Provider<XBNGameRepository> gameRepositoryProvider;

  private final Provider<XBNAchievementRepository> achievementRepositoryProvider;

  private final Provider<XBNEmeraldRepository> emeraldRepositoryProvider;

  public XBNUpdateDataWorker_Factory(Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider,
      Provider<XBNEmeraldRepository> emeraldRepositoryProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.emeraldRepositoryProvider = emeraldRepositoryProvider;
  }

  /**
   * Each call reads all three providers afresh and passes them after context and params, in the
   * constructor's parameter order, producing a new worker every time.
   */
  public XBNUpdateDataWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, gameRepositoryProvider.get(), achievementRepositoryProvider.get(), emeraldRepositoryProvider.get());
  }

  public static XBNUpdateDataWorker_Factory create(
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider,
      Provider<XBNEmeraldRepository> emeraldRepositoryProvider) {
    return new XBNUpdateDataWorker_Factory(gameRepositoryProvider, achievementRepositoryProvider, emeraldRepositoryProvider);
  }

  /**
   * Calls the worker constructor directly; create and newInstance are static, so callers can build
   * either the factory or a worker without first having a factory instance.
   */
  public static XBNUpdateDataWorker newInstance(Context context, WorkerParameters params,
      XBNGameRepository gameRepository, XBNAchievementRepository achievementRepository,
      XBNEmeraldRepository emeraldRepository) {
    return new XBNUpdateDataWorker(context, params, gameRepository, achievementRepository, emeraldRepository);
  }
}
