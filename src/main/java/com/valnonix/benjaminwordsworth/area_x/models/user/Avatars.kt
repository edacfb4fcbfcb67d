/*
 * Holds a fixed, in-memory catalogue of fifty selectable user avatars, each pairing a numeric id
 * with a drawable resource. The list is built once and read as-is. Each entry is a UserAvatar, so
 * a chosen avatar can be carried around as that Serializable object or as its id alone.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

import com.valnonix.benjaminwordsworth.area_x.R

/**
 * As a Kotlin object this is a single shared instance. The list is created when the object is
 * first accessed and is not rebuilt after that.
 */
object Avatars {

	/**
	 * The ids run from 1 to 50 in list order, with no gaps and no repeats. So the avatar with id n
	 * sits at index n-1; for example, id 10 (av_american_gamer) is at index 9. Adding a new entry
	 * at the end as id 51 keeps this rule. Inserting an entry mid-list, or renumbering, would
	 * change which drawable an id or index points to.
	 */
	val avatars =
		listOf(
			UserAvatar(1, R.drawable.av_reaper),
			UserAvatar(2, R.drawable.av_panda_evil),
			UserAvatar(3, R.drawable.av_red_viper),
			UserAvatar(4, R.drawable.av_bear),
			UserAvatar(5, R.drawable.av_croc),
			UserAvatar(6, R.drawable.av_dragon),
			UserAvatar(7, R.drawable.av_dragon_small),
			UserAvatar(8, R.drawable.av_eagle),
			UserAvatar(9, R.drawable.av_elephant),
			UserAvatar(10, R.drawable.av_american_gamer),
			UserAvatar(11, R.drawable.av_old_gamer),
			UserAvatar(12, R.drawable.av_gorilla_gold),
			UserAvatar(13, R.drawable.av_heister),
			UserAvatar(14, R.drawable.av_lion_blue),
			UserAvatar(15, R.drawable.av_ninja),
			UserAvatar(16, R.drawable.av_owl_purple),
			UserAvatar(17, R.drawable.av_pirate_skelly_dark),
			UserAvatar(18, R.drawable.av_samurai_red),
			UserAvatar(19, R.drawable.av_assassin1),
			UserAvatar(20, R.drawable.av_assassin2),
			UserAvatar(21, R.drawable.av_assassin_red),
			UserAvatar(22, R.drawable.av_borg),
			UserAvatar(23, R.drawable.av_chicken_evil),
			UserAvatar(24, R.drawable.av_dark_knight),
			UserAvatar(25, R.drawable.av_flame_skull_blue),
			UserAvatar(26, R.drawable.av_flame_skull_green),
			UserAvatar(27, R.drawable.av_flame_skull_purple),
			UserAvatar(28, R.drawable.av_flame_skull_red),
			UserAvatar(29, R.drawable.av_fox),
			UserAvatar(30, R.drawable.av_gamer_boy),
			UserAvatar(31, R.drawable.av_gamer_girl),
			UserAvatar(32, R.drawable.av_gamer_cool_boy),
			UserAvatar(33, R.drawable.av_green_hair_mask),
			UserAvatar(34, R.drawable.av_hawk_blue),
			UserAvatar(35, R.drawable.av_king),
			UserAvatar(36, R.drawable.av_marine_gold),
			UserAvatar(37, R.drawable.av_ninja_red),
			UserAvatar(38, R.drawable.av_panda_gamer),
			UserAvatar(39, R.drawable.av_panda_samurai),
			UserAvatar(40, R.drawable.av_panda_dark),
			UserAvatar(41, R.drawable.av_pirate_angry),
			UserAvatar(42, R.drawable.av_pirate),
			UserAvatar(43, R.drawable.av_skull_gamer),
			UserAvatar(44, R.drawable.av_spartan_color),
			UserAvatar(45, R.drawable.av_spartan),
			UserAvatar(46, R.drawable.av_unicorn),
			UserAvatar(47, R.drawable.av_viking_blue),
			UserAvatar(48, R.drawable.av_wolf_black),
			UserAvatar(49, R.drawable.av_wraith),
			UserAvatar(50, R.drawable.av_zeus)
		)

}
