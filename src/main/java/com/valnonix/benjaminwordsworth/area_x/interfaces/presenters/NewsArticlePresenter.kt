/*
 * Supplies a news article's title, publish time, publisher icon or name, and plain Int visibility
 * values for the preview and publisher views.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.presenters

import android.graphics.drawable.Drawable

interface NewsArticlePresenter {

    fun getNewsArticleTitle(): String
    fun getNewsArticlePublishedAt(): String
    fun getNewsArticlePublisher(): Drawable?
    fun getNewsArticlePublisherName(): String?

    fun getPreviewVisibility(): Int
    fun publisherIconVisibility(): Int
    fun publisherTextVisibility(): Int

}
