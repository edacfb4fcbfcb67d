/*
 * Supplies ProSubscriptionPayWallUseCases by resolving a purchase repository, the logged-in user
 * repository and an event tracker from their providers, then handing them to the provider method
 * on StoreDomainModule.INSTANCE. get performs all three lookups on every call, so it yields
 * whatever the module returns for freshly obtained dependencies. The static
 * provideProSubscriptionPayWallUseCases does the same with values the caller already holds.
 */
package com.fenlerel.store_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.purchase_domain.repository.PurchaseRepository;
import com.fenlerel.store_domain.use_case.ProSubscriptionPayWallUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreDomainModule_ProvideProSubscriptionPayWallUseCasesFactory implements Factory<ProSubscriptionPayWallUseCases> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public StoreDomainModule_ProvideProSubscriptionPayWallUseCasesFactory(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ProSubscriptionPayWallUseCases get() {
    // The argument order must match the module method's parameters: purchase repository, logged-in
    // user repository, then event tracker.
    return provideProSubscriptionPayWallUseCases(purchaseRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static StoreDomainModule_ProvideProSubscriptionPayWallUseCasesFactory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new StoreDomainModule_ProvideProSubscriptionPayWallUseCasesFactory(purchaseRepositoryProvider, loggedInUserRepositoryProvider, eventTrackerProvider);
  }

  public static ProSubscriptionPayWallUseCases provideProSubscriptionPayWallUseCases(
      PurchaseRepository purchaseRepository, LoggedInUserRepository loggedInUserRepository,
      EventTracker eventTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // provider method that yields null therefore fails here, at injection time, rather than later
    // at the point of use.
    return Preconditions.checkNotNullFromProvides(StoreDomainModule.INSTANCE.provideProSubscriptionPayWallUseCases(purchaseRepository, loggedInUserRepository, eventTracker));
  }
}
