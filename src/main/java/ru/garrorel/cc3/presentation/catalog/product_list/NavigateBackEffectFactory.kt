/*
 * Effect factory that ignores the state and always yields NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

@Suppress("NewApi")
internal object NavigateBackEffectFactory : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
