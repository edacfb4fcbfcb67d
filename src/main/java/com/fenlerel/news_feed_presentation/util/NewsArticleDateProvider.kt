/*
 * Turns an article's publish time into display text. The time is read as milliseconds since the
 * epoch, because it is subtracted from Date().time before being divided by 1000. Ages under 31
 * days give relative text; older articles show a formatted date.
 */
package com.fenlerel.news_feed_presentation.util

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_feed_presentation.R

import java.text.SimpleDateFormat
import java.util.Date

object NewsArticleDateProvider {

    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy")

    fun displayDate(newsItem: NewsFeedItem?): UIText {
        // Null items and timestamps below 10 show an empty string instead of a date.
        if (newsItem == null || newsItem.article.publishedAt < 10) {
            return UIText.DynamicString("")
        }

        val unixTime = newsItem.article.publishedAt.toDouble()
        val now = Date().time.toDouble()
        val diffInSeconds = (now - unixTime) / 1000 // find the amount of seconds
        val diffInDays = diffInSeconds / 86400
        val diffInHours = diffInSeconds / 3600
        val diffInMins = diffInSeconds / 60

        // The thresholds compare fractional values. 90 minutes gives diffInHours 1.5, so one_hour.
        // 5 hours gives the hours format with "5". 2.9 days is truncated by toInt to "2" days.
        return if (diffInDays < 1) {
            if(diffInHours < 1) {
                if(diffInMins <= 1) {
                    UIText.StringResource(R.string.just_now)
                } else UIText.FormatString(R.string.mins, UIText.DynamicString(diffInMins.toInt().toString()))
            } else if (diffInHours < 2) {
                UIText.StringResource(R.string.one_hour)
            } else UIText.FormatString(R.string.hours, UIText.DynamicString(diffInHours.toInt().toString()))
        } else if(diffInDays < 2){
            UIText.StringResource(R.string.one_day)
        } else if (diffInDays < 31) {
            UIText.FormatString(R.string.days, UIText.DynamicString(diffInDays.toInt().toString()))
        } else {
            // From 31 days on, the absolute date is shown, with month names from the default
            // locale.
            val date = Date(newsItem.article.publishedAt.toLong())
            UIText.DynamicString(dateFormatter.format(date))
        }
    }
}
