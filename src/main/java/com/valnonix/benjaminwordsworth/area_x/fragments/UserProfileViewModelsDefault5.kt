/*
 * Chooses the view model factory. When the lazily resolved owner implements
 * HasDefaultViewModelProviderFactory, its default factory is returned. Otherwise it falls back to
 * the default factory of the fragment given at construction. Each invoke repeats this check, but
 * the owner itself comes from the same delegate.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class UserProfileViewModelsDefault5(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value;
    val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null;
    val ownerFactory = if (factoryOwner == null) null else factoryOwner.defaultViewModelProviderFactory;
    return if (ownerFactory == null) this.fragment.defaultViewModelProviderFactory else ownerFactory;
  }
}
