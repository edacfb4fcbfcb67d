/*
 * Hilt module that supplies the domain PurchaseRepository as a PurchaseRepositoryImpl built from
 * the AreaXApi the graph injects.
 */
package com.fenlerel.purchase_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.purchase_data.repository.PurchaseRepositoryImpl
import com.fenlerel.purchase_domain.repository.PurchaseRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PurchaseModule {

    @Provides
    @Singleton
    fun providePurchaseRepository(
        areaXApi: AreaXApi,
    ): PurchaseRepository {
        return PurchaseRepositoryImpl(areaXApi)
    }

}
