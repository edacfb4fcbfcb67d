/*
 * Wraps a user data row, whose columns Room maps flat through @Embedded.
 */
package com.fenlerel.core_storage.entity.xbn.user

import androidx.room.Embedded

data class XBNUserEntity(
    @Embedded val data: XBNUserDataEntity,
)
