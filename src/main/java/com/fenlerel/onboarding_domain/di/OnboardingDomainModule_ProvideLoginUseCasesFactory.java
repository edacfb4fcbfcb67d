/*
 * Supplies LoginUseCases to Dagger by resolving seven providers and passing their values to
 * provideLoginUseCases on the OnboardingDomainModule singleton INSTANCE. How the use cases are
 * assembled belongs to that module method. This class fixes the argument order and rejects a null
 * result. Each get() calls the module method again, with freshly resolved dependencies.
 */
package com.fenlerel.onboarding_domain.di;

import com.fenlerel.areax_user_domain.repository.AuthRepository;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.util.UserUpdater;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.auth.AuthTokenCache;
import com.fenlerel.onboarding_domain.use_cases.LoginUseCases;
import com.fenlerel.purchase_domain.repository.PurchaseRepository;
import com.fenlerel.tags_domain.repository.ListTagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule_ProvideLoginUseCasesFactory implements Factory<LoginUseCases> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AuthTokenCache> authTokenCacheProvider;

  private final Provider<UserUpdater> userUpdaterProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<ListTagsRepository> tagsRepositoryProvider;

  public OnboardingDomainModule_ProvideLoginUseCasesFactory(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthTokenCache> authTokenCacheProvider,
      Provider<UserUpdater> userUpdaterProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<ListTagsRepository> tagsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.authTokenCacheProvider = authTokenCacheProvider;
    this.userUpdaterProvider = userUpdaterProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
  }

  @Override
  public LoginUseCases get() {
    // Arguments evaluate left to right: the user repository provider runs first and the tags
    // repository provider last. If one throws, the providers after it are never called and the
    // module method is not reached.
    return provideLoginUseCases(userRepositoryProvider.get(), authRepositoryProvider.get(), userPreferencesProvider.get(), authTokenCacheProvider.get(), userUpdaterProvider.get(), purchaseRepositoryProvider.get(), tagsRepositoryProvider.get());
  }

  /**
   * Adds nothing over the constructor: the providers are stored without null checks, so a null
   * provider only fails later, when get() calls it.
   */
  public static OnboardingDomainModule_ProvideLoginUseCasesFactory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthTokenCache> authTokenCacheProvider,
      Provider<UserUpdater> userUpdaterProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<ListTagsRepository> tagsRepositoryProvider) {
    return new OnboardingDomainModule_ProvideLoginUseCasesFactory(userRepositoryProvider, authRepositoryProvider, userPreferencesProvider, authTokenCacheProvider, userUpdaterProvider, purchaseRepositoryProvider, tagsRepositoryProvider);
  }

  /**
   * Static so it can be used without providers; callers with ready objects get the same
   * null-checked result as get().
   */
  public static LoginUseCases provideLoginUseCases(LoggedInUserRepository userRepository,
      AuthRepository authRepository, UserPreferences userPreferences,
      AuthTokenCache authTokenCache, UserUpdater userUpdater,
      PurchaseRepository purchaseRepository, ListTagsRepository tagsRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null LoginUseCases never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.provideLoginUseCases(userRepository, authRepository, userPreferences, authTokenCache, userUpdater, purchaseRepository, tagsRepository));
  }
}
