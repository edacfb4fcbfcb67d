/*
 * Defines the fixed set of selectable user avatars, pairing each numeric id with a bundled
 * drawable. The list is built once and is read-only, so callers can only look avatars up or
 * iterate over them.
 */
package com.fenlerel.core_ui.model

import com.fenlerel.core_ui.R

/**
 * Ids run from 1 to 50 in list order with no gaps or duplicates, so for these entries the avatar
 * with a given id sits at index id - 1. For example, id 13 is at index 12. An id outside 1 to 50
 * matches no entry here.
 */
object Avatars {
    /**
     * Android generates resource ids at build time and they may change between builds, so the
     * numeric id, not imageResource, is the value that stays fixed for an avatar. A new entry
     * should take an unused id. Appending it as 51 keeps the index = id - 1 pattern.
     */
    val avatars = listOf(
        UserAvatar(1, R.drawable.reaper),
        UserAvatar(2, R.drawable.panda_evil),
        UserAvatar(3, R.drawable.red_viper),
        UserAvatar(4, R.drawable.bear),
        UserAvatar(5, R.drawable.croc),
        UserAvatar(6, R.drawable.dragon),
        UserAvatar(7, R.drawable.dragon_small),
        UserAvatar(8, R.drawable.eagle),
        UserAvatar(9, R.drawable.elephant),
        UserAvatar(10, R.drawable.american_gamer),
        UserAvatar(11, R.drawable.old_gamer),
        UserAvatar(12, R.drawable.gorilla_gold),
        UserAvatar(13, R.drawable.heister),
        UserAvatar(14, R.drawable.lion_blue),
        UserAvatar(15, R.drawable.ninja),
        UserAvatar(16, R.drawable.owl_purple),
        UserAvatar(17, R.drawable.pirate_skelly_dark),
        UserAvatar(18, R.drawable.samurai_red),
        UserAvatar(19, R.drawable.assassin1),
        UserAvatar(20, R.drawable.assassin2),
        UserAvatar(21, R.drawable.assassin_red),
        UserAvatar(22, R.drawable.borg),
        UserAvatar(23, R.drawable.chicken_evil),
        UserAvatar(24, R.drawable.dark_knight),
        UserAvatar(25, R.drawable.flame_skull_blue),
        UserAvatar(26, R.drawable.flame_skull_green),
        UserAvatar(27, R.drawable.flame_skull_purple),
        UserAvatar(28, R.drawable.flame_skull_red),
        UserAvatar(29, R.drawable.fox),
        UserAvatar(30, R.drawable.gamer_boy),
        UserAvatar(31, R.drawable.gamer_girl),
        UserAvatar(32, R.drawable.gamer_cool_boy),
        UserAvatar(33, R.drawable.green_hair_mask),
        UserAvatar(34, R.drawable.hawk_blue),
        UserAvatar(35, R.drawable.king),
        UserAvatar(36, R.drawable.marine_gold),
        UserAvatar(37, R.drawable.ninja_red),
        UserAvatar(38, R.drawable.panda_gamer),
        UserAvatar(39, R.drawable.panda_samurai),
        UserAvatar(40, R.drawable.panda_dark),
        UserAvatar(41, R.drawable.pirate_angry),
        UserAvatar(42, R.drawable.pirate),
        UserAvatar(43, R.drawable.skull_gamer),
        UserAvatar(44, R.drawable.spartan_color),
        UserAvatar(45, R.drawable.spartan),
        UserAvatar(46, R.drawable.unicorn),
        UserAvatar(47, R.drawable.viking_blue),
        UserAvatar(48, R.drawable.wolf_black),
        UserAvatar(49, R.drawable.wraith),
        UserAvatar(50, R.drawable.zeus),
    )
}
