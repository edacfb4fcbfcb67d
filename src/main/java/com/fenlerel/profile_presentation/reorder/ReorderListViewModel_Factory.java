/*
 * Builds ReorderListViewModel instances from two injected dependencies and four call-time values:
 * a user id, a list type, an initial order of strings and a platform. get resolves the image API
 * and the use cases from their providers on each call. It passes them, ahead of the call-time
 * values, to newInstance, which holds the only constructor call. create is a static form of the
 * constructor.
 */
package com.fenlerel.profile_presentation.reorder;

import com.fenlerel.areax_user_domain.model.list.UserListType;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.model.game.Platform;
import com.fenlerel.profile_domain.use_case.reorder.ReorderListUseCases;

import java.util.List;

import javax.inject.Provider;

public final class ReorderListViewModel_Factory {
  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<ReorderListUseCases> useCasesProvider;

  public ReorderListViewModel_Factory(Provider<GameImageApi> gameImageApiProvider,
      Provider<ReorderListUseCases> useCasesProvider) {
    this.gameImageApiProvider = gameImageApiProvider;
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * The four call-time values are forwarded as given, with no checks here, so any null handling is
   * left to ReorderListViewModel.
   */
  public ReorderListViewModel get(String userId, UserListType listType, List<String> initialOrder,
      Platform platform) {
    return newInstance(gameImageApiProvider.get(), useCasesProvider.get(), userId, listType, initialOrder, platform);
  }

  public static ReorderListViewModel_Factory create(
      Provider<GameImageApi> gameImageApiProvider, Provider<ReorderListUseCases> useCasesProvider) {
    return new ReorderListViewModel_Factory(gameImageApiProvider, useCasesProvider);
  }

  public static ReorderListViewModel newInstance(GameImageApi gameImageApi,
      ReorderListUseCases useCases, String userId, UserListType listType, List<String> initialOrder,
      Platform platform) {
    return new ReorderListViewModel(gameImageApi, useCases, userId, listType, initialOrder, platform);
  }
}
