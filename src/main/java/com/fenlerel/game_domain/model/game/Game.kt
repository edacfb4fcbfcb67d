package com.fenlerel.game_domain.model.game

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Every property has a default, so JSON that omits fields still decodes and Game() gives an empty
 * instance. The default Json rejects unknown keys, so input with extra fields makes decoding
 * throw.
 */
@Serializable
data class Game(
    val id : String = "",
    val unifiedTitle: String = "",
    val title: String = "",
    val subTitle: String = "",
    val aliases: List<String> = listOf(),
    val searchableTitle: String = "",
    val set: Boolean = false,
    val expandedGames: List<String> = listOf(),
    val expandedIn: List<String> = listOf(),
    val franchises: List<String> = listOf(),
    val collections: List<String> = listOf(),
    val aliasGames: List<String> = listOf(),
    val activePricePromotions: List<String> = listOf(),
    val dlc: List<String> = listOf(),
    val esrbRating: ESRBRating = ESRBRating.RATING_PENDING,
    val os: List<ImageUrl> = listOf(),
    val note: String? = null,
    val cero: CeroRating = CeroRating.RATING_PENDING,
    val cover: ArtworkKey = ArtworkKey("",""),
    val logo: ArtworkKey = ArtworkKey("",""),
    val mainArtwork: ArtworkKey = ArtworkKey("",""),
    val coverArtwork: ArtworkKey = ArtworkKey("",""),


    val igdbId : Long? = null,
    val twitchId: Long? = null,
    val playStoreId: String? = null,
    val gameTdbId : String? = null,
    val gameTdbOs: String? = null,
    val thegamesdbApiGames : String? = null,
    val thegamesdbApiPlatforms : String? = null,
    val isbn: String? = null,
    @Deprecated("No longer in use")
    val vndb: Long? = 0,
    val coverVndb: String? = null,
    val microsoftStoreId: String? = null,
    val blizzardStoreShortName: String? = null,

    val openCriticId : Long? = 0,
    val openCriticScore: Int = 0,
    val openCriticTier: String? = null,
    val criticCount: Int = 0,
    val playTimeQuick : Int = 0,
    val playTimeNormal : Int = 0,
    val playTimeComplete : Int = 0,

    val platform: List<Platform> = listOf(),
    val descriptors: List<String> = listOf(),
    val gameModes: List<String> = listOf(),
    val perspective: List<String> = listOf(),
    val releaseInfo: List<ReleaseInfo> = listOf(),
    val originalLanguage: List<String> = listOf(),
    val supportedAudio: List<String> = listOf(),
    val subtitles: List<String> = listOf(),
    val languageSupport: List<ServiceSupport> = listOf(),
    val minimumSystemRequirements: List<SystemRequirement> = listOf(),
    val recommendedSystemRequirements: List<SystemRequirement> = listOf(),
    val gameEngines: List<String> = listOf(),
    val genre: List<String> = listOf(),
    val screenShot: List<ArtworkKey> = listOf(),
    val serviceSupport: List<ServiceSupport> = listOf(),
    val wallpapers: List<ImageUrl> = listOf(),
    val youtube: List<YouTubeVideo> = listOf(),
    val developer: List<String> = listOf(),
    val publisher: List<String> = listOf(),
    val controls: List<Int> = listOf(),
    val onlineFeature: List<String> = listOf(),
    val onlineSupport: List<String> = listOf(),
    val hardware: List<String> = listOf(),
    val accessoryInfo: List<String> = listOf(),
    val microtransactions: List<String> = listOf(),
    val accessibilityInfo: List<String> = listOf(),
    val nexusModsIds: List<Long> = listOf(),
    val awards: List<Award> = listOf(),

)

/**
 * Navigation argument type that carries a whole Game as JSON. The false argument means the
 * navigation argument cannot be null.
 */
val GameNavType: NavType<Game> = object : NavType<Game>(false) {
    @OptIn(ExperimentalSerializationApi::class)
    override fun get(bundle: Bundle, key: String): Game? {
        // A missing key returns null before any decoding. The nullable serializer also turns a
        // stored JSON null into null.
        return Json.decodeFromString(
            deserializer = Game.serializer().nullable,
            string = bundle.getString(key) ?: return null
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun parseValue(value: String): Game {
        // Route values arrive URI-encoded, so they are decoded before parsing. Malformed JSON
        // throws instead of returning a default.
        return Json.decodeFromString(
            deserializer = Game.serializer(),
            string = Uri.decode(value)
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun put(bundle: Bundle, key: String, value: Game) {
        // The Bundle holds plain JSON with no URI encoding, which is the form get reads back.
        bundle.putString(key, Json.encodeToString(Game.serializer(), value))
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serializeAsValue(value: Game): String {
        // URI-encodes the JSON so characters such as slashes and braces survive inside a route;
        // parseValue undoes this encoding.
        return Uri.encode(
            Json.encodeToString(Game.serializer(), value)
        )
    }
}
