/*
 * Onboarding user actions; ChangePageIntent carries the page index the user switched to.
 */
package ru.garrorel.cc3.presentation.onboarding

sealed class Intent {
    data object ClickButtonNextIntent : Intent()
    data object ClickButtonContinueGuestIntent : Intent()

    data class ChangePageIntent(val page: Int) : Intent()

    data object ClickActionCloseIntent : Intent()
}
