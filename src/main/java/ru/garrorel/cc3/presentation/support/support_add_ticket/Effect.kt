/*
 * Sealed set of effects for the add-ticket screen: show a toast with UiText, open a file picker
 * with a list of strings, or navigate back or to the ticket result.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data class ShowToastEffect(
        val text: UiText
    ) : Effect()

    data class OpenFilesPickerEffect(
        val input: List<String>
    ) : Effect()

    data object NavigateBackEffect : Effect()
    data object NavigateToSupportTicketResultEffect : Effect()
}
