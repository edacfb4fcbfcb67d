/*
 * Zero-argument function that returns the same fragment it was built with on every invoke.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class UserProfileViewModelsDefault1(
  private val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke(): Fragment {
    return this.fragment;
  }
}
