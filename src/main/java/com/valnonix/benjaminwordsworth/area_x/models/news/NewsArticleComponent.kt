/*
 * Holds one typed piece of article content, with subValue defaulting to empty.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsArticleComponentType

class NewsArticleComponent(val type : NewsArticleComponentType, val value : String, val subValue : String = "")
