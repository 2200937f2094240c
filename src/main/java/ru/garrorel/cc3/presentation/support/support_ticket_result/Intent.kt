/*
 * Sealed intent type whose one declared case is a click on the confirm button.
 */
package ru.garrorel.cc3.presentation.support.support_ticket_result

sealed class Intent {

    data object ClickButtonConfirmIntent : Intent()
}
