/*
 * Builds TagsSettingsViewModel instances for Dagger: get pulls a TagsSettingsUseCases from the
 * stored provider and passes it to newInstance, which calls the view model constructor.
 */
package com.fenlerel.settings_presentation.tags;

import com.fenlerel.settings_domain.use_case.TagsSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class TagsSettingsViewModel_Factory implements Factory<TagsSettingsViewModel> {
  private final Provider<TagsSettingsUseCases> useCasesProvider;

  public TagsSettingsViewModel_Factory(Provider<TagsSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public TagsSettingsViewModel get() {
    // The provider is asked on every call, so whether view models share one use-case object
    // depends on that provider's scoping.
    return newInstance(useCasesProvider.get());
  }

  public static TagsSettingsViewModel_Factory create(
      Provider<TagsSettingsUseCases> useCasesProvider) {
    return new TagsSettingsViewModel_Factory(useCasesProvider);
  }

  public static TagsSettingsViewModel newInstance(TagsSettingsUseCases useCases) {
    return new TagsSettingsViewModel(useCases);
  }
}
