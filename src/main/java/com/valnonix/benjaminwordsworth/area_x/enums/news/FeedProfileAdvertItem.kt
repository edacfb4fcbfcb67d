/*
 * Describes one promotional card in a profile feed: a card type plus an optional payload, from
 * which the display text, drawable, tint and colours are derived on each read. The payload only
 * matters when it is a GameServiceType, and only the PSN and XBOXLIVE cases get their own styling.
 * Each getter reads shared app state (AppContext strings and ThemeHelper.currentTheme) at the
 * moment of access, so results follow the current theme and locale without being cached.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.news

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import java.util.Calendar

data class FeedProfileAdvertItem(
    val value: Any? = null,
    val type: FeedProfileAdvertType
) {
    /**
     * Types without a branch here, such as RATE_GAME's siblings FAVOURITE_GAME, fall into the else
     * and leave the title as an empty string.
     */
    val title: String
        get() {
            var title = ""
            when(type) {
                FeedProfileAdvertType.CREATE_LIST -> title = AppContext.instance.getString(R.string.profile_ad_list_title)
                FeedProfileAdvertType.COLLECTION -> title = AppContext.instance.getString(R.string.profile_ad_collection_title)
                // A GAME_SERVICES card with a null payload, a non-GameServiceType payload or
                // another service gets an empty title.
                FeedProfileAdvertType.GAME_SERVICES-> {
                    title = when (value) {
                        is GameServiceType -> {
                            when (value) {
                                GameServiceType.PSN -> AppContext.instance.getString(R.string.profile_ad_psn_title)
                                GameServiceType.XBOXLIVE -> AppContext.instance.getString(R.string.profile_ad_xbl_title)
                                else -> ""
                            }
                        }
                        else -> ""
                    }
                }
                FeedProfileAdvertType.RATE_GAME -> title = AppContext.instance.getString(R.string.profile_ad_ratings_title)
                // The format argument is the previous calendar year, so a current year of N fills
                // the string with N − 1.
                FeedProfileAdvertType.GOTY_TIMELINE -> title = String.format(AppContext.instance.getString(R.string.profile_ad_goty_title), Calendar.getInstance().get(Calendar.YEAR) - 1)
                FeedProfileAdvertType.TOP_TEN -> title = AppContext.instance.getString(R.string.profile_ad_top_ten_title)
                else -> {}
            }
            return title
        }

    /**
     * Returns null for RATE_GAME, FAVOURITE_GAME and for game-service payloads other than PSN or
     * XBOXLIVE, so callers must handle a missing icon.
     */
    val iconResource: Int?
        get() {
            return when (type) {
                FeedProfileAdvertType.CREATE_LIST -> R.drawable.feed_list_advert
                FeedProfileAdvertType.COLLECTION -> R.drawable.collection_advert
                FeedProfileAdvertType.GAME_SERVICES-> {
                    when (value) {
                        is GameServiceType -> {
                            when (value) {
                                GameServiceType.PSN -> R.drawable.psn_advert
                                GameServiceType.XBOXLIVE -> R.drawable.ic_xbox_live_logo_small
                                else -> null
                            }
                        }
                        else -> null
                    }
                }
                FeedProfileAdvertType.GOTY_TIMELINE -> R.drawable.goty_ad
                // Chooses the light or dark artwork by checking the theme when the getter is read.
                FeedProfileAdvertType.TOP_TEN -> {
                    if (ThemeHelper.currentTheme == AppTheme.LIGHT)
                        R.drawable.top_10_advert_light
                    else
                        R.drawable.top_10_advert_dark
                }
                else -> null
            }
        }

    /**
     * Only a PSN game-service card has a background drawable; every other combination returns
     * null.
     */
    val backgroundResource: Int?
        get() {
            return when (type) {
                FeedProfileAdvertType.GAME_SERVICES -> {
                    when (value) {
                        is GameServiceType -> {
                            when (value) {
                                GameServiceType.PSN -> R.drawable.bg_psn_advert
                                else -> null
                            }
                        }
                        else -> null
                    }
                }
                else -> null
            }
        }

    /**
     * Only the XBOXLIVE card is tinted: white in the light theme and black otherwise, the reverse
     * of its background colour below.
     */
    val iconTintColor: Int?
        get() {
            return when (type) {
                FeedProfileAdvertType.GAME_SERVICES -> {
                    when (value) {
                        is GameServiceType -> {
                            when (value) {
                                GameServiceType.XBOXLIVE -> {
                                    if (ThemeHelper.currentTheme == AppTheme.LIGHT)
                                        R.color.white
                                    else
                                        R.color.black
                                }
                                else -> null
                            }
                        }
                        else -> null
                    }
                }
                else -> null
            }
        }

    /**
     * Branches on the payload alone, ignoring type, so any card whose value is a GameServiceType
     * gets service-specific handling.
     */
    val titleColor: Int
        get() {
            return when (value) {
                is GameServiceType -> {
                    when (value) {
                        GameServiceType.XBOXLIVE -> {
                            // XBOXLIVE returns a colour resource id directly, while other cases
                            // resolve the mainTextColor theme attribute, falling back to black.
                            return if (ThemeHelper.currentTheme == AppTheme.LIGHT)
                                R.color.white
                            else
                                R.color.black
                        }
                        else -> ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black)
                    }
                }
                else -> {
                    return ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black)
                }
            }
        }

    /**
     * Like titleColor, this depends only on the payload; XBOXLIVE gets a black background in the
     * light theme and white otherwise, pairing with its opposite title and tint.
     */
    val backgroundColor: Int
        get() {
            return when (value) {
                is GameServiceType -> {
                    when (value) {
                        GameServiceType.XBOXLIVE -> {
                            return if (ThemeHelper.currentTheme == AppTheme.LIGHT)
                                R.color.black
                            else
                                R.color.white
                        }
                        else -> ThemeHelper.themeAttributeToColor(R.attr.cardViewBackgroundColorDark, AppContext.instance, R.color.black)
                    }
                }
                else -> {
                    // Non-service payloads, including null, use the cardViewBackgroundColorDark
                    // theme attribute with black as fallback.
                    return ThemeHelper.themeAttributeToColor(R.attr.cardViewBackgroundColorDark, AppContext.instance, R.color.black)
                }
            }
        }
}
