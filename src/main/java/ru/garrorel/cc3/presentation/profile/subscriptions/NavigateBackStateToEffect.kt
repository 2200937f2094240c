/*
 * Maps any State to Effect.NavigateBackEffect and ignores what the state holds.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

internal object NavigateBackStateToEffect : (State) -> Effect {
    override operator fun invoke(effect: State): Effect = Effect.NavigateBackEffect
}
