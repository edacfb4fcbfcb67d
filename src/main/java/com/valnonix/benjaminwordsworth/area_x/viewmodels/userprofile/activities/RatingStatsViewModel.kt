/*
 * Computes a user's rating statistics and packages them for display as chart data, company lists
 * and section rows. reloadData runs cacheStats on an IO coroutine, then hands the results back on
 * the main thread and calls the completion callback. cacheStats calls the private helpers, which
 * read the user's ratings through the stats provider or the company repo. Each helper's result
 * goes into a map keyed by UserStatType. An ordered list of title rows and stat rows refers to
 * those keys, so the two must stay consistent.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import android.content.Context
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.charts.BarChartData
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartYearValueFormatter
import com.valnonix.benjaminwordsworth.area_x.charts.PlatformMakerValueFormatter
import com.valnonix.benjaminwordsworth.area_x.charts.PlatformPercentageValueFormatter
import com.valnonix.benjaminwordsworth.area_x.charts.PlatformValueFormatter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.CompanyStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.stats.UserCollectionStatsProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.stats.UserRatingStatsProvider
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformCollectionType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserRatingsStatTotals
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserStat
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserStatSection
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.repos.company.CompanyRepo
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.model.GradientColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

/**
 * Holds the results of the last reload in cachedValues and stats, which start empty. Both are
 * reassigned together after each reload finishes.
 */
class RatingStatsViewModel(list: UserList, userCoordinator: UserCoordinator): UserListViewModel(list, userCoordinator) {

    //region Fields

    private val statProvider = UserRatingStatsProvider(UserCollectionStatsProvider())
    /**
     * Used only as the value formatter of the two line charts. Both line datasets share this one
     * instance.
     */
    private val intValueFormatter = LineChartYearValueFormatter()
    /**
     * Source of the developer and publisher rating lists built in cacheStats.
     */
    private val companyCache = CompanyRepo()

    //endregion

    //region Lifecycle

    override fun reloadData(completion: () -> Unit) {
        // The user is read on the calling thread before switching dispatchers, so the background
        // work uses that snapshot.
        val user = userCoordinator.user

        // The heavy work runs on the IO dispatcher. The fields are only written inside the inner
        // main-thread launch, so readers on the main thread never see a half-built map.
        GlobalScope.launch(Dispatchers.IO) {
            val (cached, stats) = cacheStats(user)

            GlobalScope.launch(Dispatchers.Main) {
                cachedValues = cached
                // The qualifier is needed because the destructured local `stats` shadows the
                // property. Without it the assignment would target the local val and fail to
                // compile.
                this@RatingStatsViewModel.stats = stats
                completion()
            }
        }
    }

    //endregion

    //region Helpers

    private fun ratingTotals(user: User): UserRatingsStatTotals {
        // Sorting from highest to lowest lets the first element serve as the maximum and the last
        // as the minimum.
        val ratings = user.mainRatings.sortedByDescending { it.rating }

        // With no ratings the average would be 0f / 0 = NaN, so every total is returned as zero
        // instead.
        if (ratings.isEmpty()) return UserRatingsStatTotals(0, 0f, 0, 0)

        val total = ratings.fold(0) { result, rating -> result + rating.rating }

        // Float division keeps the fraction. For ratings 8, 5 and 2, total = 15 and average = 5.0,
        // with highest 8 and lowest 2.
        val average = total.toFloat() / ratings.size

        return UserRatingsStatTotals(
            ratings.size,
            average,
            ratings.firstOrNull()?.rating.orZero(),
            ratings.lastOrNull()?.rating.orZero()
        )
    }

    private fun platformAverageRatings(user: User, context: Context): BarChartData {
        // Platforms are ordered by descending average. The list position becomes each bar's x
        // value, so bar 0 is the best-rated platform.
        val typeRatings = statProvider.averageRatingPerPlatform(user, emptyList())
            .entries
            .map { it.key to it.value }
            .sortedByDescending { it.second }

        val entries = mutableListOf<BarEntry>()
        val gradients = mutableListOf<GradientColor>()

        // Bars and gradients are appended in the same pass, so gradient i colours bar i. Each key
        // must be a PlatformType, or the cast throws ClassCastException.
        typeRatings.forEachIndexed { index, (platform, average) ->
            entries.add(BarEntry(index.toFloat(), average.toFloat()))

            val type = (platform as PlatformType).gradient()

            val startColor = ContextCompat.getColor(context, type.first)
            val endColor = ContextCompat.getColor(context, type.second)

            gradients.add(GradientColor(startColor, endColor))
        }

        val dataSet = BarDataSet(entries, "")

        dataSet.gradientColors = gradients
        // The label colour is resolved through AppContext.instance rather than the context
        // parameter.
        dataSet.valueTextColor = ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default))
        dataSet.valueTextSize = 13f

        dataSet.valueFormatter = PlatformPercentageValueFormatter()

        val data = BarData(listOf(dataSet))

        // The axis formatter gets the platforms in the same sorted order as the bars, so index i
        // labels bar i.
        val formatter = PlatformValueFormatter(
            typeRatings.map { it.first as PlatformType }
        )

        return BarChartData(data, formatter)
    }

    private fun platformHighestRatings(user: User, context: Context): BarChartData {
        // Each value is cast to UserRating and reduced to its numeric rating, then the list is
        // sorted in descending order. The destructured `average` below therefore holds a highest
        // rating, not a mean.
        val typeRatings = statProvider.highestRatingPerPlatform(user, emptyList())
            .entries
            .map { it.key to it.value as UserRating }
            .map { it.first to it.second.rating }
            .sortedByDescending { it.second }

        val entries = mutableListOf<BarEntry>()
        val gradients = mutableListOf<GradientColor>()

        // Same bar and gradient pairing as the average chart: one gradient per bar, in sorted
        // order.
        typeRatings.forEachIndexed { index, (platform, average) ->
            entries.add(BarEntry(index.toFloat(), average.toFloat()))

            val type = (platform as PlatformType).gradient()

            val startColor = ContextCompat.getColor(context, type.first)
            val endColor = ContextCompat.getColor(context, type.second)

            gradients.add(GradientColor(startColor, endColor))
        }

        val dataSet = BarDataSet(entries, "")

        dataSet.gradientColors = gradients
        dataSet.valueTextColor = ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default))
        dataSet.valueTextSize = 13f

        // The bar values are labelled with a new LineChartYearValueFormatter, not the shared
        // intValueFormatter field.
        dataSet.valueFormatter = LineChartYearValueFormatter()

        val data = BarData(listOf(dataSet))

        val formatter = PlatformValueFormatter(
            typeRatings.map { it.first as PlatformType }
        )

        return BarChartData(data, formatter)
    }

    private fun averageRatingPerYearLineChartData(user: User): LineData {
        // Each point has the year on the x axis and the average rounded to a whole number, so 7.6
        // plots as 8.0 and 7.4 as 7.0.
        val items: List<Entry> = statProvider.averageRatingPerYear(user).map {
            val year = it.first
            val rating = it.second

            Entry(year.toFloat(), rating.roundToLong().toFloat())
        }

        return getLineDataSet(items)
    }

    private fun highestRatingPerYearLineChartData(user: User): LineData {
        val items = statProvider.highestRatingPerYear(user).map {
            val year = it.first
            // Only the first rating in each year's list is plotted. An empty list for any year
            // makes first() throw NoSuchElementException.
            val rating = it.second.first()

            Entry(year.toFloat(), rating.rating.toFloat())
        }

        return getLineDataSet(items)
    }

    /**
     * Shared styling for both line charts. Point and line colours come from fixed colour
     * resources, not theme attributes.
     */
    private fun getLineDataSet(items: List<Entry>): LineData {
        return LineDataSet(items, "").let {
            it.circleColor = ContextCompat.getColor(AppContext.instance, R.color.psnLight)
            it.color = ContextCompat.getColor(AppContext.instance, R.color.psnDark)
            it.valueTextColors = listOf(ContextCompat.getColor(AppContext.instance, R.color.psnDark))
            it.setDrawValues(true)
            it.valueTextSize = 13f
            it.valueFormatter = intValueFormatter

            LineData(it)
        }
    }

    private fun platformMakerAverage(user: User): BarChartData {
        // Platform collections are sorted by descending average, as in platformAverageRatings.
        // Keys must be PlatformCollectionType.
        val typeRatings = statProvider.averageRatingByPlatformCollection(user)
            .entries
            .map { it.key to it.value }
            .sortedByDescending { it.second }

        val entries = mutableListOf<BarEntry>()
        val gradients = mutableListOf<GradientColor>()

        typeRatings.forEachIndexed { index, (platform, average) ->
            entries.add(BarEntry(index.toFloat(), average.toFloat()))

            val type = (platform as PlatformCollectionType).gradient()

            // `context` here is not a parameter; it is resolved from the enclosing class scope,
            // unlike the other bar chart helpers.
            val startColor = ContextCompat.getColor(context, type.first)
            val endColor = ContextCompat.getColor(context, type.second)

            gradients.add(GradientColor(startColor, endColor))
        }

        val dataSet = BarDataSet(entries, "")

        dataSet.gradientColors = gradients
        dataSet.valueTextColor = ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default))
        dataSet.valueTextSize = 13f

        dataSet.valueFormatter = PlatformPercentageValueFormatter()

        val data = BarData(listOf(dataSet))

        // Labels come from PlatformMakerValueFormatter in bar order.
        val formatter = PlatformMakerValueFormatter(
            typeRatings.map { it.first as PlatformCollectionType }
        )

        return BarChartData(data, formatter)
    }

    //endregion

    //region Cached Items

    var cachedValues = mapOf<UserStatType, Any>()
    /**
     * Section rows in the order they were appended. The list is replaced together with
     * cachedValues on the main thread by reloadData.
     */
    var stats = listOf<UserStatSection>()

    /**
     * Returns the value map and the section list as a pair instead of writing the fields, so that
     * the caller can assign both on the main thread.
     */
    private suspend fun cacheStats(user: User): Pair<Map<UserStatType, Any>, List<UserStatSection>> {
        val cached = mutableMapOf<UserStatType, Any>()
        val items = mutableListOf<UserStatSection>()
        val context = AppContext.instance
        // The company stats are fetched once and used for both the developer and publisher
        // adapters.
        val companyStats = companyCache.companyRatingStats(user)

        // Each map value has a different runtime type: UserRatingsStatTotals, BarChartData,
        // LineData or CompanyStatsAdapter. Readers must cast according to the key.
        cached[UserStatType.RATING_TOTALS] = ratingTotals(user)
        cached[UserStatType.AVERAGE_PLATFORM_RATING] = platformAverageRatings(user, context)
        cached[UserStatType.AVERAGE_RATING_PER_YEAR] = averageRatingPerYearLineChartData(user)
        cached[UserStatType.HIGHEST_RATING_PER_YEAR] = highestRatingPerYearLineChartData(user)
        // The developer and publisher adapters take the same arguments apart from their stat type
        // and rating list, and share one empty-state string.
        cached[UserStatType.DEVELOPER_RATINGS] = CompanyStatsAdapter(UserStatType.DEVELOPER_RATINGS, companyStats.developerRatings, false, 6, context.getString(R.string.company_stat_company_ratings_empty))
        cached[UserStatType.PUBLISHER_RATINGS] = CompanyStatsAdapter(UserStatType.PUBLISHER_RATINGS, companyStats.publisherRatings, false, 6, context.getString(R.string.company_stat_company_ratings_empty))

        cached[UserStatType.HIGHEST_PLATFORM_RATING] = platformHighestRatings(user, context)
        cached[UserStatType.AVERAGE_CONSOLE_MAKER_RATING] = platformMakerAverage(user)

        // The totals row is the only stat row without a title row before it. Every later stat row
        // follows a title row whose stat is null.
        items.add(
            UserStatSection(
                UserStat(stat = UserStatType.RATING_TOTALS), "", false, null
            )
        )

        // Title rows carry a localized string and no stat. Stat rows carry an empty title and a
        // UserStat whose key must exist in `cached`, so any new stat row needs a matching map
        // entry above.
        items.add(
            UserStatSection(
                null, context.getString(R.string.platform_average_ratings), false, null
            )
        )

        items.add(
            UserStatSection(
                UserStat(stat = UserStatType.AVERAGE_PLATFORM_RATING), "", false, null
            )
        )

        items.add(
            UserStatSection(
                null, context.getString(R.string.platform_highest_ratings), false, null
            )
        )

        items.add(
            UserStatSection(
                UserStat(stat = UserStatType.HIGHEST_PLATFORM_RATING), "", false, null
            )
        )

        items.add(
            UserStatSection(
                null, context.getString(R.string.annual_average_rating), false, null
            )
        )

        items.add(
            UserStatSection(
                UserStat(stat = UserStatType.AVERAGE_RATING_PER_YEAR), "", false, null
            )
        )

        items.add(
            UserStatSection(
                null, context.getString(R.string.annual_highest_rating), false, null
            )
        )

        items.add(
            UserStatSection(
                UserStat(stat = UserStatType.HIGHEST_RATING_PER_YEAR), "", false, null
            )
        )

        items.add(
            UserStatSection(
                null, context.getString(R.string.developer_ratings_stat_title), false, null
            )
        )

        items.add(
            UserStatSection(
                UserStat(stat = UserStatType.DEVELOPER_RATINGS), "", false, null
            )
        )

        items.add(
            UserStatSection(
                null, context.getString(R.string.publisher_ratings_stat_title), false, null
            )
        )

        items.add(
            UserStatSection(
                UserStat(stat = UserStatType.PUBLISHER_RATINGS), "", false, null
            )
        )

        items.add(
            UserStatSection(
                null, context.getString(R.string.platform_maker_average), false, null
            )
        )

        // Last row. Its AVERAGE_CONSOLE_MAKER_RATING entry is filled by platformMakerAverage.
        items.add(
            UserStatSection(
                UserStat(stat = UserStatType.AVERAGE_CONSOLE_MAKER_RATING), "", false, null
            )
        )

        // The list holds 15 rows: the totals row plus seven title and stat pairs.
        return cached to items
    }

    //endregion
}
