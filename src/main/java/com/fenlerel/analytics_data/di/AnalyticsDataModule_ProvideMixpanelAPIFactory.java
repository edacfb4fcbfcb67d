/*
 * Supplies the MixpanelAPI to Dagger. get() fetches the Application from its provider and passes
 * it to AnalyticsDataModule.INSTANCE.provideMixpanelAPI. create wraps an Application provider in a
 * new factory, and the static provideMixpanelAPI can be called without one.
 */
package com.fenlerel.analytics_data.di;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsDataModule_ProvideMixpanelAPIFactory implements Factory<MixpanelAPI> {
  private final Provider<Application> appProvider;

  public AnalyticsDataModule_ProvideMixpanelAPIFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public MixpanelAPI get() {
    return provideMixpanelAPI(appProvider.get());
  }

  public static AnalyticsDataModule_ProvideMixpanelAPIFactory create(
      Provider<Application> appProvider) {
    return new AnalyticsDataModule_ProvideMixpanelAPIFactory(appProvider);
  }

  public static MixpanelAPI provideMixpanelAPI(Application app) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AnalyticsDataModule.INSTANCE.provideMixpanelAPI(app));
  }
}
