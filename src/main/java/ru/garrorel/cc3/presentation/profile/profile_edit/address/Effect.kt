/*
 * One-off signals of the address edit screen; SendResultEffect carries the entered address and
 * reason.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.address

sealed class Effect {
    data object NavigateBackEffect : Effect()
    data class SendResultEffect(val address: String, val reason: String) : Effect()
}
