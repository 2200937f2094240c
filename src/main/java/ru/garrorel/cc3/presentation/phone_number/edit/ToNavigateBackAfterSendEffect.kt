/*
 * Ignores the state and always returns NavigateBackEffect, queued after send-result.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

internal object ToNavigateBackAfterSendEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
