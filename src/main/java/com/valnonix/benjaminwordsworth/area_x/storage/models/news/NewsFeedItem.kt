/*
 * Bundles a news article with the game and franchise link rows whose newsId matches its id, and
 * moves the whole group through a Parcel. Writing and reading both go article, then game links,
 * then franchise links, so the two sides must keep that order; toVideo recasts the article as a
 * game video entry.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.news

import androidx.room.Embedded
import androidx.room.Relation
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.game.GameVideoType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher
import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo
import java.util.Date

data class NewsFeedItem(
	@Embedded val item:NewsArticle,
	@Relation(parentColumn = "id", entityColumn = "newsId") val gameLinks:List<NewsGameLink>,
	@Relation(parentColumn = "id", entityColumn = "newsId") val franchiseLinks:List<NewsFranchiseLink>) : Parcelable {
	/**
	 * True only when the publisher is set and the description runs past 300 characters; a
	 * 300-character description gives false, a 301-character one gives true.
	 */
	val displayInApp:Boolean
		get() {
			return this.item.publisher != NewsPublisher.NONE &&
				this.item.description.length > 300
		}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		this.item.writeToParcel(parcel, flags)
		// Each list is written as its size followed by its elements
		parcel.writeInt(this.gameLinks.size)
		for (link in this.gameLinks) {
			link.writeToParcel(parcel, flags)
		}
		parcel.writeInt(this.franchiseLinks.size)
		for (link in this.franchiseLinks) {
			link.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Builds a video entry from the article: a missing gameId becomes an empty string for both the
	 * game and the video, the type is always NONE, and publishedAt is cut to a Long, which Date
	 * reads as milliseconds since the epoch.
	 */
	fun toVideo():GameVideoNewsItem {
		val game = Game(
			data = GameData(id = this.item.gameId ?: ""))
		val video = GameVideo(
			id = this.item.id,
			title = this.item.title,
			type = GameVideoType.NONE,
			url = this.item.url,
			gameId = this.item.gameId ?: "",
			createdAt = Date(this.item.publishedAt.toLong()))
		return GameVideoNewsItem(game = game, video = video)
	}

	companion object CREATOR: Parcelable.Creator<NewsFeedItem> {
		override fun createFromParcel(parcel: Parcel): NewsFeedItem {
			val article = NewsArticle.CREATOR.createFromParcel(parcel)
			// Each count read here must be followed by exactly that many link records, as
			// writeToParcel wrote them.
			val gameLinkCount = parcel.readInt()
			val gameLinks = ArrayList<NewsGameLink>(gameLinkCount)
			for (i in 0 until gameLinkCount) {
				gameLinks.add(NewsGameLink.CREATOR.createFromParcel(parcel))
			}
			val franchiseLinkCount = parcel.readInt()
			val franchiseLinks = ArrayList<NewsFranchiseLink>(franchiseLinkCount)
			for (i in 0 until franchiseLinkCount) {
				franchiseLinks.add(NewsFranchiseLink.CREATOR.createFromParcel(parcel))
			}
			return NewsFeedItem(
				article,
				gameLinks,
				franchiseLinks)
		}

		override fun newArray(size: Int): Array<NewsFeedItem?> {
			return arrayOfNulls(size)
		}
	}
}
