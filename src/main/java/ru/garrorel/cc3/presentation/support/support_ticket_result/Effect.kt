/*
 * One-off effects for the ticket result feature: showing a toast with UiText, or navigating back.
 */
package ru.garrorel.cc3.presentation.support.support_ticket_result

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {

    data class ShowToastEffect(val text: UiText) : Effect()

    data object NavigateBackEffect : Effect()
}
