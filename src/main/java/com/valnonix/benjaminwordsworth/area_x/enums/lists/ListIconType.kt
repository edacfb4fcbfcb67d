/*
 * Maps each list icon choice to a drawable resource and a tint color resource, and defines the
 * order in which icon choices are offered. An icon is kept as an enum entry and can be rebuilt
 * from an integer with icon(), which matches on the entry's ordinal, so the order of the entries
 * is part of that mapping. iconResourceId() picks the drawable. tintColor() uses the companion
 * arrays to decide whether the drawable keeps its own colors, gets a fixed PlayStation or Xbox
 * tint, or gets a tint from the current theme. The order arrays are read-only lists that callers
 * can walk to show the icons in a set sequence.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

/**
 * icon() turns an integer back into an entry by comparing it with ordinal, so inserting, removing
 * or reordering entries here changes which entry an integer taken from an earlier ordinal maps to.
 * Adding new entries at the end keeps the existing ones where they are.
 */
enum class ListIconType {
    /**
     * Ordinal 0, and the fallback that icon() returns for an out-of-range integer. It has no
     * drawable and is absent from every order array.
     */
    none,
    wishlist,
    trophey,
    heart,

    // Groups
    americanFootball,
    anchor,
    animalCrossingLeaf,
    assassinsCreed,
    atom,
    badge,
    balloon,
    basketball,
    batman,
    bicycle,
    binoculars,
    blizzard,
    bomb,
    bomberman,
    book,
    bowAndArrow,
    bowling,
    brain,
    calculator,
    car,
    climbing,
    compass,
    crosshair,
    diamond,
    diving,
    dollar,
    donkeyKong,
    dragon,
    dragonQuest,
    electronicArts,
    exercise,
    finalFantasy,
    fist,
    flags,
    football,
    forza,
    godOfWar,
    golf,
    granTurismo,
    guitar,
    gun,
    halfLife,
    halo,
    helmet,
    hitman,
    kingdomHearts,
    lightning,
    magic ,
    massEffect,
    megaMan,
    metalGear,
    metroid,
    monkey,
    mortalKombat,
    mushroom,
    music,
    naughtyDog,
    ninja,
    ninjaStar,
    nuclear,
    oblivion,
    pacMan,
    padlock,
    pharmacy,
    pill,
    plane,
    pointer,
    pokemon,
    quake,
    rebelAlliance,
    retro,
    robot,
    rocketShip,
    rockstar,
    sega,
    skateboard,
    skull,
    skyrim,
    snowboarder,
    snowflake,
    sonic,
    spyro,
    starFox,
    strategy,
    streetFighter,
    moonAndStar,
    swords,
    target,
    tetris,
    tomClancy,
    triforce,
    ubisoft,
    umbrella,
    wiFi,
    world,
    wwe,
    yoshiEgg,
    gameOfTheYear,
    completed,
    profile,
    collection,
    custom,
    backlog,
    stats,
    psnTrophy,
    psnStats,
    psnFriends,
    psnTrophies,
    psnPlatinum,
    psnGold,
    psnSilver,
    psnBronze,
    psnController,
    psnGroupBronze,
    psnGroupSilver,
    psnGroupGold,
    psnGroupPlatinum,
    psnLogo,
    psnRarity,
    psnPercentage,
    psnDuration,
    psnPlayCount,
    psnLocked,
    psnCommon,
    psnRare,
    psnVeryRare,
    psnUltraRare,
    
    // Xbox Network trophy icons
    xbnTrophy,
    xbnController,
    xbnFriends,
    xbnGamerscore,
    xbnLogo,
    xbnStats,
    xbnPercentage,
    xbnRarity,
    xbnCommon,
    xbnLocked,
    xbnPlayCount,
    xbnDuration,

    // Platform icons
    ps1,
    ps2,
    ps3,
    ps4,
    ps5,
    psp,
    vita,
    xbox,
    xbox360,
    xboxOne,
    xboxSeries,
    snes,
    n64,
    gamecube,
    wii,
    wiiU,
    nSwitch,
    gameboy,
    gameboyColor,
    gameboyAdvance,
    ds,
    ds3,
    stadia,

    // Platform brand icons
    steam,
    sony,
    nintendo,
    oculus,
    vive,
    steamDeck,
    genesis,
    saturn,
    dreamcast,
    
    // Subscription services
    psPlus,
    gamePass;

    /**
     * Arrays in the companion are created once and shared. Their order is separate from the
     * ordinal order used by icon().
     */
    companion object {
        /**
         * Covers the general, group, platform, brand and subscription icons in display order. It
         * leaves out none and every psn- and xbn-prefixed entry. psPlus and gamePass also appear
         * at the end of PSN_ICON_ORDER and XBN_ICON_ORDER, so an entry can belong to more than one
         * order.
         */
        val LIST_ICON_ORDER = arrayOf(
            wishlist, trophey, heart, gameOfTheYear, completed, profile, collection, custom, backlog, stats,
            car, crosshair, dollar, exercise, fist, flags, gun, guitar, music, helmet, magic, dragon, lightning, padlock, robot, plane, rocketShip, skateboard,
            skull, snowboarder, strategy, swords, moonAndStar, world, monkey, ninjaStar, ninja, bomb, book,
            bowAndArrow, binoculars, bicycle, basketball, balloon, badge, atom, americanFootball, anchor,
            brain, bowling, calculator, climbing, compass, pointer, diving, diamond, football, golf, nuclear,
            pill, pharmacy, retro, snowflake, target, wiFi, mushroom, triforce, yoshiEgg, starFox, donkeyKong,
            animalCrossingLeaf, bomberman, batman, dragonQuest, forza, halo, halfLife, pokemon, metalGear,
            metroid, massEffect, megaMan, assassinsCreed, finalFantasy, godOfWar, granTurismo, kingdomHearts,
            hitman, mortalKombat, oblivion, skyrim, sonic, spyro, tomClancy, tetris, umbrella, wwe, streetFighter,
            quake, pacMan, rebelAlliance, naughtyDog, blizzard, rockstar, sega, ubisoft, electronicArts,
            ps1, ps2, ps3, ps4, ps5, psp, vita, sony, xbox, xbox360, xboxOne, xboxSeries,
            snes, n64, gamecube, wii, wiiU, nSwitch, gameboy, gameboyColor, gameboyAdvance, ds, ds3,   
            nintendo, steam, steamDeck, genesis, saturn, dreamcast, stadia,
            oculus, vive,
            psPlus, gamePass
        )

        /**
         * Holds all 23 psn-prefixed entries plus psPlus, 24 in all, grouped as general icons, stat
         * icons, trophy grades, grade groups, then rarity tiers.
         */
        val PSN_ICON_ORDER = arrayOf(
            psnTrophy, psnTrophies, psnFriends, psnStats, psnController,
            psnRarity, psnPercentage, psnDuration, psnPlayCount, psnLocked, 
            psnPlatinum, psnGold, psnSilver, psnBronze, psnGroupPlatinum,
            psnGroupGold, psnGroupSilver, psnGroupBronze,
            psnCommon, psnRare, psnVeryRare, psnUltraRare, psnLogo,
            psPlus
        )
        
        /**
         * Holds all 12 xbn-prefixed entries followed by gamePass, 13 in all.
         */
        val XBN_ICON_ORDER = arrayOf(
            xbnTrophy, xbnGamerscore, xbnController, xbnStats, xbnFriends, xbnLogo, xbnRarity, xbnCommon, xbnPercentage, xbnLocked, xbnPlayCount, xbnDuration,
            gamePass
        )

        /**
         * tintColor() paints these with R.color.psnLight. None of them is in COLORED_ICONS, so the
         * colored check in tintColor() never sends them to null first.
         */
        val PSN_TINTED_ICONS = arrayOf(
            psnRarity, psnPercentage, psnDuration, psnPlayCount, psnLocked, ps3, ps4, ps5, psp
        )

        /**
         * tintColor() paints these with R.color.xboxLiveLight. The only console here is
         * xboxSeries, while xbox, xbox360 and xboxOne sit in COLORED_ICONS and stay untinted.
         */
        val XBN_TINTED_ICONS = arrayOf(
            xbnRarity, xbnCommon, xbnPercentage, xbnLocked, xbnPlayCount, xbnDuration, xboxSeries
        )

        /**
         * Entries here are drawn with their own colors: tintColor() returns null for them before
         * it checks any other array. If an entry is also added to a tinted array, it still gets no
         * tint, because this check comes first.
         */
        val COLORED_ICONS = arrayOf(
            psnTrophy, psnTrophies, psnFriends, psnStats, psnController,
            psnPlatinum, psnGold, psnSilver, psnBronze,
            psnGroupPlatinum, psnGroupGold, psnGroupSilver, psnGroupBronze,
            psnCommon, psnRare, psnVeryRare, psnUltraRare, psnLogo,
            psPlus,
            xbnTrophy, xbnGamerscore, xbnController, xbnStats, xbnFriends, xbnLogo,
            gamePass, gameboy, gameboyColor, gameboyAdvance, gamecube, n64, ds, ds3, nintendo, snes,
            nSwitch, wii, wiiU, vive, stadia,
            steamDeck, ps1, ps2, vita, dreamcast, saturn, genesis, xbox360, xboxOne, xbox, sega, steam
        )

        /**
         * Rebuilds an entry from its ordinal. For example, 0 gives none, 1 gives wishlist, and -1
         * or any value at or above the entry count gives none instead of throwing.
         */
        fun icon(value: Int): ListIconType {
            // The loop is a linear scan over a fresh values() array on each call. It stops at the
            // first ordinal match, and since ordinals are unique there is only ever one match.
            for (e in values()) {
                if (e.ordinal == value) return e
            }
            // Fall back to no icon when the index matches no entry
            return none
        }
    }

    /**
     * Returns a drawable resource id, or null for none only. The when is used as an expression
     * with no else branch, so a newly added entry will not compile until it gets a branch here.
     * Several entries share one drawable and differ only through tintColor().
     */
    fun iconResourceId(): Int? {
        return when(this) {
            // Callers must handle null here. tintColor() still returns a theme color for none,
            // because none is in neither the colored nor the tinted arrays.
            none -> null
            wishlist -> R.drawable.ic_list_wishlist_small
            trophey -> R.drawable.ic_trophy
            heart -> R.drawable.ic_list_heart

            // Groups
            car -> R.drawable.listiconcar
            crosshair -> R.drawable.listiconcrosshair
            dollar -> R.drawable.listicondollar
            exercise -> R.drawable.listiconexercise
            fist -> R.drawable.listiconfist
            flags -> R.drawable.listiconflags
            gun -> R.drawable.listicongun
            guitar -> R.drawable.listiconguitar
            music -> R.drawable.listiconmusic
            helmet -> R.drawable.listiconhelmet
            magic -> R.drawable.listiconmagic
            dragon -> R.drawable.listicondragon
            lightning -> R.drawable.listiconlightning
            padlock -> R.drawable.listiconpadlock
            robot -> R.drawable.listiconrobot
            plane -> R.drawable.listiconplane
            rocketShip -> R.drawable.listiconrocketship
            skateboard -> R.drawable.listiconskateboard
            skull -> R.drawable.listiconskull
            snowboarder -> R.drawable.listiconsnowboarding
            strategy -> R.drawable.listiconstrategy
            swords -> R.drawable.listiconswords
            moonAndStar -> R.drawable.listiconsunstar
            world -> R.drawable.listiconworld
            monkey -> R.drawable.listiconmonkey
            ninjaStar -> R.drawable.listiconninjastar
            ninja -> R.drawable.listiconninja
            bomb -> R.drawable.listiconbomb
            book -> R.drawable.listiconbook
            bowAndArrow -> R.drawable.listiconbowarrow
            binoculars -> R.drawable.listiconbinoculars
            bicycle -> R.drawable.listiconbicycle
            basketball -> R.drawable.listiconbasketball
            balloon -> R.drawable.listiconballoon
            badge -> R.drawable.listiconbadge
            atom -> R.drawable.listiconatom
            americanFootball -> R.drawable.listiconamericanfootball
            anchor -> R.drawable.listiconanchor
            brain -> R.drawable.listiconbrain
            bowling -> R.drawable.listiconbowling
            calculator -> R.drawable.listiconcalculator
            climbing -> R.drawable.listiconclimbing
            compass -> R.drawable.listiconcompass
            pointer -> R.drawable.listiconpointer
            diving -> R.drawable.listicondiving
            diamond -> R.drawable.listicondiamond
            football -> R.drawable.listiconfootball
            golf -> R.drawable.listicongolf
            nuclear -> R.drawable.listiconnuclear
            pill -> R.drawable.listiconpill
            pharmacy -> R.drawable.listiconpharmacy
            retro -> R.drawable.listiconretro
            snowflake -> R.drawable.listiconsnowflake
            target -> R.drawable.listicontarget
            wiFi -> R.drawable.listiconwifi
            mushroom -> R.drawable.listiconmushroom
            triforce -> R.drawable.listicontriforce
            yoshiEgg -> R.drawable.listiconyoshi
            starFox -> R.drawable.listiconstarfox
            donkeyKong -> R.drawable.listicondonkeykong
            animalCrossingLeaf -> R.drawable.listiconanimalcrossing
            bomberman -> R.drawable.listiconbomberman
            batman -> R.drawable.listiconbatman
            dragonQuest -> R.drawable.listicondragonquest
            forza -> R.drawable.listiconforza
            halo -> R.drawable.listiconhalo
            halfLife -> R.drawable.listiconhalflife
            pokemon -> R.drawable.listiconpokemon
            metalGear -> R.drawable.listiconmetalgear
            metroid -> R.drawable.listiconmetroid
            massEffect -> R.drawable.listiconmasseffect
            megaMan -> R.drawable.listiconmegaman
            assassinsCreed -> R.drawable.listiconassassinscreed
            finalFantasy -> R.drawable.listiconfinalfantasy
            godOfWar -> R.drawable.listicongodofwar
            granTurismo -> R.drawable.listicongranturismo
            kingdomHearts -> R.drawable.listiconkingdomhearts
            hitman -> R.drawable.listiconhitman
            mortalKombat -> R.drawable.listiconmortalkombat
            oblivion -> R.drawable.listiconoblivion
            skyrim -> R.drawable.listiconskyrim
            sonic -> R.drawable.listiconsonic
            spyro -> R.drawable.listiconspyro
            tomClancy -> R.drawable.listicontomclancy
            tetris -> R.drawable.listicontetris
            umbrella -> R.drawable.listiconumbrella
            wwe -> R.drawable.listiconwwe
            streetFighter -> R.drawable.listiconstreetfighter
            quake -> R.drawable.listiconquake
            pacMan -> R.drawable.listiconpacman
            rebelAlliance -> R.drawable.listiconrebelalliance
            naughtyDog -> R.drawable.listiconnaughtydog
            blizzard -> R.drawable.listiconblizzard
            rockstar -> R.drawable.listiconrockstar
            ubisoft -> R.drawable.listiconubisoft
            electronicArts -> R.drawable.listiconelectronicarts
            // sega is listed in COLORED_ICONS, so this drawable keeps its own colors, unlike the
            // listicon drawables around it, which fall to the theme tint.
            sega -> R.drawable.sega
            gameOfTheYear -> R.drawable.ic_list_goty
            completed -> R.drawable.ic_list_complete
            profile -> R.drawable.ic_list_gamer_profile
            collection -> R.drawable.ic_collection
            custom -> R.drawable.ic_list_custom
            backlog -> R.drawable.ic_list_backlog

            // PlayStation image icons
            ps1 -> R.drawable.ps1
            ps2 -> R.drawable.ps2
            // ps3, ps4, ps5 and psp are in PSN_TINTED_ICONS and get R.color.psnLight. ps1, ps2 and
            // vita are in COLORED_ICONS and are left untinted.
            ps3 -> R.drawable.ps3
            ps4 -> R.drawable.ps4
            ps5 -> R.drawable.ps5
            psp -> R.drawable.psp
            vita -> R.drawable.vita
            sony -> R.drawable.sony

            // Xbox image icons
            xbox -> R.drawable.xbox
            xbox360 -> R.drawable.xbox360
            xboxOne -> R.drawable.xboxone
            // xboxSeries is the only Xbox console in XBN_TINTED_ICONS, so this drawable is painted
            // R.color.xboxLiveLight.
            xboxSeries -> R.drawable.ic_xbox_series_x

            // Nintendo image icons
            snes -> R.drawable.snes
            n64 -> R.drawable.n64
            gamecube -> R.drawable.gamecube
            wii -> R.drawable.ic_wii
            wiiU -> R.drawable.wiiu
            nSwitch -> R.drawable.resource_switch
            gameboy -> R.drawable.gameboy
            gameboyColor -> R.drawable.gameboycolor
            gameboyAdvance -> R.drawable.gba
            ds -> R.drawable.ds
            ds3 -> R.drawable.ds3
            stadia -> R.drawable.stadia

            // Platform brand icons
            stats -> R.drawable.ic_stats
            steam -> R.drawable.steam_logo
            nintendo -> R.drawable.nintendo
            oculus -> R.drawable.oculus
            vive -> R.drawable.vive
            steamDeck -> R.drawable.steamdeck
            genesis -> R.drawable.genesis
            saturn -> R.drawable.saturn
            dreamcast -> R.drawable.dreamcast
            psPlus -> R.drawable.ic_ps_plus
            gamePass -> R.drawable.ic_game_pass

            // PlayStation Network trophy icons
            psnTrophy -> R.drawable.ic_psn_trophy_color
            psnStats -> R.drawable.ic_psn_stats
            psnFriends -> R.drawable.ic_psn_friends_color
            psnTrophies -> R.drawable.ic_psn_trophy_cabinet_filled
            psnPlatinum -> R.drawable.ic_psn_trophy_platinum
            psnGold -> R.drawable.ic_psn_trophy_gold
            psnSilver -> R.drawable.ic_psn_trophy_silver
            psnBronze -> R.drawable.ic_psn_trophy_bronze
            psnController -> R.drawable.ic_psn_controller_filled
            psnGroupBronze -> R.drawable.tg_bronze3
            psnGroupSilver -> R.drawable.tg_silver3
            psnGroupGold -> R.drawable.tg_gold3
            psnGroupPlatinum -> R.drawable.tg_platinum
            psnLogo -> R.drawable.ic_psn_logo
            psnCommon -> R.drawable.psn_rarity_common
            psnRare -> R.drawable.psn_rarity_rare
            psnVeryRare -> R.drawable.psn_rarity_very_rare
            psnUltraRare -> R.drawable.psn_rarity_ultra_rare
            // psnDuration, psnPercentage and psnPlayCount share their drawables with xbnDuration,
            // xbnPercentage and xbnPlayCount. They look different only because one set is in
            // PSN_TINTED_ICONS and the other in XBN_TINTED_ICONS.
            psnDuration -> R.drawable.ic_hourglass
            psnPercentage -> R.drawable.ic_percent_complete // Percentage to Full 100%
            psnPlayCount -> R.drawable.ic_tally
            psnRarity -> R.drawable.ic_rarity
            psnLocked -> R.drawable.psn_trophy_locked
            
            // Xbox Network trophy icons
            xbnTrophy -> R.drawable.ic_xbox_live_achievement_trophy_color
            xbnGamerscore -> R.drawable.ic_gamer_score_color
            xbnController -> R.drawable.ic_xbox_one_controller_color
            xbnStats -> R.drawable.ic_xbox_stats
            xbnFriends -> R.drawable.ic_xbox_friends_color
            xbnLogo -> R.drawable.ic_xbox_live_logo
            // ic_rarity is also used by psnRarity. Here it is tinted R.color.xboxLiveLight; for
            // psnRarity it is tinted R.color.psnLight.
            xbnRarity -> R.drawable.ic_rarity
            
            xbnPercentage -> R.drawable.ic_percent_complete // Percentage to Full 100%
            xbnPlayCount -> R.drawable.ic_tally
            xbnDuration -> R.drawable.ic_hourglass
            // This is the same drawable as padlock. padlock gets the theme tint, while xbnLocked
            // is in XBN_TINTED_ICONS and gets R.color.xboxLiveLight.
            xbnLocked -> R.drawable.listiconpadlock
            // xbnCommon is the only xbn rarity-tier entry, and it is tinted through
            // XBN_TINTED_ICONS even though psnCommon is in COLORED_ICONS.
            xbnCommon -> R.drawable.ic_xbl_common
        }
    }

    /**
     * Returns a color resource id, not a resolved color, or null when the drawable should keep its
     * own colors. The cases are checked in a fixed order: colored gives null, then PSN tinted,
     * then XBN tinted, then the theme. For example, psnRarity gives R.color.psnLight, xbnLocked
     * gives R.color.xboxLiveLight, and wishlist gives R.color.extralightGrey under AppTheme.LIGHT
     * and R.color.white otherwise.
     */
    fun tintColor(): Int? {
        // Each contains() call is a linear scan, and this branch can run up to three of them: the
        // colored array, then the PSN array, then the XBN array.
        if (!isColoredIcon()) {
            return if (PSN_TINTED_ICONS.contains(this)) {
                R.color.psnLight
            } else if (XBN_TINTED_ICONS.contains(this)) {
                R.color.xboxLiveLight
            } else {
                // The theme is read on every call and not stored, so the same entry can return a
                // different color after the theme changes. Any theme other than AppTheme.LIGHT
                // falls to white.
                val theme = ThemeHelper.getCurrentTheme()
                    when (theme) {
                        AppTheme.LIGHT -> R.color.extralightGrey
                        else -> R.color.white
                    }
            }
        } else {
            // This is reached only for entries in COLORED_ICONS.
            return null
        }
    }

    /**
     * This is a linear scan of COLORED_ICONS and is the single check tintColor() uses to decide
     * whether to return null.
     */
    fun isColoredIcon(): Boolean {
        return COLORED_ICONS.contains(this)
    }
}
