/*
 * Supplies the authentication use cases to view models through Hilt: one provider wraps a single
 * injected AuthRepository in the email, username and refresh use cases and bundles them into
 * AuthenticationUseCases.
 */
package com.fenlerel.areax_user_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.areax_user_domain.repository.AuthRepository
import com.fenlerel.areax_user_domain.use_case.AuthenticateEmail
import com.fenlerel.areax_user_domain.use_case.AuthenticateRefresh
import com.fenlerel.areax_user_domain.use_case.AuthenticateUsername
import com.fenlerel.areax_user_domain.use_case.AuthenticationUseCases
import dagger.Module
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object AreaXUserDomainModule {

    /**
     * There is no scope annotation, so each injection builds a fresh bundle, and Hilt must have an
     * AuthRepository binding for this to compile.
     */
    @Provides
    fun provideAuthenticationUseCases(repository: AuthRepository) = AuthenticationUseCases(
        authEmail = AuthenticateEmail(repository),
        authUsername = AuthenticateUsername(repository),
        authenticateRefresh = AuthenticateRefresh(repository)
    )
}
