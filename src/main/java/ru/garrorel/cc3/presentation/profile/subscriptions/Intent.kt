/*
 * Events the subscriptions screen sends in for handling.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

sealed class Intent {
    /**
     * Первичное прослушивание связи с UI
     */
    data object FirstBindIntent : Intent()

    /**
     * Names which of the four switches was toggled.
     */
    data class ChangeCheckedSwitchIntent(val type: State.SwitchType) : Intent()

    data object ClickBackAppBarIntent : Intent()

    data object DismissDialogErrorIntent : Intent()
}
