/*
 * Logs out of XBN by setting the repository's held XBN user to null.
 */
package com.fenlerel.areax_user_data.repository

public class LogoutXbnAction(private val repository: LoggedInUserRepositoryImpl) {

    public suspend operator fun invoke() {
        repository._xbnUser.value = null
    }
}
