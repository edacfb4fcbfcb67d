/*
 * Logs out of Steam by setting the repository's held Steam user to null.
 */
package com.fenlerel.areax_user_data.repository

public class LogoutSteamAction(private val repository: LoggedInUserRepositoryImpl) {

    public suspend operator fun invoke() {
        repository._steamUser.value = null
    }
}
