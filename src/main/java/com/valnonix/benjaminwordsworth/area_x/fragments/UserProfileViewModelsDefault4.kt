/*
 * Produces CreationExtras in three tiers. First it uses the producer's result when both the
 * producer and that result are non-null. Next it takes the owner's default extras when the owner
 * implements HasDefaultViewModelProviderFactory. Failing both, it returns CreationExtras.Empty.
 * The lazy owner is only touched when the producer yields nothing.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class UserProfileViewModelsDefault4(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val producer = extrasProducer;
    val producedExtras = if (producer == null)
      null
    else
      producer.invoke();
    if (producedExtras != null) {
      return producedExtras;
    } else {
      val owner = ownerDelegate.value;
      val defaultExtras = if (!(owner is HasDefaultViewModelProviderFactory))
        null
      else
        owner.defaultViewModelCreationExtras;
      return if (defaultExtras == null)
        CreationExtras.Empty
      else
        defaultExtras;
    }
  }
}
