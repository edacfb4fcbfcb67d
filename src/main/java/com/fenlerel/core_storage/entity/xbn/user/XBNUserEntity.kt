package com.fenlerel.core_storage.entity.xbn.user

import androidx.room.Embedded
import androidx.room.Entity

@Entity
data class XBNUserEntity(
    @Embedded val data: XBNUserDataEntity,
)
