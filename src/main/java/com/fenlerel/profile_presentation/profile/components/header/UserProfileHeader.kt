/*
 * Chooses the profile header layout from the header type and passes every display value and the
 * avatar click handler through unchanged. STANDARD uses the horizontal layout at a fixed height.
 * CENTERED uses the centered layout, whose height changes with showGamerscore. Any other type
 * draws nothing.
 */
package com.fenlerel.profile_presentation.profile.components.header

import android.graphics.Bitmap
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType
import com.fenlerel.core_ui.dimensions.LocalDimens

@Composable
fun UserProfileHeader(
    modifier: Modifier,
    type: UserProfileHeaderType,
    username: String,
    gamerscore: Long,
    emeralds: Int,
    xbnCompletions: Int,
    platinum: Int,
    gold: Int,
    silver: Int,
    bronze: Int,
    showGamerscore: Boolean,
    showTrophies: Boolean,
    textFocus: Float,
    avatarResId: Int?,
    avatarBitmap: Bitmap?,
    onAvatarClick: (() -> Unit)?
) {
    // Heights come from the composition local, so they follow whatever LocalDimens provides at
    // this point in the tree.
    val dimens = LocalDimens.current
    // The else branch emits no UI for types other than these two, so the header slot stays empty
    // rather than failing.
    when(type) {
        UserProfileHeaderType.STANDARD -> HorizontalUserProfileHeader(
            modifier = modifier.height(dimens.profileHeaderHeight),
            avatarResId = avatarResId,
            avatarBitmap = avatarBitmap,
            username = username,
            gamerscore = gamerscore,
            emeralds = emeralds,
            xbnCompletions = xbnCompletions,
            platinum = platinum,
            gold = gold,
            silver = silver,
            bronze = bronze,
            showGamerscore = showGamerscore,
            showTrophies = showTrophies,
            textFocus = textFocus,
            onAvatarClick = onAvatarClick
        )

        // Height depends on showGamerscore alone and not on showTrophies. For example,
        // showGamerscore=false with showTrophies=true still picks the shorter height without
        // achievements.
        UserProfileHeaderType.CENTERED -> CenteredUserProfileHeader(
            modifier = modifier.height(if (showGamerscore) dimens.centeredProfileHeaderHeight else dimens.centeredProfileHeaderHeightWithoutAchievements),
            avatarResId = avatarResId,
            avatarBitmap = avatarBitmap,
            username = username,
            gamerscore = gamerscore,
            emeralds = emeralds,
            xbnCompletions = xbnCompletions,
            platinum = platinum,
            gold = gold,
            silver = silver,
            bronze = bronze,
            showGamerscore = showGamerscore,
            showTrophies = showTrophies,
            textFocus = textFocus,
            onAvatarClick = onAvatarClick
        )

        else -> {}
    }
}
