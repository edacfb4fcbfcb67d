/*
 * Holds one fixed set of layout sizes in dp, plus one font size in sp, for forms, news, profiles,
 * lists, search, alerts and modals. Every value is a constructor default, so a no-argument
 * instance gives the stock sizes and nothing is computed.
 */
package com.fenlerel.core_ui.dimensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * As a data class it gets copy(), so copy(horizontalPadding = 16.dp) changes one size and keeps
 * every other default. Two instances are equal when all values match. The GOTY wreath size is the
 * only paired value (92.dp and 130.dp), read through first and second. alertButtonFontSize is in
 * sp, so it follows the user's font scale, unlike the dp fields.
 */
data class Dimens(
    // Forms
    val formButtonHeight: Dp = 52.dp,
    val formButtonCornerRadius: Dp = 6.dp,
    val formEntryFieldHeight: Dp = 64.dp,
    val formEntryCornerRadius: Dp = 6.dp,

    val newsArticleCornerRadius: Dp = 8.dp,

    val newsReviewHeight: Dp = 150.dp,

    val tabBarHeight: Dp = 60.dp,
    val tabBarShadowHeight: Dp = 80.dp,

    val profileItemCornerRadius: Dp = 8.dp,
    val profileHeaderHeight: Dp = 120.dp,
    val centeredProfileHeaderHeight: Dp = 240.dp,
    val centeredProfileHeaderHeightWithoutAchievements: Dp = 200.dp,
    val profileHeaderAvatarSize: Dp = 120.dp,
    val centeredProfileHeaderAvatarSize: Dp = 140.dp,
    val profileHeaderBackgroundOffset: Dp = 120.dp,
    val profileSectionTitleHeight: Dp = 22.dp,
    val profileItemHeight: Dp = 120.dp,
    val profileItemWidth: Dp = 220.dp,
    val customListProfileItemWidth: Dp = 180.dp,
    val profileItemGotyWidth: Dp = 290.dp,
    val profileItemGotyWreathSize: Pair<Dp, Dp> = 92.dp to 130.dp,

    val listHeaderHeight: Dp = 60.dp,
    val listGameCornerRadius: Dp = 6.dp,
    val gameCoverCornerRadius: Dp = 6.dp,

    val newsArticleImageHeight: Dp = 250.dp,
    val newsArticleVideoHeight: Dp = 200.dp,
    val newsArticleContentOffset: Dp = 40.dp,

    val searchBarHeight: Dp = 56.dp,

    val psnProfileItemCornerRadius: Dp = 8.dp,

    val statisticCornerRadius: Dp = 8.dp,

    val gameSectionCornerRadius: Dp = 8.dp,

    val newsGroupHeaderHeight: Dp = 90.dp,
    val newsReviewsHeaderHeight: Dp = 40.dp,

    val buttonCornerRadius: Dp = 10.dp,

    val alertButtonHeight: Dp = 50.dp,
    val alertButtonFontSize: TextUnit = 16.sp,

    val formEntryFieldLargeHeight: Dp = 100.dp,

    val userBannerHeight: Dp = 50.dp,

    val modalTopPadding: Dp = 20.dp,

    val horizontalPadding: Dp = 12.dp,
)
