/*
 * Supplies TagsSettingsUseCases to the dependency graph by pulling a ListTagsRepository and a
 * LoggedInUserRepository from their providers and passing them to SettingsDomainModule.INSTANCE.
 * The instance path (create, then get) and the static provideTagsSettingsUseCases path both end in
 * the same module call.
 */
package com.fenlerel.settings_domain.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.settings_domain.use_case.TagsSettingsUseCases;
import com.fenlerel.tags_domain.repository.ListTagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDomainModule_ProvideTagsSettingsUseCasesFactory implements Factory<TagsSettingsUseCases> {
  private final Provider<ListTagsRepository> tagsRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public SettingsDomainModule_ProvideTagsSettingsUseCasesFactory(
      Provider<ListTagsRepository> tagsRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public TagsSettingsUseCases get() {
    // Both providers are resolved on every get() call. Nothing is cached here, so any reuse of the
    // result depends on how the providers and the module are scoped.
    return provideTagsSettingsUseCases(tagsRepositoryProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static SettingsDomainModule_ProvideTagsSettingsUseCasesFactory create(
      Provider<ListTagsRepository> tagsRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new SettingsDomainModule_ProvideTagsSettingsUseCasesFactory(tagsRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static TagsSettingsUseCases provideTagsSettingsUseCases(
      ListTagsRepository tagsRepository, LoggedInUserRepository loggedInUserRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null use-case object.
    return Preconditions.checkNotNullFromProvides(SettingsDomainModule.INSTANCE.provideTagsSettingsUseCases(tagsRepository, loggedInUserRepository));
  }
}
