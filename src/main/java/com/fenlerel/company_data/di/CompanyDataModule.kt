/*
 * Registers a singleton company repository with Hilt. It is built from the database's company DAO
 * and the network API, so one instance is shared across the app.
 */
package com.fenlerel.company_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.company_data.repository.CompanyRepositoryImpl
import com.fenlerel.company_domain.repository.CompanyRepository
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_storage.database.AreaXDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CompanyDataModule {

    @Provides
    @Singleton
    fun providesCompanyRepository(
        db: AreaXDatabase,
        api: AreaXApi
    ): CompanyRepository {
        // The injected API object is passed as the repository's company API.
        return CompanyRepositoryImpl(
            dao = db.companyDao,
            companyApi = api
        )
    }
}
