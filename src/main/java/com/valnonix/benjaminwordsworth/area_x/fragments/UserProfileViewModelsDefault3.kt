/*
 * Returns the view model store of the owner held by the lazy delegate. The owner is resolved on
 * the first invoke, and later invokes reuse that same owner.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class UserProfileViewModelsDefault3(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    val owner = ownerDelegate.value;
    return owner.viewModelStore;
  }
}
