/*
 * One-shot actions for the support screen: copying text, starting an Android intent with an error
 * message, showing a toast, navigating back and restarting the app.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data class CopyToClipboardEffect(val text: String) : Effect()

    data class StartActivityEffect(val intent: android.content.Intent, val errorText: UiText) : Effect()

    data class ShowToastEffect(val text: UiText) : Effect()

    data object NavigateBackEffect: Effect()

    data object RestartAppEffect: Effect()
}
