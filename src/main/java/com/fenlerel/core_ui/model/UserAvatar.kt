/*
 * Pairs an avatar's numeric id with its drawable resource id.
 */
package com.fenlerel.core_ui.model

data class UserAvatar(val id: Int, val imageResource: Int)
