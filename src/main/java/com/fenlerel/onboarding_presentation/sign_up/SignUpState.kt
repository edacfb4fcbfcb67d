/*
 * Holds the sign-up screen's state: loading flag, interests, gaming-profile names and avatar URLs,
 * chosen avatar, an alert and per-field error lists. The defaults describe an empty form with
 * nothing selected and no errors.
 */
package com.fenlerel.onboarding_presentation.sign_up

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.UserAvatar
import com.fenlerel.onboarding_domain.model.SignUpInterest
import com.fenlerel.onboarding_presentation.R

/**
 * Each interest is paired with a Boolean flag for whether it is selected, and the button title
 * starts as the skip string.
 */
data class SignUpState(
    val isLoading: Boolean = false,
    val interests: List<Pair<SignUpInterest, Boolean>> = emptyList(),
    val interestsButtonTitle: UIText = UIText.StringResource(R.string.skip),
    val psnUsername: String = "",
    val psnAvatarUrl: String = "",
    val xbnUsername: String = "",
    val xbnAvatarUrl: String = "",
    val steamUsername: String = "",
    val steamAvatarUrl: String = "",
    val selectedAvatar: UserAvatar? = null,

    val errorAlert: UIAlert? = null,
    val usernameErrors: List<UIText> = emptyList(),
    val emailErrors: List<UIText> = emptyList(),
    val passwordErrors: List<UIText> = emptyList(),

    val extractedEmail: String = ""
)
