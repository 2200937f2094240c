/*
 * Effect factory that ignores the state and yields NavigateBackEffect every time.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

internal object ReceiversNavigateBackLambda : (State) -> Effect {

    override fun invoke(state: State): Effect = Effect.NavigateBackEffect

}
