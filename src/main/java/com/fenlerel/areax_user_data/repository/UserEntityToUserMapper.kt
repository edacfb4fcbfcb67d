/*
 * Maps a nullable stored user entity to a domain User through toUser, so a null entity gives null.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_data.mapper.toUser
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.core_storage.entity.user.UserEntity

public object UserEntityToUserMapper: Function1<UserEntity?, User?> {
    override fun invoke(entity: UserEntity?): User? =
        entity?.toUser()
}
