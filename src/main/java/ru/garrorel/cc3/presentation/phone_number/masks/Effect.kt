/*
 * Masks screen effects: return a chosen country id, or navigate back.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

sealed class Effect {
    data class SendResultEffect(val countryId: String) : Effect()
    data object NavigateBackEffect : Effect()
}
