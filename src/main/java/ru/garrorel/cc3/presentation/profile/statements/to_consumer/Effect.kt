/*
 * One-time effects of the to-consumer screen: navigation to success, profile or back, a toast, or
 * app restart.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data object NavigateToSuccessEffect : Effect()

    /**
     * text holds the message for the toast.
     */
    data class ShowToastEffect(val text: UiText) : Effect()

    data object NavigateToProfileEffect : Effect()

    data object RestartAppEffect : Effect()

    data object NavigateBackEffect : Effect()
}
