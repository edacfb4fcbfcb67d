/*
 * Builds PSNAddCustomListItemsViewModel from three injected dependencies plus a canonicalId
 * supplied at call time. It does not implement Factory, because a no-argument get() could not
 * receive the runtime id. Instead, PSNAddCustomListItemsViewModel_Factory_Impl calls get(String)
 * and exposes it through the view model's own Factory interface.
 */
package com.fenlerel.playstation_network_presentation.custom.add;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.playstation_network_domain.use_case.custom.PSNAddCustomListItemsUseCases;
import com.fenlerel.psn_domain.repository.PSNTrophyRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PSNAddCustomListItemsViewModel_Factory {
  private final Provider<PSNAddCustomListItemsUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<PSNTrophyRepository> trophyRepositoryProvider;

  public PSNAddCustomListItemsViewModel_Factory(
      Provider<PSNAddCustomListItemsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.trophyRepositoryProvider = trophyRepositoryProvider;
  }

  // Each call reads new values from the three providers and passes canonicalId through unchanged,
  // in constructor order: use cases, logged-in user repository, trophy repository, then the id.
  public PSNAddCustomListItemsViewModel get(String canonicalId) {
    return newInstance(useCasesProvider.get(), loggedInUserRepositoryProvider.get(), trophyRepositoryProvider.get(), canonicalId);
  }

  public static PSNAddCustomListItemsViewModel_Factory create(
      Provider<PSNAddCustomListItemsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider) {
    return new PSNAddCustomListItemsViewModel_Factory(useCasesProvider, loggedInUserRepositoryProvider, trophyRepositoryProvider);
  }

  // Builds the view model directly when the caller already holds the dependencies; the argument
  // order must match the constructor.
  public static PSNAddCustomListItemsViewModel newInstance(PSNAddCustomListItemsUseCases useCases,
      LoggedInUserRepository loggedInUserRepository, PSNTrophyRepository trophyRepository,
      String canonicalId) {
    return new PSNAddCustomListItemsViewModel(useCases, loggedInUserRepository, trophyRepository, canonicalId);
  }
}
