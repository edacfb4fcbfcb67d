/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; a result of any other
 * type throws ClassCastException.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class UserProfileViewModelsDefault2(
  private val ownerProducer: () -> Any,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer() as ViewModelStoreOwner;
  }
}
