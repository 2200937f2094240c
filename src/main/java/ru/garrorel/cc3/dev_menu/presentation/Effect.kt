/*
 * One-off screen effects: navigating back, or copying the given text.
 */
package ru.garrorel.cc3.dev_menu.presentation

sealed class Effect {

    data object NavigateBackEffect : Effect()

    data class CopyToClipboardEffect(
        val text: String,
    ) : Effect()
}
