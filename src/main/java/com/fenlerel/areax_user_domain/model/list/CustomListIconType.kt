/*
 * Catalogue of icons that can be attached to a custom list. A saved number goes through icon() to
 * an entry, and iconResourceId() turns that entry into a drawable id from this module or from the
 * game, PSN, Steam or XBN domain modules. Entries fall roughly into blocks: list and general
 * icons, then the PSN and Xbox Network blocks, then platforms, brands and two subscription icons.
 * Because iconResourceId() is an exhaustive when, a new entry does not compile until it is given a
 * drawable.
 */
package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.R
import com.fenlerel.game_domain.R as GameR
import com.fenlerel.psn_domain.R as PSNR
import com.fenlerel.steam_domain.R as SteamR
import com.fenlerel.xbn_domain.R as XBNR

/**
 * The ordinal of each entry is its stored number (see icon), so new entries belong at the end.
 * The order in which icons are offered comes from the *_ICON_ORDER lists.
 */
enum class CustomListIconType {
    /**
     * Ordinal 0; icon() also yields it for null or any number outside 0–176, so a list saved
     * without an icon and one with an unknown number read back the same.
     */
    none,
    wishlist,
    trophey,
    heart,

    // Groups
    americanFootball,
    /**
     * The alphabetical run begins with americanFootball at ordinal 4, so anchor is 5 and each
     * later line adds one, up to yoshiEgg at 100.
     */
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
    /**
     * moonAndStar sits at ordinal 89, between streetFighter (88) and swords (90); moving it would
     * renumber it and every entry it passes, changing icons already saved.
     */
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
    /**
     * gameOfTheYear through stats take ordinals 101–107, after the alphabetical run, yet
     * LIST_ICON_ORDER puts them near its head, right after wishlist, trophey and heart.
     */
    gameOfTheYear,
    completed,
    profile,
    collection,
    custom,
    backlog,
    stats,
    /**
     * The PSN block covers ordinals 108–130, psnTrophy to psnUltraRare; none of it appears in
     * LIST_ICON_ORDER, only in PSN_ICON_ORDER.
     */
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
    /**
     * The Xbox Network block starts with xbnTrophy at 131, so this is 132, and ends with
     * xbnDuration at 142; only XBN_ICON_ORDER lists it.
     */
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
    /**
     * Platform icons run from ps1 at 143, so ps2 is 144, to stadia at 165.
     */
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
    /**
     * Brand icons run from steam at 166, so sony is 167, to dreamcast at 174.
     */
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
    /**
     * gamePass is last at 176, so 177 entries exist; an entry appended here would take 177, and
     * code without that entry reads 177 through icon() as none.
     */
    gamePass;

    /**
     * The three order lists overlap only in psPlus and gamePass, which sit both in LIST_ICON_ORDER
     * and at the end of the matching network list; none appears in no list at all, so it can be
     * stored but is never listed.
     */
    companion object {
        /**
         * Every entry except none and the psn and xbn blocks appears here, so an entry added
         * outside those blocks also needs a place in this list to be listed.
         */
        val LIST_ICON_ORDER = listOf(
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
         * Listing order for PlayStation Network icons. It covers every psn entry, with psPlus
         * last.
         */
        val PSN_ICON_ORDER = listOf(
            psnTrophy, psnTrophies, psnFriends, psnStats, psnController,
            psnRarity, psnPercentage, psnDuration, psnPlayCount, psnLocked, 
            psnPlatinum, psnGold, psnSilver, psnBronze, psnGroupPlatinum,
            psnGroupGold, psnGroupSilver, psnGroupBronze,
            psnCommon, psnRare, psnVeryRare, psnUltraRare, psnLogo,
            psPlus
        )
        
        /**
         * Listing order for Xbox Network icons. It covers every xbn entry, with gamePass last.
         */
        val XBN_ICON_ORDER = listOf(
            xbnTrophy, xbnGamerscore, xbnController, xbnStats, xbnFriends, xbnLogo, xbnRarity, xbnCommon, xbnPercentage, xbnLocked, xbnPlayCount, xbnDuration,
            gamePass
        )

        /**
         * Turns a stored number back into an entry by declaration position; null or an unknown
         * number gives none.
         */
        fun icon(value: Int?): CustomListIconType {
            // icon(5) gives anchor and icon(176) gives gamePass; icon(177), icon(-1) and
            // icon(null) match no ordinal and give none, which a stored 0 also gives. The scan is
            // linear over all 177 entries.
            return entries.firstOrNull { it.ordinal == value } ?: none
        }
    }

    /**
     * none, a list that has no icon picked yet, shows the generic custom-list icon.
     */
    fun iconResourceId(): Int? {
        // Resource classes are imported under aliases (GameR, PSNR, SteamR, XBNR), so each
        // branch's prefix shows which module owns the drawable; every branch yields an id, so null
        // is never returned.
        return when (this) {
            none -> R.drawable.ic_list_custom
            wishlist -> R.drawable.ic_list_wishlist_small
            trophey -> R.drawable.ic_trophy
            heart -> R.drawable.ic_list_heart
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
            sega -> R.drawable.sega
            gameOfTheYear -> R.drawable.ic_list_goty
            completed -> R.drawable.ic_list_complete
            profile -> R.drawable.ic_list_gamer_profile
            collection -> R.drawable.ic_collection
            // Same drawable as none, so a list with no icon picked and one given the custom icon
            // look alike.
            custom -> R.drawable.ic_list_custom
            backlog -> R.drawable.ic_list_backlog
            ps1 -> GameR.drawable.ps1
            ps2 -> GameR.drawable.ps2
            ps3 -> GameR.drawable.ic_ps3
            ps4 -> GameR.drawable.ic_ps4
            ps5 -> GameR.drawable.ic_ps5
            psp -> GameR.drawable.ic_psp
            vita -> GameR.drawable.ic_vita
            // sony, nintendo, oculus and vive take drawables from this module's R, while the other
            // platform and brand icons use GameR, except steam, which alone uses SteamR.
            sony -> R.drawable.sony
            xbox -> GameR.drawable.xbox
            xbox360 -> GameR.drawable.xbox360
            xboxOne -> GameR.drawable.xboxone
            xboxSeries -> GameR.drawable.ic_xbox_series_x
            snes -> GameR.drawable.snes
            n64 -> GameR.drawable.n64
            gamecube -> GameR.drawable.gamecube
            wii -> GameR.drawable.ic_wii
            wiiU -> GameR.drawable.wiiu
            nSwitch -> GameR.drawable.ic_switch
            gameboy -> GameR.drawable.gameboy
            gameboyColor -> GameR.drawable.gameboycolor
            gameboyAdvance -> GameR.drawable.gba
            ds -> GameR.drawable.ds
            ds3 -> GameR.drawable.ds3
            stadia -> GameR.drawable.ic_stadia
            stats -> R.drawable.ic_stats
            steam -> SteamR.drawable.steam_logo
            nintendo -> R.drawable.nintendo
            oculus -> R.drawable.oculus
            vive -> R.drawable.vive
            steamDeck -> GameR.drawable.steamdeck
            genesis -> GameR.drawable.genesis
            saturn -> GameR.drawable.saturn
            dreamcast -> GameR.drawable.dreamcast
            // psPlus and gamePass come from the PSN and XBN resource classes respectively,
            // matching the network lists that end with them.
            psPlus -> PSNR.drawable.ic_ps_plus
            gamePass -> XBNR.drawable.ic_game_pass
            psnTrophy -> PSNR.drawable.ic_psn_trophy_color
            psnStats -> PSNR.drawable.ic_psn_stats
            psnFriends -> PSNR.drawable.ic_psn_friends_color
            psnTrophies -> PSNR.drawable.ic_psn_trophy_cabinet_filled
            psnPlatinum -> PSNR.drawable.ic_psn_trophy_platinum
            psnGold -> PSNR.drawable.ic_psn_trophy_gold
            psnSilver -> PSNR.drawable.ic_psn_trophy_silver
            psnBronze -> PSNR.drawable.ic_psn_trophy_bronze
            psnController -> PSNR.drawable.ic_psn_controller_filled
            psnGroupBronze -> PSNR.drawable.tg_bronze3
            psnGroupSilver -> PSNR.drawable.tg_silver3
            psnGroupGold -> PSNR.drawable.tg_gold3
            psnGroupPlatinum -> PSNR.drawable.tg_platinum
            psnLogo -> PSNR.drawable.ic_psn_logo
            psnCommon -> PSNR.drawable.psn_rarity_common
            psnRare -> PSNR.drawable.psn_rarity_rare
            psnVeryRare -> PSNR.drawable.psn_rarity_very_rare
            psnUltraRare -> PSNR.drawable.psn_rarity_ultra_rare
            // psnDuration and psnPlayCount use this module's hourglass and tally drawables, which
            // xbnDuration and xbnPlayCount reuse, so editing either drawable changes both
            // networks' icons.
            psnDuration -> R.drawable.ic_hourglass
            psnPercentage -> PSNR.drawable.ic_percent_complete
            psnPlayCount -> R.drawable.ic_tally
            psnRarity -> PSNR.drawable.ic_rarity
            psnLocked -> PSNR.drawable.psn_trophy_locked
            xbnTrophy -> XBNR.drawable.ic_xbox_live_achievement_trophy_color
            xbnGamerscore -> XBNR.drawable.ic_gamer_score_color
            xbnController -> XBNR.drawable.ic_xbox_one_controller_color
            xbnStats -> XBNR.drawable.ic_xbox_stats
            xbnFriends -> XBNR.drawable.ic_xbox_friends_color
            xbnLogo -> XBNR.drawable.ic_xbox_live_logo
            // xbnRarity and xbnPercentage borrow PSN drawables, so changes to those PSN resources
            // show up in Xbox Network icons too.
            xbnRarity -> PSNR.drawable.ic_rarity
            xbnPercentage -> PSNR.drawable.ic_percent_complete
            xbnPlayCount -> R.drawable.ic_tally
            xbnDuration -> R.drawable.ic_hourglass
            // xbnLocked reuses the padlock list icon, the same drawable as padlock.
            xbnLocked -> R.drawable.listiconpadlock
            xbnCommon -> XBNR.drawable.ic_xbn_common
        }
    }
}
