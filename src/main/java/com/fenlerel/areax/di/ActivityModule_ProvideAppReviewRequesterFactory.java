/*
 * Supplies AppReviewRequester instances by pulling a UserPreferences from its provider and passing
 * it to ActivityModule's provideAppReviewRequester.
 */
package com.fenlerel.areax.di;

import com.fenlerel.areax.util.AppReviewRequester;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAppReviewRequesterFactory implements Factory<AppReviewRequester> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public ActivityModule_ProvideAppReviewRequesterFactory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Resolves the preferences afresh on each call and keeps no requester of its own between calls.
   */
  @Override
  public AppReviewRequester get() {
    return provideAppReviewRequester(userPreferencesProvider.get());
  }

  public static ActivityModule_ProvideAppReviewRequesterFactory create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new ActivityModule_ProvideAppReviewRequesterFactory(userPreferencesProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * callers never receive a null requester.
   */
  public static AppReviewRequester provideAppReviewRequester(UserPreferences userPreferences) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideAppReviewRequester(userPreferences));
  }
}
