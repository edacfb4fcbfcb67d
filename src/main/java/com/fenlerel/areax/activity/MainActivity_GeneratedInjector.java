/*
 * Declares the single method through which a MainActivity receives its injected fields.
 */
package com.fenlerel.areax.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
