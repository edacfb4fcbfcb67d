/*
 * Builds the list of feature cards for the Pro paywall and puts first the cards for the game
 * services the user is signed into. Each call asks the user repository whether the user is logged
 * into PSN and into XBN. It then builds eight StoreItemDetails from string and drawable resources
 * and returns them in one of four orders. Every branch returns all eight cards; only their order
 * changes. Nothing is cached, so each call reflects the login state at that moment.
 */
package com.fenlerel.store_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.store_domain.R
import com.fenlerel.store_domain.model.StoreItemDetail
import com.fenlerel.store_domain.model.StoreItemDetails

/**
 * Holds only the user repository, which is read for two login checks on each call.
 */
class ProSubscriptionFeaturesUseCase(
    private val user: LoggedInUserRepository
) {
    /**
     * Always returns exactly eight cards. The cards carry resource ids rather than text or
     * bitmaps, so this method needs no Context.
     */
    operator fun invoke(): List<StoreItemDetails> {

        // Both flags are read once per call, and they affect only the ordering in the when below,
        // never which cards appear.
        val psnLoggedIn = user.isLoggedIntoService(GameService.PSN)
        val xbnLoggedIn = user.isLoggedIntoService(GameService.XBN)

        // Trophy card with eight rows. Rows without an iconTint keep the null default. The tinted
        // rows share one tint value, which is used only on PSN cards.
        val thpDetails = StoreItemDetails(
            title = UIText.StringResource(R.string.trophy_hunter_pro),
            subtitle = UIText.StringResource(R.string.trophy_hunter_pro_subtitle),
            details = listOf(
                StoreItemDetail(
                    value = UIText.StringResource(R.string.thp_progress_made),
                    icon = R.drawable.percent_complete,
                    iconTint = 0xFF0D90EB
                ),
                StoreItemDetail(value = UIText.StringResource(R.string.thp_trophy_type), icon = R.drawable.psn_trophy_all),
                StoreItemDetail(
                    value = UIText.StringResource(R.string.thp_percent_complete),
                    icon = R.drawable.percent_complete,
                    iconTint = 0xFF0D90EB
                ),
                StoreItemDetail(
                    value = UIText.StringResource(R.string.thp_earned),
                    icon = R.drawable.complete,
                    iconTint = 0xFF0D90EB
                ),
                StoreItemDetail(
                    value = UIText.StringResource(R.string.thp_tags),
                    icon = R.drawable.tag,
                    iconTint = 0xFF0D90EB
                ),
                StoreItemDetail(value = UIText.StringResource(R.string.thp_rarity), icon = R.drawable.psn_rarity_common),
                StoreItemDetail(value = UIText.StringResource(R.string.thp_auto_lists), icon = R.drawable.psn_stats),
                StoreItemDetail(
                    value = UIText.StringResource(R.string.thp_platinum),
                    icon = R.drawable.psn_trophy_platinum
                )
            )
        )
        // PSN statistics card with three rows, none of which sets a tint.
        val psnStatsDetails = StoreItemDetails(
            title = UIText.StringResource(R.string.psn_statistics),
            subtitle = UIText.StringResource(R.string.psn_statistics_subtitle),
            details = listOf(
                StoreItemDetail(value = UIText.StringResource(R.string.psn_stats_division), icon = R.drawable.tg_platinum),
                StoreItemDetail(value = UIText.StringResource(R.string.psn_stats_rarity), icon = R.drawable.psn_rarity_common),
                StoreItemDetail(value = UIText.StringResource(R.string.psn_stats_earned), icon = R.drawable.psn_trophy_all)
            )
        )

        // Achievement card with six rows. Every row uses the same tint, and the XBN statistics
        // card reuses that value.
        val ahpDetails = StoreItemDetails(
            title = UIText.StringResource(R.string.achievement_hunter_pro),
            subtitle = UIText.StringResource(R.string.achievement_hunter_pro_subtitle),
            details = listOf(
                StoreItemDetail(
                    value = UIText.StringResource(R.string.ahp_progress),
                    icon = R.drawable.percent_complete,
                    iconTint = 0xFF169315
                ),
                StoreItemDetail(
                    value = UIText.StringResource(R.string.ahp_earned),
                    icon = R.drawable.complete,
                    iconTint = 0xFF169315
                ),
                StoreItemDetail(
                    value = UIText.StringResource(R.string.ahp_percent_complete),
                    icon = R.drawable.percent_complete,
                    iconTint = 0xFF169315
                ),
                StoreItemDetail(
                    value = UIText.StringResource(R.string.ahp_tags),
                    icon = R.drawable.tag,
                    iconTint = 0xFF169315
                ),
                StoreItemDetail(
                    value = UIText.StringResource(R.string.ahp_rarity),
                    icon = R.drawable.xbn_rare,
                    iconTint = 0xFF169315
                ),
                StoreItemDetail(
                    value = UIText.StringResource(R.string.ahp_auto_lists),
                    icon = R.drawable.xbn_controller,
                    iconTint = 0xFF169315
                )
            )
        )
        // XBN statistics card with two rows, both carrying the XBN tint.
        val xbnStatsDetails = StoreItemDetails(
            title = UIText.StringResource(R.string.xbn_statistics),
            subtitle = UIText.StringResource(R.string.xbn_statistics_subtitle),
            details = listOf(
                StoreItemDetail(
                    value = UIText.StringResource(R.string.xbn_stats_achievements),
                    icon = R.drawable.xbn_achievement_trophy,
                    iconTint = 0xFF169315
                ),
                StoreItemDetail(
                    value = UIText.StringResource(R.string.xbn_stats_gamerscore),
                    icon = R.drawable.gamer_score,
                    iconTint = 0xFF169315
                )
            )
        )

        // The four customisation cards have no detail rows, only an image. They appear in every
        // branch as one block in the same order: covers, artwork, profile, header.
        val coversDetails = StoreItemDetails(
            title = UIText.StringResource(R.string.custom_covers),
            subtitle = UIText.StringResource(R.string.custom_covers_subtitle),
            image = R.drawable.pro_covers
        )
        val artworkDetails = StoreItemDetails(
            title = UIText.StringResource(R.string.custom_artwork),
            subtitle = UIText.StringResource(R.string.custom_artwork_subtitle),
            image = R.drawable.pro_artwork
        )
        val profileDetails = StoreItemDetails(
            title = UIText.StringResource(
                R.string.custom_profile
            ),
            subtitle = UIText.StringResource(R.string.custom_profile_subtitle),
            image = R.drawable.pro_profile
        )
        val headerDetails = StoreItemDetails(
            title = UIText.StringResource(R.string.custom_header),
            subtitle = UIText.StringResource(R.string.custom_header_subtitle),
            image = R.drawable.pro_profile_header
        )


        // The combined case must be tested first; otherwise the psnLoggedIn branch would catch
        // users logged into both services. Example: PSN only gives trophy, PSN stats, the four
        // customisation cards, then achievement and XBN stats. XBN only mirrors that with the XBN
        // pair first and the PSN pair last. With neither login, the customisation block comes
        // first, then the PSN pair, then the XBN pair. With both logins, the PSN pair and the XBN
        // pair lead, followed by the customisation block.
        return when {
            // ALL AVAILABLE
            psnLoggedIn && xbnLoggedIn -> listOf(
                thpDetails,
                psnStatsDetails,
                ahpDetails,
                xbnStatsDetails,
                coversDetails,
                artworkDetails,
                profileDetails,
                headerDetails
            )
            // PREF PSN
            psnLoggedIn -> listOf(
                thpDetails,
                psnStatsDetails,
                coversDetails,
                artworkDetails,
                profileDetails,
                headerDetails,
                ahpDetails,
                xbnStatsDetails
            )
            // PREF XBN
            xbnLoggedIn -> listOf(
                ahpDetails,
                xbnStatsDetails,
                coversDetails,
                artworkDetails,
                profileDetails,
                headerDetails,
                thpDetails,
                psnStatsDetails
            )
            // SHOW ALL
            else -> listOf(
                coversDetails,
                artworkDetails,
                profileDetails,
                headerDetails,
                thpDetails,
                psnStatsDetails,
                ahpDetails,
                xbnStatsDetails
            )
        }
    }
}
