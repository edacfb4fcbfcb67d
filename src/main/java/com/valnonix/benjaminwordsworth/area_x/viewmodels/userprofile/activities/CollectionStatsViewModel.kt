/*
 * Builds, off the main thread, the summary totals, chart datasets and company list adapters shown
 * on a user's collection statistics screen, then publishes them on the main thread. reloadData
 * reads the coordinator's user and runs cacheStats on the IO dispatcher. cacheStats fills a map
 * from UserStatType to the object that renders each stat. It also builds a separate ordered list
 * of sections, in which title rows alternate with stat rows whose type is a key in that map. Both
 * results are assigned together on the main thread before the caller's completion runs.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartYearValueFormatter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.CompanyStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.stats.UserCollectionStatsProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.stats.UserCompletedGamesStatProvider
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserCollectionStatTotals
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserStat
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserStatSection
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.company.CompanyRepo
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CollectionStatsViewModel(list: UserList, userCoordinator: UserCoordinator): UserListViewModel(list, userCoordinator) {

    //Properties
    var cachedValues: Map<UserStatType, Any> = mapOf()
    /**
     * Ordered rows for the screen. A row with a non-null UserStat refers by type to a key in
     * cachedValues. A row with a null stat is a title row carrying only a string.
     */
    var stats: List<UserStatSection> = listOf()

    //Private properties
    private val collectionStatProvider = UserCollectionStatsProvider()
    private val completedGamesStatsProvider = UserCompletedGamesStatProvider()
    /**
     * One formatter instance is shared as the value formatter of every pie and line dataset built
     * in this class.
     */
    private val intValueFormatter = LineChartYearValueFormatter()
    /**
     * Used only by cacheStats, through companyCollectionStats, to get the developer and publisher
     * lists for the four company adapters.
     */
    private val companyCache = CompanyRepo()

    //External methods
    override fun reloadData(completion: () -> Unit) {
        // The user is read on the calling thread before the coroutine starts, so the stats
        // describe the user as it was when reloadData was called.
        val user = userCoordinator.user

        // The heavy work runs on the IO dispatcher: statistics, chart datasets, asset fonts and
        // adapters are all built inside cacheStats.
        GlobalScope.launch(Dispatchers.IO) {
            val stats = cacheStats(user)

            // Results are assigned on the main dispatcher, and both fields are set before
            // completion runs. A caller reading cachedValues and stats inside completion therefore
            // always sees a matching pair.
            GlobalScope.launch(Dispatchers.Main) {
                cachedValues = stats.first
                // The qualified this is needed because the local val stats shadows the property of
                // the same name.
                this@CollectionStatsViewModel.stats = stats.second

                completion()
            }
        }
    }

    //Private methods
    private fun totalCompletedGamesPercentage(user: User): Float {
        // Unique game ids in the collection; duplicates of the same gameId count once.
        val totalCollectedGames = user.collection.distinctBy { it.gameId }.map { it.gameId }
        // Completed ids are kept only if the game is also in the collection, so the result stays
        // within 0 to 100. Example: collected ids {1,2,3,4} and completed ids {2,5} give 1 of 4,
        // which is 25f.
        val totalCompletedGames = user.completedGames.distinctBy { it.gameId }.map { it.gameId }
                .filter { totalCollectedGames.contains(it) }

        // An empty collection returns 0f instead of dividing 0 by 0, which would give NaN.
        return if (totalCollectedGames.isEmpty()) 0f
        else ((totalCompletedGames.size.toFloat() / totalCollectedGames.size) * 100f)
    }

    private fun collectionPlatformsPieData(user: User, context: Context): PieData {
        // Platform totals are sorted largest first, ready for the interleaving below.
        val totals = collectionStatProvider.collectionTotals(user, listOf())
                .sortedByDescending { it.second }

        val sortedTotals = mutableListOf<Pair<PlatformType, Int>>()

        // Interleaves largest and smallest so that big and small slices alternate around the pie.
        // Example with counts [50,30,20,10,5]: i=0 adds 50,5; i=1 adds 30,10; i=2 has max == i and
        // adds 20; i=3 has max < i and breaks, giving [50,5,30,10,20]. With four items,
        // [40,30,20,10] becomes [40,10,30,20]. An empty list skips the loop.
        var i = 0
        while (i < totals.size) {
            val max = totals.size - 1 - i

            if (max > i) {
                sortedTotals.add(totals[i])
                sortedTotals.add(totals[max])
            } else if (max == i) {
                sortedTotals.add(totals[i])
            } else {
                break
            }

            i++
        }

        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()

        // Entries and colors are appended in the same order, so color i belongs to slice i.
        sortedTotals.forEach { (platform, value) ->
            entries.add(PieEntry(value.toFloat(), platform.titleShort()))
            colors.add(
                    ContextCompat.getColor(context, platform.color())
            )
        }

        // Empty label, so the dataset carries no legend title.
        val dataset = PieDataSet(entries, "")

        dataset.colors = colors
        dataset.valueFormatter = intValueFormatter

        val pieData = PieData(dataset)

        pieData.setValueTextSize(16f)
        pieData.setValueTextColor(ContextCompat.getColor(context, R.color.white))
        // The font is loaded from the app's assets on every call, once for each pie built.
        pieData.setValueTypeface(Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf"))

        return pieData
    }

    private fun collectionGamesPerYearLineData(user: User): LineData {
        // Each year maps to a collection of games, and the point's y value is that collection's
        // size. Entries keep the order in which the provider yields them.
        val values = collectionStatProvider.collectedGamesByYear(user, listOf())
        val entries = mutableListOf<Entry>()

        values.forEach { (year, games) ->
            entries.add(Entry(year.toFloat(), games.size.toFloat()))
        }

        // Colors come from AppContext.instance rather than a passed-in context, unlike the pie
        // builders.
        val dataset = LineDataSet(entries, "")

        //colors
        dataset.circleColor = ContextCompat.getColor(
                AppContext.instance,
                R.color.psnLight
        )
        dataset.color = ContextCompat.getColor(
                AppContext.instance,
                R.color.psnDark
        )
        dataset.setValueTextColors(listOf(
                ContextCompat.getColor(
                        AppContext.instance,
                        R.color.psnDark
                )
        ))

        //values
        dataset.setDrawValues(true)
        dataset.valueTextSize = 13f
        dataset.valueFormatter = intValueFormatter

        return LineData(dataset)
    }

    /**
     * Same pipeline as collectionPlatformsPieData, but fed with completed-game totals per
     * platform.
     */
    private fun completedGamesPlatformsPieData(user: User, context: Context): PieData {
        val totals = completedGamesStatsProvider.completedGamesTotals(user, listOf())
                .sortedByDescending { it.second }

        val sortedTotals = mutableListOf<Pair<PlatformType, Int>>()

        // Same largest/smallest interleave as in the collection pie. For example, [9,7,4] becomes
        // [9,4,7].
        var i = 0
        while (i < totals.size) {
            val max = totals.size - 1 - i

            if (max > i) {
                sortedTotals.add(totals[i])
                sortedTotals.add(totals[max])
            } else if (max == i) {
                sortedTotals.add(totals[i])
            } else {
                break
            }

            i++
        }

        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()

        sortedTotals.forEach { (platform, value) ->
            entries.add(PieEntry(value.toFloat(), platform.titleShort()))
            colors.add(ContextCompat.getColor(context, platform.color()))
        }

        val dataset = PieDataSet(entries, "")

        dataset.colors = colors
        dataset.valueFormatter = intValueFormatter

        val pieData = PieData(dataset)

        pieData.setValueTextSize(16f)
        pieData.setValueTextColor(ContextCompat.getColor(context, R.color.white))
        pieData.setValueTypeface(Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf"))

        return pieData
    }

    private fun completedGamesPerYearLineData(user: User): LineData {
        // Here each year already maps to a count, so it is converted directly. The collection
        // version takes the size of a games collection instead.
        val values = completedGamesStatsProvider.completedGamesByYear(user, listOf())
        val entries = mutableListOf<Entry>()

        values.forEach { (year, games) ->
            entries.add(Entry(year.toFloat(), games.toFloat()))
        }

        val dataset = LineDataSet(entries, "")

        //colors
        dataset.circleColor = ContextCompat.getColor(
                AppContext.instance,
                R.color.psnLight
        )
        dataset.color = ContextCompat.getColor(
                AppContext.instance,
                R.color.psnDark
        )
        dataset.setValueTextColors(listOf(
                ContextCompat.getColor(
                        AppContext.instance,
                        R.color.psnDark
                )
        ))

        //values
        dataset.setDrawValues(true)
        dataset.valueTextSize = 13f
        dataset.valueFormatter = intValueFormatter

        return LineData(dataset)
    }

    private fun collectionByPlatformPublisherPieData(user: User, context: Context): PieData {
        // The provider's map is turned into pairs sorted largest first. Unlike the platform pies,
        // it is not interleaved, so slices run from largest to smallest. Each key supplies its own
        // title and color.
        val data = collectionStatProvider.collectionByPlatformPublishers(user)
                .entries.map { Pair(it.key, it.value) }
                .sortedByDescending { it.second }
        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()

        data.forEach { (platform, value) ->
            entries.add(PieEntry(value.toFloat(), platform.getTitle()))
            colors.add(ContextCompat.getColor(context, platform.getColor()))
        }

        val dataset = PieDataSet(entries, "")

        dataset.colors = colors
        dataset.valueFormatter = intValueFormatter

        val pieData = PieData(dataset)

        pieData.setValueTextSize(16f)
        pieData.setValueTextColor(ContextCompat.getColor(context, R.color.white))
        pieData.setValueTypeface(Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf"))

        return pieData
    }

    private fun completedGamesByPlatformPublisherPieData(user: User, context: Context): PieData {
        // Mirrors collectionByPlatformPublisherPieData for completed games, also sorted largest
        // first without interleaving.
        val data = completedGamesStatsProvider.completedGamesByPlatformPublishers(user)
                .entries.map { Pair(it.key, it.value) }
                .sortedByDescending { it.second }
        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()

        data.forEach { (platform, value) ->
            entries.add(PieEntry(value.toFloat(), platform.getTitle()))
            colors.add(ContextCompat.getColor(context, platform.getColor()))
        }

        val dataset = PieDataSet(entries, "")

        dataset.colors = colors
        dataset.valueFormatter = intValueFormatter

        val pieData = PieData(dataset)

        pieData.setValueTextSize(16f)
        pieData.setValueTextColor(ContextCompat.getColor(context, R.color.white))
        pieData.setValueTypeface(Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf"))

        return pieData
    }

    /**
     * Called only from reloadData on the IO dispatcher. It returns the stat values map and the
     * display order, built independently, and uses AppContext.instance for strings, colors and
     * assets.
     */
    private suspend fun cacheStats(user: User): Pair<Map<UserStatType, Any>, List<UserStatSection>> {
        val values = mutableMapOf<UserStatType, Any>()
        val order = mutableListOf<UserStatSection>()
        val context = AppContext.instance

        // Fetched once and shared by the four company adapters below.
        val companyStats = companyCache.companyCollectionStats(user)

        // The totals use the user's own unique-game counts, while the percentage uses
        // totalCompletedGamesPercentage, which counts only completed games that are also
        // collected.
        values[UserStatType.COLLECTION_TOTALS] = UserCollectionStatTotals(
                collectionTotal = user.getTotalCollectedUniqueGames(),
                completedTotal = user.getTotalCompletedUniqueGames(),
                percentage = totalCompletedGamesPercentage(user)
        )
        values[UserStatType.COLLECTION_PLATFORM_TOTALS] = collectionPlatformsPieData(user, context)
        values[UserStatType.COLLECTION_YEAR_TOTALS] = collectionGamesPerYearLineData(user)
        // The four company adapters differ only in type, data and empty-state text. All use
        // showPosition false and the same positional value 6.
        values[UserStatType.DEVELOPER_COLLECTION] = CompanyStatsAdapter(
                type = UserStatType.DEVELOPER_COLLECTION,
                data = companyStats.developerCollection,
                showPosition = false,
                6,
                emptyDataText = context.getString(R.string.company_stat_company_collection_empty)
        )
        values[UserStatType.PUBLISHER_COLLECTION] = CompanyStatsAdapter(
                type = UserStatType.PUBLISHER_COLLECTION,
                data = companyStats.publisherCollection,
                showPosition = false,
                6,
                emptyDataText = context.getString(R.string.company_stat_company_collection_empty)
        )
        // The order of insertion into the map does not affect the screen; display order comes
        // entirely from the order list built below.
        values[UserStatType.COMPLETED_GAMES_YEAR_TOTALS] = completedGamesPerYearLineData(user)
        values[UserStatType.DEVELOPER_COMPLETED] = CompanyStatsAdapter(
                type = UserStatType.DEVELOPER_COMPLETED,
                data = companyStats.developerCompleted,
                showPosition = false,
                6,
                emptyDataText = context.getString(R.string.company_stat_company_completed_empty)
        )
        values[UserStatType.PUBLISHER_COMPLETED] = CompanyStatsAdapter(
                type = UserStatType.PUBLISHER_COMPLETED,
                data = companyStats.publisherCompleted,
                showPosition = false,
                6,
                emptyDataText = context.getString(R.string.company_stat_company_completed_empty)
        )
        values[UserStatType.COMPLETED_GAMES_PLATFORM_TOTALS] = completedGamesPlatformsPieData(user, context)
        values[UserStatType.COLLECTION_PLATFORM_PUBLISHER_TOTALS] = collectionByPlatformPublisherPieData(user, context)
        values[UserStatType.COMPLETED_GAMES_PLATFORM_PUBLISHER_TOTALS] = completedGamesByPlatformPublisherPieData(user, context)

        //Compile an ordered list of stats
        order.add(UserStatSection(
                UserStat(stat = UserStatType.COLLECTION_TOTALS), "", false, null
        ))
        // From here, rows come in pairs: a title row (null stat, localized title), then the stat
        // row with an empty title. The totals row above has no title. A new stat needs both a
        // value in the map and a row in this list.
        order.add(UserStatSection(
                null, context.getString(R.string.collection_platforms), false, null
        ))
        order.add(UserStatSection(
                UserStat(stat = UserStatType.COLLECTION_PLATFORM_TOTALS), "", false, null
        ))
        order.add(UserStatSection(
                null, context.getString(R.string.collected_games_per_year), false, null
        ))
        order.add(UserStatSection(
                UserStat(stat = UserStatType.COLLECTION_YEAR_TOTALS), "", false, null
        ))
        order.add(UserStatSection(
                null, context.getString(R.string.developer_collection_stat_title), false, null
        ))
        order.add(UserStatSection(
                UserStat(stat = UserStatType.DEVELOPER_COLLECTION), "", false, null
        ))
        order.add(UserStatSection(
                null, context.getString(R.string.publisher_collection_stat_title), false, null
        ))
        order.add(UserStatSection(
                UserStat(stat = UserStatType.PUBLISHER_COLLECTION), "", false, null
        ))
        order.add(UserStatSection(
                null, context.getString(R.string.completed_games_platforms), false, null
        ))
        order.add(UserStatSection(
                UserStat(stat = UserStatType.COMPLETED_GAMES_PLATFORM_TOTALS), "", false, null
        ))
        order.add(UserStatSection(
                null, context.getString(R.string.completed_games_per_year), false, null
        ))
        order.add(UserStatSection(
                UserStat(stat = UserStatType.COMPLETED_GAMES_YEAR_TOTALS), "", false, null
        ))
        order.add(UserStatSection(
                null, context.getString(R.string.developer_completed_stat_title), false, null
        ))
        order.add(UserStatSection(
                UserStat(stat = UserStatType.DEVELOPER_COMPLETED), "", false, null
        ))
        order.add(UserStatSection(
                null, context.getString(R.string.publisher_completed_stat_title), false, null
        ))
        order.add(UserStatSection(
                UserStat(stat = UserStatType.PUBLISHER_COMPLETED), "", false, null
        ))
        order.add(UserStatSection(
                null, context.getString(R.string.collection), false, null
        ))
        order.add(UserStatSection(
                UserStat(stat = UserStatType.COLLECTION_PLATFORM_PUBLISHER_TOTALS), "", false, null
        ))
        order.add(UserStatSection(
                null, context.getString(R.string.completed_games), false, null
        ))
        order.add(UserStatSection(
                UserStat(stat = UserStatType.COMPLETED_GAMES_PLATFORM_PUBLISHER_TOTALS), "", false, null
        ))

        // reloadData assigns first to cachedValues and second to stats.
        return Pair(values, order)
    }

}
