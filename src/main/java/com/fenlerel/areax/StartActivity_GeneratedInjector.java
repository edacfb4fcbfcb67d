/*
 * Declares a Hilt entry point, installed in the activity component, through which a StartActivity
 * instance receives its dependencies.
 */
package com.fenlerel.areax;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = StartActivity.class
)
public interface StartActivity_GeneratedInjector {
  /**
   * Takes the activity instance and fills its injected members from the activity component.
   */
  void injectStartActivity(StartActivity startActivity);
}
