/*
 * Maps country id strings to Country entries.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

enum class Country(val id: String) {
    USA(id = "US"),


    CANADA(id = "CA"),
    RUSSIA(id = "RU"),



    OTHER(id = ""),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "us" or any unknown id gives OTHER.
         */
        fun fromId(id: String): Country {
            return entries.firstOrNull { it.id == id } ?: OTHER
        }
    }
}
