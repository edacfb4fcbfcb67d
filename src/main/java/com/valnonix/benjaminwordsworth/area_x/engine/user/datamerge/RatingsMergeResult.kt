/*
 * Merged ratings, plus the ids replaced by unsaved ratings and the ids removed as deleted.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

class RatingsMergeResult(val ratings: List<UserRating>, val updatedIds: List<String>, val deletedIds: List<String>)
