package com.valnonix.benjaminwordsworth.area_x.models.news

/**
 * A news feed row shown when a section has nothing to list; message is the text it shows.
 */
data class NewsEmptyState(val message: String)
