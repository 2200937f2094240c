/*
 * Closed set of effects; of the four, only SendResultEffect carries data: the phone number string.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

sealed class Effect {
    data object FocusPhoneTextFieldEffect : Effect()
    data object NavigateBackEffect : Effect()
    data object NavigateToMasksEffect : Effect()
    data class SendResultEffect(
        val phoneNumber: String
    ) : Effect()
}
