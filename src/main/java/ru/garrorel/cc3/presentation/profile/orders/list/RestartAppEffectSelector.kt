/*
 * Ignores the state and always yields RestartAppEffect for RestartAppEffectSource.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

internal object RestartAppEffectSelector : (State) -> Effect {

    //region --- Invoke ---

    override fun invoke(state: State): Effect = Effect.RestartAppEffect

    //endregion --- Invoke ---
}
