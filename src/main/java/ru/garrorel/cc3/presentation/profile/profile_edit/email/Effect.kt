/*
 * Lists the one-off effects of the email edit screen: going back, or sending a result string.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.email

sealed class Effect {

    data object NavigateBackEffect : Effect()
    data class SendResultEffect(val communicationLanguage: String) : Effect()
}
