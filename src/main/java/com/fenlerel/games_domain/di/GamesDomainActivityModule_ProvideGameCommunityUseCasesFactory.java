/*
 * Supplies GameCommunityUseCases from the game community repository, the AreaX user repository,
 * the settings repository and the user image repository. Unlike the other factories here, it takes
 * no logged-in user repository or event tracker. The factory only stores the four providers, and
 * get() resolves them and passes the values to the module's provider method, whose result is
 * null-checked.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.areax_user_domain.repository.AreaXUserRepository;
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.games_domain.use_case.GameCommunityUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainActivityModule_ProvideGameCommunityUseCasesFactory implements Factory<GameCommunityUseCases> {
  /**
   * Source of the community repository, which is passed as the module method's first argument.
   */
  private final Provider<GameCommunityRepository> repositoryProvider;

  private final Provider<AreaXUserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  public GamesDomainActivityModule_ProvideGameCommunityUseCasesFactory(
      Provider<GameCommunityRepository> repositoryProvider,
      Provider<AreaXUserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
  }

  @Override
  public GameCommunityUseCases get() {
    // Each time get() runs, it resolves the four providers in order (community repository, user
    // repository, settings, images), and no result is kept.
    return provideGameCommunityUseCases(repositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get(), userImageRepositoryProvider.get());
  }

  public static GamesDomainActivityModule_ProvideGameCommunityUseCasesFactory create(
      Provider<GameCommunityRepository> repositoryProvider,
      Provider<AreaXUserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new GamesDomainActivityModule_ProvideGameCommunityUseCasesFactory(repositoryProvider, userRepositoryProvider, settingsRepositoryProvider, userImageRepositoryProvider);
  }

  public static GameCommunityUseCases provideGameCommunityUseCases(
      GameCommunityRepository repository, AreaXUserRepository userRepository,
      SettingsRepository settingsRepository, UserImageRepository userImageRepository) {
    // NullPointerException results if the module method returns null.
    return Preconditions.checkNotNullFromProvides(GamesDomainActivityModule.INSTANCE.provideGameCommunityUseCases(repository, userRepository, settingsRepository, userImageRepository));
  }
}
