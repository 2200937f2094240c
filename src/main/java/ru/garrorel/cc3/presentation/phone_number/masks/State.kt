/*
 * Immutable state holding country entries with id, flag, name and phone code; starts empty.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

data class State(
    val countries: List<CountryViewObject> = emptyList()
) {

    data class CountryViewObject(
        val id: String,
        val flag: Int,
        val name: String,
        val phoneCode: String
    )

}
