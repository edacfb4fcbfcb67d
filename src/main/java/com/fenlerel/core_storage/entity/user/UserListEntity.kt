package com.fenlerel.core_storage.entity.user

/**
 * Config is nullable, and neither property can be reassigned after construction.
 */
data class UserListEntity(
    val data: ListDataEntity,
    val config: ListDisplayConfigEntity?
)
