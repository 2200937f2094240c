/*
 * Closed set of effects the contact-edit collectors can produce, where only
 * NavigateToPhoneEditEffect carries data, the phone string.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

sealed class Effect {
    data object NavigateBackEffect : Effect()
    data object ClearFocusEffect : Effect()

    data class NavigateToPhoneEditEffect(val phone: String) : Effect()

    data object NavigateToMaskEffect : Effect()

    data object RestartAppEffect : Effect()

    data object SendResultEffect : Effect()
}
