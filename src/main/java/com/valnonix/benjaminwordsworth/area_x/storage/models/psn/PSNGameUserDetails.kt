/*
 * Holds one game's play record for a user as a Room row keyed by gameId, and turns the raw
 * playDuration text into display forms. durationInSeconds passes that text to the toTimeInSeconds
 * extension. averageSession divides the result by playCount to build an hours-and-minutes or
 * minutes label, while sanitizedDuration reformats the text directly. The same fields also pass
 * between Android components as a Parcelable, written and read back in one fixed order.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.enums.misc.TimeComponent
import com.valnonix.benjaminwordsworth.area_x.extensions.toTimeInSeconds
import java.util.Date
import kotlin.math.floor

@Entity(tableName = PSNGameUserDetails.TABLE_NAME, primaryKeys = ["gameId"])
data class PSNGameUserDetails (
    val gameId: String,
    val titleId: String,
    val name: String,
    val localizedName: String,
    val imageUrl: String,
    val localizedImageUrl: String,
    val firstPlayedAt: Date?,
    val lastPlayedAt: Date?,
    val playCount: Int,
    val playDuration: String,
    val category: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
        const val TABLE_NAME = "psngameuserdetails"
    }

    /**
     * The parsing is done entirely by the toTimeInSeconds extension; averageSession builds its
     * label on this value.
     */
    fun durationInSeconds(): Int {
        return playDuration.toTimeInSeconds()
    }

    /**
     * Returns null for an empty duration. Otherwise it strips a leading "pt" in any case, spaces
     * out the time components and lowercases the result.
     */
    fun sanitizedDuration(): String? {
        if (playDuration.isEmpty()) return null
        var modified = playDuration
        // Only the first two characters are dropped, and only when they match "pt" ignoring case.
        if (playDuration.toLowerCase().startsWith("pt")) {
            modified = modified.drop(2)
        }

        // Components are visited in enum order, and only the first match of each one is split. The
        // index is looked up again for each component because earlier insertions shift later
        // positions.
        TimeComponent.values().forEach {
            if (modified.contains(it.value, ignoreCase = true)) {
                val indexOfComponent = modified.indexOf(it.value, ignoreCase = true)
                // A match in the last position gets no trailing space, so this step never leaves a
                // space at the end.
                if (indexOfComponent < modified.length - 1) {
                    val firstPart = modified.substring(0, indexOfComponent + 1)
                    val secondPart = modified.substring(indexOfComponent + 1, modified.length)
                    modified = "$firstPart $secondPart"
                }
            }
        }

        return modified.toLowerCase()
    }

    fun averageSession(): String {
        // coerceAtLeast(1) makes a zero or negative playCount divide by 1, so a game with no
        // recorded plays shows its whole duration instead of dividing by zero.
        val avgSessionTimeInSeconds = durationInSeconds().toDouble() / playCount.coerceAtLeast(1)

        //this will give me the integer part, the fractional will be dropped
        if (avgSessionTimeInSeconds.toInt() > ValueConstants.secondsInHour) {
            val whole = floor(avgSessionTimeInSeconds / ValueConstants.secondsInHour).toInt()
            // The time left after the whole hours is shown as whole minutes, and floor drops any
            // leftover seconds.
            val remainder = (avgSessionTimeInSeconds - (whole * ValueConstants.secondsInHour)).toDouble()
            return "${whole}h ${floor(remainder / 60).toInt()}m"
        }

        // For example, an average of 150 seconds that stays below the threshold gives floor(150 /
        // 60) = 2, so the label is "2 mins".
        return "${floor(avgSessionTimeInSeconds / 60).toInt()} mins"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in Creator.createFromParcel, because a Parcel is
     * read back in sequence with no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(titleId)
        parcel.writeString(name)
        parcel.writeString(localizedName)
        parcel.writeString(imageUrl)
        parcel.writeString(localizedImageUrl)
        // Dates go through Java serialization, which also carries null, so either date can
        // round-trip as absent.
        parcel.writeSerializable(firstPlayedAt)
        parcel.writeSerializable(lastPlayedAt)
        parcel.writeInt(playCount)
        parcel.writeString(playDuration)
        parcel.writeString(category)
    }

    class Creator : Parcelable.Creator<PSNGameUserDetails> {
        override fun createFromParcel(parcel: Parcel): PSNGameUserDetails {
            // Each !! throws if readString returns null, so every String field must have been
            // written with a value.
            return PSNGameUserDetails(
                gameId = parcel.readString()!!,
                titleId = parcel.readString()!!,
                name = parcel.readString()!!,
                localizedName = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                localizedImageUrl = parcel.readString()!!,
                firstPlayedAt = parcel.readSerializable() as Date?,
                lastPlayedAt = parcel.readSerializable() as Date?,
                playCount = parcel.readInt(),
                playDuration = parcel.readString()!!,
                category = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PSNGameUserDetails?> {
            return arrayOfNulls(size)
        }

    }
}
