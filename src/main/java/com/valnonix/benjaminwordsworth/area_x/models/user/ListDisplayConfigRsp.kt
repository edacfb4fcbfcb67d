/*
 * Maps a compactly keyed JSON list-display response, read by Gson, into the stored
 * ListDisplayConfig model. Raw layout and size integers become enum values, and missing strings
 * become empty.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListBackgroundLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconSize
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListTitleLayout
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig
import com.google.gson.annotations.SerializedName

data class ListDisplayConfigRsp(
	@SerializedName("il")
	val iconLayoutInt: Int?,
	@SerializedName("is")
	val iconSizeInt: Int?,
	@SerializedName("tl")
	val titleLayoutInt: Int?,
	@SerializedName("tc")
	val titleColor: String?,
	@SerializedName("tf")
	val titleFocus: Boolean,
	@SerializedName("icId")
	val iconImageId: String?,
	@SerializedName("bgId")
	val backgroundImageId: String?,
	@SerializedName("bgl")
	val backgroundLayoutInt: Int?
){

	/**
	 * The three ids come from the caller because the response has none. Each nullable integer goes
	 * straight to its enum's type(), so that function decides what a null or unknown value
	 * becomes.
	 */
	fun toConfig(listId: String, userId: String, parentId: String): ListDisplayConfig{
		val backgroundLayout = ListBackgroundLayoutType.type(backgroundLayoutInt)
		val iconLayout = ListIconLayoutType.type(iconLayoutInt)
		val iconSize = ListIconSize.type(iconSizeInt)
		val titleLayout = ListTitleLayout.type(titleLayoutInt)
		// Arguments are positional, so their order must match ListDisplayConfig's constructor.
		return ListDisplayConfig(
			listId,
			userId,
			parentId,
			backgroundImageId ?: "",
			backgroundLayout,
			iconImageId ?: "",
			iconLayout,
			iconSize,
			titleColor ?: "",
			titleFocus,
			titleLayout
		)
	}

}
