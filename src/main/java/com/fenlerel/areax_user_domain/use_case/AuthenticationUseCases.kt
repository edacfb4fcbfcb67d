/*
 * Bundles the email, username and refresh steps so callers get them as one value.
 */
package com.fenlerel.areax_user_domain.use_case

data class AuthenticationUseCases(
    val authEmail: AuthenticateEmail,
    val authUsername: AuthenticateUsername,
    val authenticateRefresh: AuthenticateRefresh
)
