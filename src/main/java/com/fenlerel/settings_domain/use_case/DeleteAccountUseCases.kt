/*
 * Wraps the account deletion use case in a single container.
 */
package com.fenlerel.settings_domain.use_case

data class DeleteAccountUseCases(
    val deleteAccount: DeleteAccountUseCase
)
