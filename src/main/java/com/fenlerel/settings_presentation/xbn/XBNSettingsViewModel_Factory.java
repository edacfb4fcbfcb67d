/*
 * Builds XBNSettingsViewModel instances for Dagger: get pulls an XBNSettingsUseCases from the
 * stored provider and passes it to newInstance, which calls the view model constructor.
 */
package com.fenlerel.settings_presentation.xbn;

import com.fenlerel.settings_domain.use_case.XBNSettingsUseCases;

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
public final class XBNSettingsViewModel_Factory implements Factory<XBNSettingsViewModel> {
  private final Provider<XBNSettingsUseCases> useCasesProvider;

  public XBNSettingsViewModel_Factory(Provider<XBNSettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public XBNSettingsViewModel get() {
    // Each call queries the provider anew, so whether view models share one use-case object
    // depends on that provider's scoping.
    return newInstance(useCasesProvider.get());
  }

  public static XBNSettingsViewModel_Factory create(
      Provider<XBNSettingsUseCases> useCasesProvider) {
    return new XBNSettingsViewModel_Factory(useCasesProvider);
  }

  public static XBNSettingsViewModel newInstance(XBNSettingsUseCases useCases) {
    return new XBNSettingsViewModel(useCases);
  }
}
