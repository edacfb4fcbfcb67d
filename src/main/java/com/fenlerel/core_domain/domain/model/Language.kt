/*
 * Languages, each tied to a numeric code, a display-name string resource and a BCP-47 tag. The
 * companion turns codes back into entries and holds the per-network lists of allowed languages.
 * title and bcp47 are exhaustive whens, so a new entry must be given both before it compiles.
 */
package com.fenlerel.core_domain.domain.model

import com.fenlerel.core_domain.R

/**
 * value is the stored code that language() matches on; keep existing codes unchanged.
 */
enum class Language(val value: Int) {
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
    /**
     * SPANISH_LATIN_AM is declared before SPANISH, so it holds code 20 and SPANISH 21; the
     * reversed order of their when branches below changes nothing, because branches match by
     * entry.
     */
    SPANISH_LATIN_AM(20),
    SPANISH(21),
    SWEDISH(22),
    TURKISH(23),
    UKRANIAN(24);

    /**
     * A string resource id, not resolved text.
     */
    val title: Int
        get() = when (this) {
            // NONE maps to the default-language string rather than to a language name.
            NONE -> R.string.lng_default
            ARABIC -> R.string.lng_arabic
            CHINESE_SIMP -> R.string.lng_chinese_simp
            CHINESE_TRAD -> R.string.lng_chinese_trad
            DANISH -> R.string.lng_danish
            DUTCH -> R.string.lng_dutch
            ENGLISH -> R.string.lng_eng_uk
            ENGLISH_US -> R.string.lng_eng_us
            FINNISH -> R.string.lng_finnish
            FRENCH -> R.string.lng_french
            FRENCH_CANADIAN -> R.string.lng_french_ca
            GERMAN -> R.string.lng_german
            ITALIAN -> R.string.lng_italian
            JAPANESE -> R.string.lng_jap
            KOREAN -> R.string.lng_korean
            NORWEGIAN -> R.string.lng_norwegian
            POLISH -> R.string.lng_polish
            PORTUGUESE -> R.string.lng_portuguese
            PORTUGUESE_BRAZIL -> R.string.lng_portuguese_brazil
            RUSSIAN -> R.string.lng_russian
            SPANISH -> R.string.lng_spanish
            SPANISH_LATIN_AM -> R.string.lng_spanish_am
            SWEDISH -> R.string.lng_swedish
            TURKISH -> R.string.lng_turkish
            UKRANIAN -> R.string.lng_ukrainian
        }

    /**
     * BCP-47 tag of the language; empty for NONE.
     */
    val bcp47: String
        get() = when (this) {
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

    /**
     * language() scans entries in order: language(7) gives ENGLISH_US, while language(25),
     * language(-1) or null give NONE, the same entry as code 0.
     */
    companion object {
        /**
         * PSN takes every entry, NONE included, in declaration order, which is also code order, so
         * a new entry joins this list automatically.
         */
        val PSNLanguages: List<Language> = entries.toList()

        /**
         * The languages the Xbox services accept; NONE is not offered.
         */
        val XBNLanguages: List<Language> = listOf(
            ARABIC, CHINESE_SIMP, CHINESE_TRAD, ENGLISH, ENGLISH_US, FRENCH, GERMAN,
            ITALIAN, JAPANESE, KOREAN, POLISH, PORTUGUESE, PORTUGUESE_BRAZIL, RUSSIAN
        )

        /**
         * Null or an unmatched code falls back to NONE.
         */
        fun language(value: Int?): Language = entries.firstOrNull { it.value == value } ?: NONE
    }
}
