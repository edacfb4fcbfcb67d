/*
 * Logs out of PSN by setting the repository's held PSN user to null.
 */
package com.fenlerel.areax_user_data.repository

public class LogoutPsnAction(private val repository: LoggedInUserRepositoryImpl) {

    public suspend operator fun invoke() {
        repository._psnUser.value = null
    }
}
