/*
 * Effect factory that ignores the state and always yields RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

@Suppress("NewApi")
internal object RestartAppEffectFactory : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.RestartAppEffect
}
