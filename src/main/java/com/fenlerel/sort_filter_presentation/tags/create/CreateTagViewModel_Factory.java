/*
 * Dagger Factory that constructs a CreateTagViewModel from CreateTagUseCases. get pulls the use
 * cases from the provider on each call and passes them to newInstance, which calls the constructor
 * directly. No caller-supplied arguments are needed, so get takes none, unlike the sort-filter
 * factories.
 */
package com.fenlerel.sort_filter_presentation.tags.create;

import com.fenlerel.sort_filter_domain.use_case.CreateTagUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTagViewModel_Factory implements Factory<CreateTagViewModel> {
  private final Provider<CreateTagUseCases> useCasesProvider;

  public CreateTagViewModel_Factory(Provider<CreateTagUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public CreateTagViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static CreateTagViewModel_Factory create(
      Provider<CreateTagUseCases> useCasesProvider) {
    return new CreateTagViewModel_Factory(useCasesProvider);
  }

  public static CreateTagViewModel newInstance(CreateTagUseCases useCases) {
    return new CreateTagViewModel(useCases);
  }
}
