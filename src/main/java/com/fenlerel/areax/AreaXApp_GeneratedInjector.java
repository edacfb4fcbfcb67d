/*
 * Declares a single method that injects dependencies into a given AreaXApp instance.
 */
package com.fenlerel.areax;

public interface AreaXApp_GeneratedInjector {
  void injectAreaXApp(AreaXApp areaXApp);
}
