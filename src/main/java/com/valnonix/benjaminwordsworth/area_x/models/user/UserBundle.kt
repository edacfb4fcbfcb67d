package com.valnonix.benjaminwordsworth.area_x.models.user

import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import kotlinx.parcelize.Parcelize

@Parcelize
class UserBundle(val user: User?,
					  val psnUser: PSNUser?,
					  val xboxLiveUser: XBLUser?,
					  val steamUser: SteamUser?,
					  val isDeviceUser: Boolean,
					  val settings: UserSettings?): Parcelable{
	/**
	 * Creates an empty bundle: every reference is null and isDeviceUser is false.
	 */
	constructor(): this(null, null, null, null, false, null)
}
