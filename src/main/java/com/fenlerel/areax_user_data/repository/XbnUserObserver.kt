package com.fenlerel.areax_user_data.repository

import com.fenlerel.xbn_domain.model.user.XBNUser

public class XbnUserObserver(private val repository: LoggedInUserRepositoryImpl) : Function1<XBNUser?, Unit> {
    override fun invoke(user: XBNUser?) {
        // Ignore Xbox users that don't belong to the logged-in user; null clears the value
        if (user != null) {
            if (user.xuid != repository.user()?.xbnXuid) return
        }
        // A null user always reaches this line, so a cleared source also clears the published Xbox
        // user.
        repository._xbnUser.value = user
    }
}
