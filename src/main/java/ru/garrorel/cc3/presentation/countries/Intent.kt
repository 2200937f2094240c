/*
 * Screen inputs: first bind, app bar back, country tap and search text; only back gets past the
 * map collector's cast.
 */
package ru.garrorel.cc3.presentation.countries

sealed class Intent {
    data object FirstBindIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
    data class ClickItemCountryIntent(val countryId: String) : Intent()
    data class ChangeTextSearchIntent(val text: String) : Intent()
}
