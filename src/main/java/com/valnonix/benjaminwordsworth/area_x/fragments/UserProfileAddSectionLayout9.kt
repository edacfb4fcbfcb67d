/*
 * Singleton zero-argument function that does nothing when invoked, returning Unit.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import kotlin.jvm.internal.Lambda

// No-op callback
internal object UserProfileAddSectionLayout9 : Lambda<Unit>(
  0), Function0<Unit> {
  override fun invoke(): Unit {
  }
}
