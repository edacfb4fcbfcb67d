/*
 * Builds CustomListSelectUseCases for the dependency graph from the logged-in-user repository, the
 * custom-list repository and the user image repository. Unlike the Module2 factories, it calls the
 * static INSTANCE of XboxNetworkDomainModule. The flow is the same: store providers, resolve them
 * in get(), then delegate to the module and reject a null result.
 */
package com.fenlerel.xbox_network_domain.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.XBNListRepository;
import com.fenlerel.xbox_network_domain.use_case.custom.CustomListSelectUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The three dependencies keep one order throughout: logged-in user, lists, images. The
 * constructor, create(), get() and the static provide method all follow it.
 */
public final class XboxNetworkDomainModule_ProvideCustomListSelectUseCasesFactory implements Factory<CustomListSelectUseCases> {
  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<XBNListRepository> xbnListRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  public XboxNetworkDomainModule_ProvideCustomListSelectUseCasesFactory(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<XBNListRepository> xbnListRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.xbnListRepositoryProvider = xbnListRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
  }

  @Override
  public CustomListSelectUseCases get() {
    // Each call resolves all three providers afresh and in order. A failure in an earlier provider
    // prevents the later ones and the module call from running. No use-case instance is kept here.
    return provideCustomListSelectUseCases(loggedInUserRepositoryProvider.get(), xbnListRepositoryProvider.get(), userImageRepositoryProvider.get());
  }

  public static XboxNetworkDomainModule_ProvideCustomListSelectUseCasesFactory create(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<XBNListRepository> xbnListRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    // Creates a factory holding the providers unchanged, without calling any of them.
    return new XboxNetworkDomainModule_ProvideCustomListSelectUseCasesFactory(loggedInUserRepositoryProvider, xbnListRepositoryProvider, userImageRepositoryProvider);
  }

  public static CustomListSelectUseCases provideCustomListSelectUseCases(
      LoggedInUserRepository loggedInUserRepository, XBNListRepository xbnListRepository,
      UserImageRepository userImageRepository) {
    // Delegates to XboxNetworkDomainModule's INSTANCE. checkNotNullFromProvides throws a
    // NullPointerException if that method returns null.
    return Preconditions.checkNotNullFromProvides(XboxNetworkDomainModule.INSTANCE.provideCustomListSelectUseCases(loggedInUserRepository, xbnListRepository, userImageRepository));
  }
}
