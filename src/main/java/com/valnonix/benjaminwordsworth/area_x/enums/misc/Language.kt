/*
 * Defines the supported languages, each with an integer code, a BCP-47 tag and a localized display
 * title for selection lists. language() turns a code back into a constant and falls back to NONE.
 * A parcel carries only the constant's name, and CREATOR restores the constant from that name with
 * valueOf. Two fixed lists offer choices: PSNLanguages holds every constant including NONE, and
 * XBNLanguages holds a fourteen-entry subset without NONE. Titles are read from string resources
 * through AppContext.instance each time they are requested.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.misc

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * The codes run from 0 to 24 with no gaps or repeats. language() returns the first constant whose
 * code matches, so a duplicate code would leave the later constant unreachable by code.
 */
enum class Language(override val value: Int) : ListItemSelection {
    NONE(0),
    ARABIC(1),
    CHINESE_SIMP(2),
    CHINESE_TRAD(3),
    DANISH(4),
    DUTCH(5),
    ENGLISH(6),
    ENGLISH_US(7),
    FINNISH(8),
    FRENCH(9),
    FRENCH_CANADIAN(10),
    GERMAN(11),
    ITALIAN(12),
    JAPANESE(13),
    KOREAN(14),
    NORWEGIAN(15),
    POLISH(16),
    PORTUGUESE(17),
    PORTUGUESE_BRAZIL(18),
    RUSSIAN(19),
    SPANISH_LATIN_AM(20),
    SPANISH(21),
    SWEDISH(22),
    TURKISH(23),
    UKRANIAN(24);

    /**
     * Returns BCP-47 conform language representation
     */
    val bcp47: String
        get() {
            // The when is an expression over the enum, so a new constant fails to compile until it
            // gets a tag here; SPANISH_LATIN_AM maps to es-US.
            return when (this) {
                NONE -> ""
                ARABIC -> "ar-SA"
                CHINESE_SIMP -> "zh-Hans"
                CHINESE_TRAD -> "zh-Hant"
                DANISH -> "da-DK"
                DUTCH -> "nl-NL"
                ENGLISH -> "en-GB"
                ENGLISH_US -> "en-US"
                FINNISH -> "fi-FI"
                FRENCH -> "fr-FR"
                FRENCH_CANADIAN -> "fr-CA"
                GERMAN -> "de-DE"
                ITALIAN -> "it-IT"
                JAPANESE -> "ja-JP"
                KOREAN -> "ko-KR"
                NORWEGIAN -> "no-NO"
                POLISH -> "pl-PL"
                PORTUGUESE -> "pt-PT"
                PORTUGUESE_BRAZIL -> "pt-BR"
                RUSSIAN -> "ru-RU"
                SPANISH -> "es-ES"
                SPANISH_LATIN_AM -> "es-US"
                SWEDISH -> "sv-SE"
                TURKISH -> "tr-TR"
                UKRANIAN -> "uk-UA"
            }
        }

    // region ListItemSelection
    override fun title(): String {
        // Each call resolves the name from string resources through AppContext.instance, so that
        // instance must be set before titles are requested; like bcp47, this when must cover each
        // constant.
        return when (this) {
            NONE -> AppContext.instance.getString(R.string.lng_default)
            ARABIC -> AppContext.instance.getString(R.string.lng_arabic)
            CHINESE_SIMP -> AppContext.instance.getString(R.string.lng_chinese_simp)
            CHINESE_TRAD -> AppContext.instance.getString(R.string.lng_chinese_trad)
            DANISH -> AppContext.instance.getString(R.string.lng_danish)
            DUTCH -> AppContext.instance.getString(R.string.lng_dutch)
            ENGLISH -> AppContext.instance.getString(R.string.lng_eng_uk)
            ENGLISH_US -> AppContext.instance.getString(R.string.lng_eng_us)
            FINNISH -> AppContext.instance.getString(R.string.lng_finnish)
            FRENCH -> AppContext.instance.getString(R.string.lng_french)
            FRENCH_CANADIAN -> AppContext.instance.getString(R.string.lng_french_ca)
            GERMAN -> AppContext.instance.getString(R.string.lng_german)
            ITALIAN -> AppContext.instance.getString(R.string.lng_italian)
            JAPANESE -> AppContext.instance.getString(R.string.lng_jap)
            KOREAN -> AppContext.instance.getString(R.string.lng_korean)
            NORWEGIAN -> AppContext.instance.getString(R.string.lng_norwegian)
            POLISH -> AppContext.instance.getString(R.string.lng_polish)
            PORTUGUESE -> AppContext.instance.getString(R.string.lng_portuguese)
            PORTUGUESE_BRAZIL -> AppContext.instance.getString(R.string.lng_portuguese_brazil)
            RUSSIAN -> AppContext.instance.getString(R.string.lng_russian)
            SPANISH -> AppContext.instance.getString(R.string.lng_spanish)
            SPANISH_LATIN_AM -> AppContext.instance.getString(R.string.lng_spanish_am)
            SWEDISH -> AppContext.instance.getString(R.string.lng_swedish)
            TURKISH -> AppContext.instance.getString(R.string.lng_turkish)
            UKRANIAN -> AppContext.instance.getString(R.string.lng_ukrainian)
        }
    }

    override fun iconDrawable(): Int {
        // Every constant returns the same -1 here, so no language supplies a drawable of its own.
        return -1
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant's name is written, not its integer code, so CREATOR must read it back
        // by name, and renaming a constant changes what is written.
        out.writeString(name)
    }

    override fun describeContents(): Int {
        // Zero signals that the parcel holds no file descriptors.
        return 0
    }
    // endregion

    companion object {
        /**
         * Lists all 25 constants including NONE; SPANISH comes before SPANISH_LATIN_AM here, the
         * reverse of their code order.
         */
        val PSNLanguages: List<Language> = listOf(
            NONE,
            ARABIC,
            CHINESE_SIMP,
            CHINESE_TRAD,
            DANISH,
            DUTCH,
            ENGLISH,
            ENGLISH_US,
            FINNISH,
            FRENCH,
            FRENCH_CANADIAN,
            GERMAN,
            ITALIAN,
            JAPANESE,
            KOREAN,
            NORWEGIAN,
            POLISH,
            PORTUGUESE,
            PORTUGUESE_BRAZIL,
            RUSSIAN,
            SPANISH,
            SPANISH_LATIN_AM,
            SWEDISH,
            TURKISH,
            UKRANIAN
        )

        /**
         * This fourteen-entry subset has no NONE, so a picker built from it cannot offer the
         * fallback; both Spanish entries are absent too.
         */
        val XBNLanguages: List<Language> = listOf(
            ARABIC,
            CHINESE_SIMP,
            CHINESE_TRAD,
            ENGLISH,
            ENGLISH_US,
            FRENCH,
            GERMAN,
            ITALIAN,
            JAPANESE,
            KOREAN,
            POLISH,
            PORTUGUESE,
            PORTUGUESE_BRAZIL,
            RUSSIAN
        )

        fun language(value: Int?): Language {
            // A null or unknown code yields NONE: language(6) gives ENGLISH, while language(null)
            // and language(99) both give NONE, as does language(0).
            return values().firstOrNull { language ->
                value?.let {
                    language.value == value
                } ?: false
            } ?: NONE
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Language> = object : Parcelable.Creator<Language> {
            override fun createFromParcel(parcel: Parcel): Language {
                // The !! throws if the parcel holds no string, and valueOf throws
                // IllegalArgumentException for a name that matches no constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Language?> {
                return arrayOfNulls(size)
            }
        }
    }
}
