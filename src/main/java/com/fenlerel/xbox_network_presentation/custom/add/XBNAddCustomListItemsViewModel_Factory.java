/*
 * Builds XBNAddCustomListItemsViewModel objects from three dependencies taken from javax.inject
 * providers plus a customListId given at call time. The providers are only stored when the factory
 * is built and are not queried until get runs. get then asks each provider for its value and
 * passes the results to newInstance, which is the one place that calls the view model constructor.
 */
package com.fenlerel.xbox_network_presentation.custom.add;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository;
import com.fenlerel.xbox_network_domain.use_case.custom.XBNAddCustomListItemsUseCases;

import javax.inject.Provider;

public final class XBNAddCustomListItemsViewModel_Factory {
  private final Provider<XBNAddCustomListItemsUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<XBNAchievementRepository> achievementRepositoryProvider;

  public XBNAddCustomListItemsViewModel_Factory(
      Provider<XBNAddCustomListItemsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
  }

  /**
   * Every call queries all three providers again and always builds a new view model, so two calls
   * with the same customListId give two separate objects. The id is passed through as is,
   * including null.
   */
  public XBNAddCustomListItemsViewModel get(String customListId) {
    return newInstance(useCasesProvider.get(), loggedInUserRepositoryProvider.get(), achievementRepositoryProvider.get(), customListId);
  }

  public static XBNAddCustomListItemsViewModel_Factory create(
      Provider<XBNAddCustomListItemsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider) {
    return new XBNAddCustomListItemsViewModel_Factory(useCasesProvider, loggedInUserRepositoryProvider, achievementRepositoryProvider);
  }

  /**
   * The arguments go to the constructor in the same order they arrive here, so the call must
   * change if the constructor's parameter order changes.
   */
  public static XBNAddCustomListItemsViewModel newInstance(XBNAddCustomListItemsUseCases useCases,
      LoggedInUserRepository loggedInUserRepository,
      XBNAchievementRepository achievementRepository, String customListId) {
    return new XBNAddCustomListItemsViewModel(useCases, loggedInUserRepository, achievementRepository, customListId);
  }
}
