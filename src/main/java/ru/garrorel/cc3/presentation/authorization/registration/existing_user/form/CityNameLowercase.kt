/*
 * Lowercases a city name with Kotlin's locale-independent lowercase().
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

object CityNameLowercase : (String) -> String {

    override fun invoke(name: String): String = name.lowercase()
}
