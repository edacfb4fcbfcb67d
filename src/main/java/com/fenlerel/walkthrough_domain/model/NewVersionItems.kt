/*
 * Defines the fixed content of the new-version walkthrough as one top-level list of pages. Each
 * page pairs a literal title and message with a drawable from this module's R class and the
 * version string it belongs to. Several pages share a version, so consumers can group or pick
 * pages by that string. The messages use "\n" + "\n" to put a blank line between paragraphs. The
 * text is written inline as DynamicString values, so changing wording means editing this file.
 */
package com.fenlerel.walkthrough_domain.model

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.walkthrough_domain.R

/**
 * The list runs newest version first: two pages for 5.3.0, four for 5.2.0, six for 5.0.0 and two
 * for 4.12.0, which makes fourteen in all. New pages for a later release belong at the top to keep
 * that order. Every entry here sets imageResource, even though the field allows null. Versions are
 * plain strings such as "4.12.0", so any ordering by version must parse them: compared as text,
 * "4.12.0" sorts after "4.1x" but "10.0.0" would sort before "5.0.0".
 */
val NEW_VERSION_ITEMS: List<NewVersionItem> = listOf(
    NewVersionItem(
        title = UIText.DynamicString("Show off your Platinums in style"),
        message = UIText.DynamicString(
            "Create your own custom Platinum trophy image!\n" +
            "\n" +
            "Personalize and share your Platinum in style with our brand-new image generator. There are 4 layouts to choose from, then you can show and hide the different elements."
        ),
        imageResource = R.drawable.walkthrough_psn_platinum_share,
        version = "5.3.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Xbox links"),
        message = UIText.DynamicString(
            "Links to guides from \"Xbox Achievements\", \"True Achievements\" and YouTube.\n" +
            "\n" +
            "Get in touch if there are any links you would like to see added!"
        ),
        imageResource = R.drawable.walkthrough_xbn_links,
        version = "5.3.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Xbox Awards"),
        message = UIText.DynamicString("Say hello to the Emerald — our Xbox answer to PlayStation’s platinum trophy. You’ll also now be able to view all your Xbox games with 100% completion."),
        imageResource = R.drawable.walkthrough_xbn_awards_1,
        version = "5.2.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Emeralds"),
        message = UIText.DynamicString("Earn an Emerald by unlocking all of a game’s base achievements — no need to complete every DLC. It’s your badge of honor for finishing the core experience."),
        imageResource = R.drawable.walkthrough_xbn_emeralds_list,
        version = "5.2.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Completions"),
        message = UIText.DynamicString("Earn a Completion badge for any game where you unlock 100% of the achievements — including both base game and DLC content."),
        imageResource = R.drawable.walkthrough_xbn_completions_list,
        version = "5.2.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Award Stats"),
        message = UIText.DynamicString("As always, you’ll find detailed stats and graphs to help you dive deeper into your awards."),
        imageResource = R.drawable.walkthrough_xbn_awards_stats,
        version = "5.2.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("New PSN filters"),
        message = UIText.DynamicString("Filter your PSN games by percent complete, by platform and or with custom tags.\n" +
                "\n" +
                "Filter your trophies by type, earned, rarity and or with custom tags.\n" +
                "\n" +
                "Filter your Platinums by platform, rarity and or with custom tags."),
        imageResource = R.drawable.walkthrough_psn_sort,
        version = "5.0.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("New XBN filters"),
        message = UIText.DynamicString("Filter your XBN games by percent complete, by gamerscore complete and or with custom tags.\n" +
                "\n" +
                "Filter your achievements by rarity, earned and or with custom tags."),
        imageResource = R.drawable.walkthrough_xbn_sort,
        version = "5.0.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Create custom PSN lists"),
        message = UIText.DynamicString("Create any list you want from you PSN games, trophies or friends.\n" +
                "\n" +
                "You can even create automatically updating lists by saving a sort filter as a new list."),
        imageResource = R.drawable.walkthrough_custom_psn_lists,
        version = "5.0.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Create custom XBN lists"),
        message = UIText.DynamicString("Create any list you want from you XBN games, achievements or friends.\n" +
                "\n" +
                "You can even create automatically updating lists by saving a sort filter as a new list."),
        imageResource = R.drawable.walkthrough_custom_xbn_lists,
        version = "5.0.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Create tags"),
        message = UIText.DynamicString("Create tags to help sort, filter or hide any game, trophy, achievement or friend.\n" +
                "\n" +
                "For example you could create a tag called 'Hidden' and assign it to any game you want to hide."),
        imageResource = R.drawable.walkthrough_tags,
        version = "5.0.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Area X Pro"),
        message = UIText.DynamicString("Tons of new customization options are available with Area X Pro."),
        imageResource = R.drawable.walkthrough_pro,
        version = "5.0.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Customise your platinums"),
        message = UIText.DynamicString(
            "There's a brand new editor so you can show/ hide the trophy icon, the game logo, the platinum trophy icon, the game name, earned date and rarity.\n" +
                "\n" +
                "Arrange your platinums in a list, a grid, stagger the layout whatever you want, show of your platinums in style."
        ),
        imageResource = R.drawable.platinum_custom,
        version = "4.12.0"
    ),
    NewVersionItem(
        title = UIText.DynamicString("Share your platinums"),
        message = UIText.DynamicString("Generate a beautiful mosaic/ collage of your platinum trophies to share with the world."),
        imageResource = R.drawable.platinum_share,
        version = "4.12.0"
    )
)
