package com.fenlerel.areax_user_data.repository

import com.fenlerel.psn_domain.model.user.PSNUser

public class PsnUserObserver(private val repository: LoggedInUserRepositoryImpl) : Function1<PSNUser?, Unit> {
    override fun invoke(user: PSNUser?) {
        // Ignore PSN users that don't belong to the logged-in user; null clears the value
        if (user != null) {
            if (user.id != repository.user()?.psnUserId) return
        }
        // A null user always reaches this line, so a cleared source also clears the published PSN
        // user.
        repository._psnUser.value = user
    }
}
