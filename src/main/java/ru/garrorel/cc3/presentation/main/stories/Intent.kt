/*
 * Sealed set of user actions on the stories screen; only the pause toggle carries a value.
 */
package ru.garrorel.cc3.presentation.main.stories

sealed class Intent {
    data object ClickButtonPreviousStoryIntent : Intent()
    data object ClickButtonNextStoryIntent : Intent()
    data object ClickButtonCloseIntent : Intent()
    data class ClickBlockPauseIntent(val isPaused: Boolean) : Intent()
}
