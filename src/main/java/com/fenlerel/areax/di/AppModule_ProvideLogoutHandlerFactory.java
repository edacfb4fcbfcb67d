/*
 * Supplies the LogoutHandler by resolving a LogoutUserRepository, PSNLogoutRepository,
 * XBNLogoutRepository, SteamLogoutRepository and MixpanelAPI from their providers and passing them
 * to AppModule's provideLogoutHandler, which must not return null.
 */
package com.fenlerel.areax.di;

import com.fenlerel.areax_user_domain.repository.LogoutUserRepository;
import com.fenlerel.core_domain.domain.utils.LogoutHandler;
import com.fenlerel.psn_domain.repository.PSNLogoutRepository;
import com.fenlerel.steam_domain.repository.SteamLogoutRepository;
import com.fenlerel.xbn_domain.repository.XBNLogoutRepository;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLogoutHandlerFactory implements Factory<LogoutHandler> {
  /**
   * All five providers are resolved together on each get call; the handler receives finished
   * objects, not providers, so it cannot put off creating any of them.
   */
  private final Provider<LogoutUserRepository> logoutUserRepositoryProvider;

  private final Provider<PSNLogoutRepository> psnLogoutRepositoryProvider;

  private final Provider<XBNLogoutRepository> xbnLogoutRepositoryProvider;

  private final Provider<SteamLogoutRepository> steamLogoutRepositoryProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  public AppModule_ProvideLogoutHandlerFactory(
      Provider<LogoutUserRepository> logoutUserRepositoryProvider,
      Provider<PSNLogoutRepository> psnLogoutRepositoryProvider,
      Provider<XBNLogoutRepository> xbnLogoutRepositoryProvider,
      Provider<SteamLogoutRepository> steamLogoutRepositoryProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider) {
    this.logoutUserRepositoryProvider = logoutUserRepositoryProvider;
    this.psnLogoutRepositoryProvider = psnLogoutRepositoryProvider;
    this.xbnLogoutRepositoryProvider = xbnLogoutRepositoryProvider;
    this.steamLogoutRepositoryProvider = steamLogoutRepositoryProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  @Override
  public LogoutHandler get() {
    // Every call resolves all five providers in field order and goes back to the module; the
    // resulting type is the one MainActivity_MembersInjector writes into the activity's
    // logoutHandler field.
    return provideLogoutHandler(logoutUserRepositoryProvider.get(), psnLogoutRepositoryProvider.get(), xbnLogoutRepositoryProvider.get(), steamLogoutRepositoryProvider.get(), mixpanelAPIProvider.get());
  }

  /**
   * Returns a new factory on each call, with the providers in constructor order.
   */
  public static AppModule_ProvideLogoutHandlerFactory create(
      Provider<LogoutUserRepository> logoutUserRepositoryProvider,
      Provider<PSNLogoutRepository> psnLogoutRepositoryProvider,
      Provider<XBNLogoutRepository> xbnLogoutRepositoryProvider,
      Provider<SteamLogoutRepository> steamLogoutRepositoryProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider) {
    return new AppModule_ProvideLogoutHandlerFactory(logoutUserRepositoryProvider, psnLogoutRepositoryProvider, xbnLogoutRepositoryProvider, steamLogoutRepositoryProvider, mixpanelAPIProvider);
  }

  /**
   * Static path that takes the five values directly; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static LogoutHandler provideLogoutHandler(LogoutUserRepository logoutUserRepository,
      PSNLogoutRepository psnLogoutRepository, XBNLogoutRepository xbnLogoutRepository,
      SteamLogoutRepository steamLogoutRepository, MixpanelAPI mixpanelAPI) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogoutHandler(logoutUserRepository, psnLogoutRepository, xbnLogoutRepository, steamLogoutRepository, mixpanelAPI));
  }
}
