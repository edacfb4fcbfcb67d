/*
 * Groups news feed items under a game or a franchise and makes the group Parcelable for Android.
 * writeToParcel and createFromParcel must use the same order: the game as a Serializable, a 0/1
 * franchise flag with the franchise, then the item count followed by each item.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem

class UserNewsGroup(
    val game: Game?,
    val franchise: Franchise?,
    val newsItems: MutableList<NewsFeedItem>,
): Parcelable {

    /**
     * Uses the game's id, then the franchise's id, and falls back to an empty string if both are
     * null.
     */
    val id: String
        get() = game?.id ?: franchise?.id ?: ""

    val title: String
        get() = game?.name ?: franchise?.name ?: ""

    val latestPublishedAt: Double get() {
        // Returns the largest publishedAt among the items, or 0.0 when the list is empty.
        return this.newsItems.maxByOrNull { it.item.publishedAt }?.item?.publishedAt ?: 0.0
    }

    val newsIds: List<String> get() {
        return newsItems.map { it.item.id }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // write game
        parcel.writeSerializable(game)

        // write franchise item
        if (franchise == null) {
            // This flag tells the reader whether franchise data follows, since a null franchise
            // writes nothing else.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            franchise.writeToParcel(parcel, flags)
        }

        // write news items
        parcel.writeInt(newsItems.size)
        // Each item is written right after the count, so the reader loops exactly that many times.
        newsItems.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    class Creator: Parcelable.Creator<UserNewsGroup> {
        override fun createFromParcel(parcel: Parcel): UserNewsGroup {

            // read game
            val game = parcel.readSerializable() as Game?

            // read franchise item
            var franchise: Franchise? = null
            val hasFranchise = parcel.readInt()
            // Any nonzero flag means franchise data was written, which matches the 1 written
            // above.
            if (hasFranchise != 0) {
                franchise = Franchise.CREATOR.createFromParcel(parcel)
            }

            // read news items
            val newsItemCount = parcel.readInt()
            val newsItems = mutableListOf<NewsFeedItem>()
            for (i in 0 until newsItemCount) {
                newsItems.add(NewsFeedItem.CREATOR.createFromParcel(parcel))
            }

            return UserNewsGroup(game, franchise, newsItems)
        }

        override fun newArray(size: Int): Array<UserNewsGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserNewsGroup> = Creator()
    }
}
