/*
 * Holds a phone number as a country code and a number, plus a validity flag.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

data class PhoneNumber(
    val countryCode: String = "",
    val number: String = "",
    val isValid: Boolean = false
)
