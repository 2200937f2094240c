/*
 * Builds the model's effect pair requesting an app restart. Handlers pass it to
 * handleUnauthorizedError.
 */
package ru.garrorel.cc3.presentation.cart.details

class RestartAfterUnauthorized(
    private val model: CartViewModel
) : () -> Pair<State.() -> State, List<State.() -> Effect>> {

    override fun invoke(): Pair<State.() -> State, List<State.() -> Effect>> {
        return model.effect(RestartAppEffectProvider)
    }

}
