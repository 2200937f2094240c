/*
 * Defines the one-off effects the statements history screen can emit: going back, opening a
 * statement form, restarting the app, or starting an Intent with error text.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data object NavigateBackEffect : Effect()

    data class StartActivityEffect(
        val intent: android.content.Intent,
        val errorText: UiText
    ) : Effect()

    data object NavigateToStatementToConsumerEffect : Effect()
    data object NavigateToStatementToDistributorEffect : Effect()
    data object RestartAppEffect : Effect()
}
