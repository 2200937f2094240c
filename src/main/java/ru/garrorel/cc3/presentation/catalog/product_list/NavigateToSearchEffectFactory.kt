/*
 * Effect factory that ignores the state and always yields NavigateToSearchEffect.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

@Suppress("NewApi")
internal object NavigateToSearchEffectFactory : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToSearchEffect
}
