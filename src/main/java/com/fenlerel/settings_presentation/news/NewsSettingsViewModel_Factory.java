/*
 * Supplies NewsSettingsViewModel objects to Dagger. A stored provider of the news use cases is
 * called on each get(), and its result is handed to the constructor. create and newInstance are
 * static shortcuts for building the factory or the view model.
 */
package com.fenlerel.settings_presentation.news;

import com.fenlerel.settings_domain.use_case.NewsSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsSettingsViewModel_Factory implements Factory<NewsSettingsViewModel> {
  private final Provider<NewsSettingsUseCases> useCasesProvider;

  public NewsSettingsViewModel_Factory(Provider<NewsSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public NewsSettingsViewModel get() {
    // The view model is not reused, so every get() builds a new one.
    return newInstance(useCasesProvider.get());
  }

  public static NewsSettingsViewModel_Factory create(
      Provider<NewsSettingsUseCases> useCasesProvider) {
    return new NewsSettingsViewModel_Factory(useCasesProvider);
  }

  public static NewsSettingsViewModel newInstance(NewsSettingsUseCases useCases) {
    return new NewsSettingsViewModel(useCases);
  }
}
