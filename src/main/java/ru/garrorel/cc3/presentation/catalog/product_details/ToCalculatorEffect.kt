/*
 * Ignores the state and always yields the calculator navigation effect.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal object ToCalculatorEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToCalculatorEffect
}
