/*
 * Maps any state to the restart-app effect, ignoring the state.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal object RestartAppEffectMapper : ((State) -> Effect) {
    override fun invoke(state: State) =
        Effect.RestartAppEffect
}
