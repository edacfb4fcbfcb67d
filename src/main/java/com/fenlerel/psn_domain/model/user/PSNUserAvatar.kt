/*
 * Links an avatar URL to its user and a size label.
 */
package com.fenlerel.psn_domain.model.user

data class PSNUserAvatar(
    val userId: String,
    val size: String,
    val url: String
)
