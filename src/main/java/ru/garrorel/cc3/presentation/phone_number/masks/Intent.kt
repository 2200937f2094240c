/*
 * Masks screen user actions: closing, typing search text, or picking a country.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

sealed class Intent {
    data object ClickActionCloseIntent : Intent()
    data class ChangeTextSearchIntent(val text: String) : Intent()
    data class ClickItemCountryIntent(val countryCode: String) : Intent()
}
